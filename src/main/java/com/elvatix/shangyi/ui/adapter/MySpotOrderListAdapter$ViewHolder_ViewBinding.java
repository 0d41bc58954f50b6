/*
 * Connects the twelve view fields of a MySpotOrderListAdapter.ViewHolder to the views of one
 * inflated order row, and later disconnects them. The constructor resolves every id against the
 * row view and stores the typed result. unbind sets each field back to null and drops the holder,
 * after which the binding cannot be used again.
 */
package com.elvatix.shangyi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class MySpotOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind. A null value is how unbind detects a repeat
   * call.
   */
  private MySpotOrderListAdapter.ViewHolder target;

  public MySpotOrderListAdapter$ViewHolder_ViewBinding(MySpotOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups search source only, so the row layout must contain every listed id with a view of
    // the listed class, or construction throws. The field name string appears only in that failure
    // message.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
    target.mTvBquant = Utils.findRequiredViewAsType(source, R.id.tv_bquant, "field 'mTvBquant'", TextView.class);
    target.mTvBfee = Utils.findRequiredViewAsType(source, R.id.tv_bfee, "field 'mTvBfee'", TextView.class);
    target.mTvBavgprice = Utils.findRequiredViewAsType(source, R.id.tv_bavgprice, "field 'mTvBavgprice'", TextView.class);
    target.mTvSquant = Utils.findRequiredViewAsType(source, R.id.tv_squant, "field 'mTvSquant'", TextView.class);
    target.mTvSfee = Utils.findRequiredViewAsType(source, R.id.tv_sfee, "field 'mTvSfee'", TextView.class);
    target.mTvSavgprice = Utils.findRequiredViewAsType(source, R.id.tv_savgprice, "field 'mTvSavgprice'", TextView.class);
    target.mTvTotalquant = Utils.findRequiredViewAsType(source, R.id.tv_totalquant, "field 'mTvTotalquant'", TextView.class);
    target.mTvTotalfee = Utils.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'mTvTotalfee'", TextView.class);
    target.mTvRealquant = Utils.findRequiredViewAsType(source, R.id.tv_realquant, "field 'mTvRealquant'", TextView.class);
    target.mHorizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'mHorizontalScrollView1'", MyHScrollView.class);
  }

  @Override
  public void unbind() {
    MySpotOrderListAdapter.ViewHolder target = this.target;
    // Repeat calls fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvBquant = null;
    target.mTvBfee = null;
    target.mTvBavgprice = null;
    target.mTvSquant = null;
    target.mTvSfee = null;
    target.mTvSavgprice = null;
    target.mTvTotalquant = null;
    target.mTvTotalfee = null;
    target.mTvRealquant = null;
    target.mHorizontalScrollView1 = null;

    // Releasing the holder here is what makes the null check above fail on the next call.
    this.target = null;
  }
}
