package com.elvatix.shangyi.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.MyBookOrderItem;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.GlideHelper;
import com.elvatix.shangyi.tool.NumberUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.ui.activity.me.BookOrderDetailActivity;

public class BookOrderAdapter extends BaseQuickAdapter<MyBookOrderItem, BaseViewHolder> {

    /**
     * The click handler reads this field when the tap happens, not when the row is bound, so a
     * setHistory call made after binding still reaches rows already on screen.
     */
    private boolean isHistory;

    public BookOrderAdapter() {
        super(R.layout.listitem_mybookorder);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyBookOrderItem item) {
        if (item == null) return;
        GlideHelper.getRequestManager(mContext).load(item.getApppic()).placeholder(R.mipmap.ic_default).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.numTv, "成交号：" + item.getDealid());
        helper.setText(R.id.statusTv, StringUtils.toText(item.getState()));
        helper.setText(R.id.nameTv, StringUtils.toText(item.getGoodname()));
        helper.setText(R.id.codeTv, StringUtils.toText(item.getGoodid()));
        helper.setText(R.id.priceTv, "￥" + StringUtils.toText(item.getPrice()));
        helper.setText(R.id.quantTv, "成交量：" + StringUtils.toText(item.getQuant()));
        helper.setText(R.id.bosTv, NumberUtils.getTradeDirection(item.getBos()));
        // The empty check runs first, so a null bos falls to the else branch instead of failing on
        // equals. A bos of "2" gives the 007AFF colour and the 交货 deadline label; any other value,
        // including "1", empty or null, gives colorPrimary and the 交款 label.
        if (!StringUtils.isEmpty(item.getBos()) && item.getBos().equals("2")) {
            helper.setTextColor(R.id.bosTv, mContext.getResources().getColor(R.color.bg_007AFF));
            helper.setText(R.id.infoTv, "最后交货日期：" + StringUtils.toText(item.getDeadline()));
        } else {
            helper.setTextColor(R.id.bosTv, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setText(R.id.infoTv, "最后交款日期：" + StringUtils.toText(item.getDeadline()));
        }
        helper.setText(R.id.impdateTv, "履约日期：" + StringUtils.toText(item.getImpdate()));
        // Each bind sets a new listener that captures this bind's item, so a recycled row opens
        // the order it now shows.
        helper.getView(R.id.toDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderid", item.getDealid());
                bundle.putBoolean("isHistory", isHistory);
                ActivityUtils.startActivityWithBundle(mContext, BookOrderDetailActivity.class, bundle);
            }
        });
        helper.setText(R.id.dealTimeTv, "成交时间：" + StringUtils.toText(item.getDealtime()));
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }
}
