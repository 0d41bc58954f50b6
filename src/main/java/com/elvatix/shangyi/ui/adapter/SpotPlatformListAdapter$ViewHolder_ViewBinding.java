/*
 * Fills the view fields of SpotPlatformListAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor looks up each field's view by id in the source view, checks its type and
 * assigns it. unbind releases them and may run only once. ButterKnife.bind in the holder's
 * constructor reaches this class, so its field list must match the holder's @BindView fields.
 */
package com.elvatix.shangyi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class SpotPlatformListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind. Null afterwards marks the bindings as cleared.
     */
    private SpotPlatformListAdapter.ViewHolder target;

    public SpotPlatformListAdapter$ViewHolder_ViewBinding(SpotPlatformListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row layout or the view is not
        // of the given type. The quoted description names the field in that error.
        target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
        target.mTvCommodityCode = Utils.findRequiredViewAsType(source, R.id.tv_commodity_code, "field 'mTvCommodityCode'", TextView.class);
        target.mTvMarketNewprice = Utils.findRequiredViewAsType(source, R.id.tv_market_newprice, "field 'mTvMarketNewprice'", TextView.class);
        target.mTvMarketActquant = Utils.findRequiredViewAsType(source, R.id.tv_market_actquant, "field 'mTvMarketActquant'", TextView.class);
        target.mTvMarketSellprice = Utils.findRequiredViewAsType(source, R.id.tv_market_sellprice, "field 'mTvMarketSellprice'", TextView.class);
        target.mTvMarketSellquant = Utils.findRequiredViewAsType(source, R.id.tv_market_sellquant, "field 'mTvMarketSellquant'", TextView.class);
        target.mTvMarketBuyprice = Utils.findRequiredViewAsType(source, R.id.tv_market_buyprice, "field 'mTvMarketBuyprice'", TextView.class);
        target.mTvMarketBuyquant = Utils.findRequiredViewAsType(source, R.id.tv_market_buyquant, "field 'mTvMarketBuyquant'", TextView.class);
        target.mTvMarketUplow = Utils.findRequiredViewAsType(source, R.id.tv_market_uplow, "field 'mTvMarketUplow'", TextView.class);
        target.mTvMarketOrderquant = Utils.findRequiredViewAsType(source, R.id.tv_market_orderquant, "field 'mTvMarketOrderquant'", TextView.class);
        target.mTvMarketAvg = Utils.findRequiredViewAsType(source, R.id.tv_market_avg, "field 'mTvMarketAvg'", TextView.class);
        target.mTvMarketFirst = Utils.findRequiredViewAsType(source, R.id.tv_market_first, "field 'mTvMarketFirst'", TextView.class);
        target.mTvMarketHigh = Utils.findRequiredViewAsType(source, R.id.tv_market_high, "field 'mTvMarketHigh'", TextView.class);
        target.mTvMarketLow = Utils.findRequiredViewAsType(source, R.id.tv_market_low, "field 'mTvMarketLow'", TextView.class);
        target.mTvMarketYstavg = Utils.findRequiredViewAsType(source, R.id.tv_market_ystavg, "field 'mTvMarketYstavg'", TextView.class);
        target.mTvMarketRange = Utils.findRequiredViewAsType(source, R.id.tv_market_range, "field 'mTvMarketRange'", TextView.class);
        target.mTvMarketDonemoney = Utils.findRequiredViewAsType(source, R.id.tv_market_donemoney, "field 'mTvMarketDonemoney'", TextView.class);
        target.mTvMarketDonequant = Utils.findRequiredViewAsType(source, R.id.tv_market_donequant, "field 'mTvMarketDonequant'", TextView.class);
        // The row's scroll view is looked up as MyHScrollView, because the adapter registers a
        // scroll listener that drives this exact view.
        target.mHorizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'mHorizontalScrollView1'", MyHScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before the holder's fields are
        // cleared. A second unbind call therefore finds null and throws IllegalStateException.
        SpotPlatformListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.mTvCommodityName = null;
        target.mTvCommodityCode = null;
        target.mTvMarketNewprice = null;
        target.mTvMarketActquant = null;
        target.mTvMarketSellprice = null;
        target.mTvMarketSellquant = null;
        target.mTvMarketBuyprice = null;
        target.mTvMarketBuyquant = null;
        target.mTvMarketUplow = null;
        target.mTvMarketOrderquant = null;
        target.mTvMarketAvg = null;
        target.mTvMarketFirst = null;
        target.mTvMarketHigh = null;
        target.mTvMarketLow = null;
        target.mTvMarketYstavg = null;
        target.mTvMarketRange = null;
        target.mTvMarketDonemoney = null;
        target.mTvMarketDonequant = null;
        target.mHorizontalScrollView1 = null;
    }
}
