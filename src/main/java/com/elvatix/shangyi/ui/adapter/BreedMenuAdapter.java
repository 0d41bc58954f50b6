package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BreedItem;
import com.elvatix.shangyi.tool.StringUtils;

public class BreedMenuAdapter extends BaseQuickAdapter<BreedItem, BaseViewHolder> {

    /**
     * This value is compared with the holder's layout position and starts at 0, so the first row
     * is highlighted until it is changed. setSelectedPos calls no notify method, so rows keep
     * their old colours until the adapter is notified.
     */
    private int selectedPos;

    public BreedMenuAdapter() {
        super(R.layout.listitem_products_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreedItem item) {
        if (item == null) return;
        helper.setText(R.id.tv, StringUtils.toText(item.getBreedname()));
        if (helper.getLayoutPosition() == selectedPos) {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundRes(R.id.tv, R.color.white);
        } else {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.txt_555555));
            helper.setBackgroundRes(R.id.tv, R.color.bg_eeeeee);
        }
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }
}
