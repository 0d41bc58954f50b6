/*
 * Binds each GoodQuotItem into a listitem_invitation row showing order user, price, quantity and
 * time. Rows whose isShowStar is true are highlighted.
 */
package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.GoodQuotItem;
import com.elvatix.shangyi.tool.StringUtils;

public class InvitationAdapter extends BaseQuickAdapter<GoodQuotItem, BaseViewHolder> {

    public InvitationAdapter() {
        super(R.layout.listitem_invitation);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodQuotItem item) {

        if (item == null) {
            return;
        }
        helper.setText(R.id.orderuserTv, StringUtils.toText(item.getOrderuser()));
        helper.setText(R.id.priceTv, StringUtils.toText(item.getPrice()));
        helper.setText(R.id.quantTv, StringUtils.toText(item.getQuant()));
        helper.setText(R.id.timeTv, StringUtils.toText(item.getTime()));

        // A starred row shows the star view, because setGone's second argument means visible. Its
        // price, quantity and time use colorPrimary, while others hide the star and use
        // txt_555555. Both branches set all three colors, so a recycled row never keeps the
        // highlight. The order user's color is never changed here.
        if (item.isShowStar()) {
            helper.setGone(R.id.star, true);
            helper.setTextColor(R.id.priceTv, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.quantTv, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.timeTv, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setGone(R.id.star, false);
            helper.setTextColor(R.id.priceTv, mContext.getResources().getColor(R.color.txt_555555));
            helper.setTextColor(R.id.quantTv, mContext.getResources().getColor(R.color.txt_555555));
            helper.setTextColor(R.id.timeTv, mContext.getResources().getColor(R.color.txt_555555));
        }
    }
}
