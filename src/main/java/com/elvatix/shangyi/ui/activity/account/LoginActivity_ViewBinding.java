/*
 * Connects LoginActivity to its inflated layout. The constructor finds each required view under
 * source and stores a typed reference in the activity's fields. It gives doLogin, toRegist,
 * doClear, doClear1, showPwd and leftIcon a debounced listener that forwards the tapped view to
 * target.OnClick. The clickable views are also kept here so unbind can detach their listeners.
 * unbind may run once after construction: it nulls the activity fields, removes the listeners,
 * then delegates to BaseFragmentActivity_ViewBinding.unbind.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private LoginActivity target;

  /**
   * Kept apart from the activity's fields because leftIcon has no field, yet unbind must still
   * reach every clicked view to remove its listener.
   */
  private View doLoginView;
  private View toRegistView;
  private View doClearView;
  private View doClear1View;
  private View showPwdView;
  private View leftIconView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The superclass binding runs before any field below is looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException carrying the quoted description if the
    // id is missing from source or the view has another type, so a broken layout fails here rather
    // than at first use.
    target.nameEdi = Utils.findRequiredViewAsType(source, R.id.nameEdi, "field 'nameEdi'", EditText.class);
    target.pwdEdi = Utils.findRequiredViewAsType(source, R.id.pwdEdi, "field 'pwdEdi'", EditText.class);
    // A view that has both a field and a click handler is looked up once, cast for the field, then
    // given the listener, so both uses share one View.
    view = Utils.findRequiredView(source, R.id.doLogin, "field 'doLogin' and method 'OnClick'");
    target.doLogin = Utils.castView(view, R.id.doLogin, "field 'doLogin'", Button.class);
    doLoginView = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous click is still being
    // handled, so a quick double tap on login reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", QMUISpanTouchFixTextView.class);
    view = Utils.findRequiredView(source, R.id.toRegist, "field 'toRegist' and method 'OnClick'");
    target.toRegist = Utils.castView(view, R.id.toRegist, "field 'toRegist'", TextView.class);
    toRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doClear, "field 'doClear' and method 'OnClick'");
    target.doClear = Utils.castView(view, R.id.doClear, "field 'doClear'", ImageView.class);
    doClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doClear1, "field 'doClear1' and method 'OnClick'");
    target.doClear1 = Utils.castView(view, R.id.doClear1, "field 'doClear1'", ImageView.class);
    doClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd, "field 'showPwd' and method 'OnClick'");
    target.showPwd = Utils.castView(view, R.id.showPwd, "field 'showPwd'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // leftIcon is bound only for its click; LoginActivity has no field for it, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.leftIcon, "method 'OnClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view handles already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.nameEdi = null;
    target.pwdEdi = null;
    target.doLogin = null;
    target.tv = null;
    target.toRegist = null;
    target.doClear = null;
    target.doClear1 = null;
    target.showPwd = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener.
    doLoginView.setOnClickListener(null);
    doLoginView = null;
    toRegistView.setOnClickListener(null);
    toRegistView = null;
    doClearView.setOnClickListener(null);
    doClearView = null;
    doClear1View.setOnClickListener(null);
    doClear1View = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;

    // Base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
