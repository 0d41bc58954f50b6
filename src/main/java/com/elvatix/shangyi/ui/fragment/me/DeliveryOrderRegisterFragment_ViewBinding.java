/*
 * Binds the delivery-order-register fragment's layout to its fields and click handler using
 * ButterKnife. The constructor runs once on the inflated layout. It looks up each required view,
 * stores the typed views into the fragment's fields, and points five clickable views at the
 * fragment's single OnClick method. unbind reverses this by nulling the fragment's fields and
 * detaching every listener. It may run only once: a second call throws.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;

public class DeliveryOrderRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private DeliveryOrderRegisterFragment target;

  /**
   * Every view that received a click listener is kept here so unbind can detach it. The rl_* rows
   * and bt_register have no fragment field, so these are the only references to them.
   */
  private View leftIconView;

  private View commodityCodeView;

  private View warehouseView;

  private View selectDateView;

  private View registerView;

  public DeliveryOrderRegisterFragment_ViewBinding(final DeliveryOrderRegisterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted description only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mTvCommodityCode = Utils.findRequiredViewAsType(source, R.id.tv_commodity_code, "field 'mTvCommodityCode'", TextView.class);
    target.mEtCommodityName = Utils.findRequiredViewAsType(source, R.id.et_commodity_name, "field 'mEtCommodityName'", TextView.class);
    target.mTvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'mTvWarehouse'", TextView.class);
    target.mEtCommodityNum1 = Utils.findRequiredViewAsType(source, R.id.et_commodity_num1, "field 'mEtCommodityNum1'", EditText.class);
    target.mEtCommodityNum2 = Utils.findRequiredViewAsType(source, R.id.et_commodity_num2, "field 'mEtCommodityNum2'", TextView.class);
    target.mTvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'mTvSelectDate'", TextView.class);
    // Whole rows are click targets only. The fragment reads the text views inside them through the
    // fields bound above.
    view = Utils.findRequiredView(source, R.id.rl_commodity_code, "method 'OnClick'");
    commodityCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "method 'OnClick'");
    warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_date, "method 'OnClick'");
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'OnClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOrderRegisterFragment target = this.target;
    // Unbinding twice is treated as a lifecycle error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if anything below throws, a retry still reports the bindings as
    // cleared.
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.mTvCommodityCode = null;
    target.mEtCommodityName = null;
    target.mTvWarehouse = null;
    target.mEtCommodityNum1 = null;
    target.mEtCommodityNum2 = null;
    target.mTvSelectDate = null;

    // Each anonymous listener holds the fragment. Detaching them stops a view that outlives the
    // fragment from keeping it reachable.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    commodityCodeView.setOnClickListener(null);
    commodityCodeView = null;
    warehouseView.setOnClickListener(null);
    warehouseView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
