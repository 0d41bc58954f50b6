/*
 * Connects a MyBalanceFragment to its inflated layout. The constructor looks up each required view
 * by resource id and stores it in the fragment's fields, then hooks the left icon and the right
 * text to the fragment's OnClick handler. unbind reverses this: it nulls every field and detaches
 * the two click listeners, and it may run only once per binding. The two clickable views are also
 * kept here, because unbind nulls the fragment's fields before it removes the listeners.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;

public class MyBalanceFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and nulled by unbind, which uses that null to
   * detect a second unbind call.
   */
  private MyBalanceFragment target;

  /**
   * Own reference to the back icon, so its click listener can still be removed in unbind after
   * target.leftIcon has been nulled.
   */
  private View viewLeftIcon;

  /**
   * Same role as viewLeftIcon, for the right-hand text view.
   */
  private View viewRightTv;

  /**
   * source is the root of the inflated layout. Every lookup below is required, so a missing id or
   * a view of the wrong class throws with the quoted field description in the message instead of
   * leaving a null field.
   */
  public MyBalanceFragment_ViewBinding(final MyBalanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so the same reference serves both as the typed field
    // (through castView) and as the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    viewLeftIcon = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views forward to the same
    // target.OnClick, which receives the clicked view and must tell the two apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'OnClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These text views are display-only: they are bound but get no listeners, so unbind only has
    // to null them.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_money_out, "field 'mTvMoneyOut'", TextView.class);
    target.mTvMoneyIn = Utils.findRequiredViewAsType(source, R.id.tv_money_in, "field 'mTvMoneyIn'", TextView.class);
    // There are 27 numbered fields, mTvMoney16 through mTvMoney42, each tied to the matching
    // tv_money_NN id. Adding or removing one means changing the layout, the fragment's field, this
    // constructor and unbind together.
    target.mTvMoney16 = Utils.findRequiredViewAsType(source, R.id.tv_money_16, "field 'mTvMoney16'", TextView.class);
    target.mTvMoney17 = Utils.findRequiredViewAsType(source, R.id.tv_money_17, "field 'mTvMoney17'", TextView.class);
    target.mTvMoney18 = Utils.findRequiredViewAsType(source, R.id.tv_money_18, "field 'mTvMoney18'", TextView.class);
    target.mTvMoney19 = Utils.findRequiredViewAsType(source, R.id.tv_money_19, "field 'mTvMoney19'", TextView.class);
    target.mTvMoney20 = Utils.findRequiredViewAsType(source, R.id.tv_money_20, "field 'mTvMoney20'", TextView.class);
    target.mTvMoney21 = Utils.findRequiredViewAsType(source, R.id.tv_money_21, "field 'mTvMoney21'", TextView.class);
    target.mTvMoney22 = Utils.findRequiredViewAsType(source, R.id.tv_money_22, "field 'mTvMoney22'", TextView.class);
    target.mTvMoney23 = Utils.findRequiredViewAsType(source, R.id.tv_money_23, "field 'mTvMoney23'", TextView.class);
    target.mTvMoney24 = Utils.findRequiredViewAsType(source, R.id.tv_money_24, "field 'mTvMoney24'", TextView.class);
    target.mTvMoney25 = Utils.findRequiredViewAsType(source, R.id.tv_money_25, "field 'mTvMoney25'", TextView.class);
    target.mTvMoney26 = Utils.findRequiredViewAsType(source, R.id.tv_money_26, "field 'mTvMoney26'", TextView.class);
    target.mTvMoney27 = Utils.findRequiredViewAsType(source, R.id.tv_money_27, "field 'mTvMoney27'", TextView.class);
    target.mTvMoney28 = Utils.findRequiredViewAsType(source, R.id.tv_money_28, "field 'mTvMoney28'", TextView.class);
    target.mTvMoney29 = Utils.findRequiredViewAsType(source, R.id.tv_money_29, "field 'mTvMoney29'", TextView.class);
    target.mTvMoney30 = Utils.findRequiredViewAsType(source, R.id.tv_money_30, "field 'mTvMoney30'", TextView.class);
    target.mTvMoney31 = Utils.findRequiredViewAsType(source, R.id.tv_money_31, "field 'mTvMoney31'", TextView.class);
    target.mTvMoney32 = Utils.findRequiredViewAsType(source, R.id.tv_money_32, "field 'mTvMoney32'", TextView.class);
    target.mTvMoney33 = Utils.findRequiredViewAsType(source, R.id.tv_money_33, "field 'mTvMoney33'", TextView.class);
    target.mTvMoney34 = Utils.findRequiredViewAsType(source, R.id.tv_money_34, "field 'mTvMoney34'", TextView.class);
    target.mTvMoney35 = Utils.findRequiredViewAsType(source, R.id.tv_money_35, "field 'mTvMoney35'", TextView.class);
    target.mTvMoney36 = Utils.findRequiredViewAsType(source, R.id.tv_money_36, "field 'mTvMoney36'", TextView.class);
    target.mTvMoney37 = Utils.findRequiredViewAsType(source, R.id.tv_money_37, "field 'mTvMoney37'", TextView.class);
    target.mTvMoney38 = Utils.findRequiredViewAsType(source, R.id.tv_money_38, "field 'mTvMoney38'", TextView.class);
    target.mTvMoney39 = Utils.findRequiredViewAsType(source, R.id.tv_money_39, "field 'mTvMoney39'", TextView.class);
    target.mTvMoney40 = Utils.findRequiredViewAsType(source, R.id.tv_money_40, "field 'mTvMoney40'", TextView.class);
    target.mTvMoney41 = Utils.findRequiredViewAsType(source, R.id.tv_money_41, "field 'mTvMoney41'", TextView.class);
    target.mTvMoney42 = Utils.findRequiredViewAsType(source, R.id.tv_money_42, "field 'mTvMoney42'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be cleared before the fragment's fields are, so a
    // second unbind call fails fast with IllegalStateException.
    MyBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view tree be collected while the fragment instance lives on. Any
    // fragment code that touches these fields after unbind sees null.
    target.leftIcon = null;
    target.titleTv = null;
    target.rightTv = null;
    target.mTvBalance = null;
    target.mTvMoneyOut = null;
    target.mTvMoneyIn = null;
    target.mTvMoney16 = null;
    target.mTvMoney17 = null;
    target.mTvMoney18 = null;
    target.mTvMoney19 = null;
    target.mTvMoney20 = null;
    target.mTvMoney21 = null;
    target.mTvMoney22 = null;
    target.mTvMoney23 = null;
    target.mTvMoney24 = null;
    target.mTvMoney25 = null;
    target.mTvMoney26 = null;
    target.mTvMoney27 = null;
    target.mTvMoney28 = null;
    target.mTvMoney29 = null;
    target.mTvMoney30 = null;
    target.mTvMoney31 = null;
    target.mTvMoney32 = null;
    target.mTvMoney33 = null;
    target.mTvMoney34 = null;
    target.mTvMoney35 = null;
    target.mTvMoney36 = null;
    target.mTvMoney37 = null;
    target.mTvMoney38 = null;
    target.mTvMoney39 = null;
    target.mTvMoney40 = null;
    target.mTvMoney41 = null;
    target.mTvMoney42 = null;

    // The listeners are detached through the kept references because target.leftIcon and
    // target.rightTv are already null at this point.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
