/*
 * Ties the ten view fields of a MyStockListAdapter.ViewHolder to one inflated stock row and
 * releases them again. The constructor finds each id inside the row, checks its class and assigns
 * it to the matching holder field. unbind nulls those fields and then the holder reference itself,
 * so it may run only once and only after construction.
 */
package com.elvatix.shangyi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class MyStockListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It stays set until unbind, and null means the bindings are already
   * cleared.
   */
  private MyStockListAdapter.ViewHolder target;

  public MyStockListAdapter$ViewHolder_ViewBinding(MyStockListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, and the quoted name
    // identifies the field in that error.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
    target.mTvTotalquant = Utils.findRequiredViewAsType(source, R.id.tv_totalquant, "field 'mTvTotalquant'", TextView.class);
    target.mTvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'mTvAvg'", TextView.class);
    target.mTvGoodfee = Utils.findRequiredViewAsType(source, R.id.tv_goodfee, "field 'mTvGoodfee'", TextView.class);
    target.mTvActquant = Utils.findRequiredViewAsType(source, R.id.tv_actquant, "field 'mTvActquant'", TextView.class);
    target.mTvValuemove = Utils.findRequiredViewAsType(source, R.id.tv_valuemove, "field 'mTvValuemove'", TextView.class);
    target.mTvMovepercent = Utils.findRequiredViewAsType(source, R.id.tv_movepercent, "field 'mTvMovepercent'", TextView.class);
    target.mTvGoodvalue = Utils.findRequiredViewAsType(source, R.id.tv_goodvalue, "field 'mTvGoodvalue'", TextView.class);
    target.mHorizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'mHorizontalScrollView1'", MyHScrollView.class);
  }

  @Override
  public void unbind() {
    MyStockListAdapter.ViewHolder target = this.target;
    // Calling unbind twice reaches this throw, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvTotalquant = null;
    target.mTvAvg = null;
    target.mTvGoodfee = null;
    target.mTvActquant = null;
    target.mTvValuemove = null;
    target.mTvMovepercent = null;
    target.mTvGoodvalue = null;
    target.mHorizontalScrollView1 = null;

    this.target = null;
  }
}
