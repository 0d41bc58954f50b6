package com.elvatix.shangyi.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.MyBookOrderItem;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.GlideHelper;
import com.elvatix.shangyi.tool.NumberUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.ui.activity.me.BookOrderDetailActivity;

/**
 * Row binder for deal records. The detail link opens BookOrderDetailActivity for the deal shown in
 * the row.
 */
public class BookOrderAdapter extends a_2<MyBookOrderItem, c_2> {

    /**
     * Read when the link is clicked, not when the row is bound. It stays false until setHistory is
     * called.
     */
    private boolean isHistory;

    public BookOrderAdapter() {
        super(R.layout.listitem_mybookorder);
    }

    @Override
    protected void a(c_2 helper, final MyBookOrderItem item) {
        // A null item leaves the row's views as they were.
        if (item == null) return;
        GlideHelper.getRequestManager(b).load(item.getApppic()).placeholder(R.mipmap.ic_default).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.d(R.id.img));
        helper.a(R.id.numTv, "成交号：" + item.getDealid());
        helper.a(R.id.statusTv, StringUtils.toText(item.getState()));
        helper.a(R.id.nameTv, StringUtils.toText(item.getGoodname()));
        helper.a(R.id.codeTv, StringUtils.toText(item.getGoodid()));
        helper.a(R.id.priceTv, "￥" + StringUtils.toText(item.getPrice()));
        helper.a(R.id.quantTv, "成交量：" + StringUtils.toText(item.getQuant()));
        helper.a(R.id.bosTv, NumberUtils.getTradeDirection(item.getBos()));
        // Only bos "2" gets bg_007AFF and the delivery-deadline label. Every other value,
        // including empty, gets colorPrimary and the payment-deadline label. Both branches write
        // the same two views.
        if (!StringUtils.isEmpty(item.getBos()) && item.getBos().equals("2")) {
            helper.d(R.id.bosTv, b.getResources().getColor(R.color.bg_007AFF));
            helper.a(R.id.infoTv, "最后交货日期：" + StringUtils.toText(item.getDeadline()));
        } else {
            helper.d(R.id.bosTv, b.getResources().getColor(R.color.colorPrimary));
            helper.a(R.id.infoTv, "最后交款日期：" + StringUtils.toText(item.getDeadline()));
        }
        helper.a(R.id.impdateTv, "履约日期：" + StringUtils.toText(item.getImpdate()));
        // A new listener is set on every bind and replaces the old one, so a recycled row opens
        // the deal it now shows.
        helper.d(R.id.toDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderid", item.getDealid());
                bundle.putBoolean("isHistory", isHistory);
                ActivityUtils.startActivityWithBundle(b, BookOrderDetailActivity.class, bundle);
            }
        });
        helper.a(R.id.dealTimeTv, "成交时间：" + StringUtils.toText(item.getDealtime()));
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }
}
