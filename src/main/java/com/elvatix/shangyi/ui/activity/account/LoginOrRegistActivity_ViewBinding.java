/*
 * Connects LoginOrRegistActivity to its layout. The constructor finds the toRegist, toLogin and
 * goOn buttons under source and stores them in the activity's fields. It gives each one a
 * debounced listener that calls target.OnClick with the tapped view. The views are kept so unbind
 * can remove those listeners. unbind may run once: it nulls the activity's fields, detaches the
 * listeners, then calls the base binding's unbind.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity_ViewBinding;

public class LoginOrRegistActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Non-null only between construction and the first unbind.
   */
  private LoginOrRegistActivity target;

  private View toRegistView;
  private View toLoginView;
  private View goOnView;

  public LoginOrRegistActivity_ViewBinding(final LoginOrRegistActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.toRegist, "field 'toRegist' and method 'OnClick'");
    target.toRegist = Utils.castView(view, R.id.toRegist, "field 'toRegist'", Button.class);
    toRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLogin, "field 'toLogin' and method 'OnClick'");
    target.toLogin = Utils.castView(view, R.id.toLogin, "field 'toLogin'", Button.class);
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goOn, "field 'goOn' and method 'OnClick'");
    target.goOn = Utils.castView(view, R.id.goOn, "field 'goOn'", Button.class);
    goOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOrRegistActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the view handles already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the buttons.
    target.toRegist = null;
    target.toLogin = null;
    target.goOn = null;

    // Each listener holds target, so it is detached before the handle is dropped.
    toRegistView.setOnClickListener(null);
    toRegistView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    goOnView.setOnClickListener(null);
    goOnView = null;

    // Base cleanup runs after this class's own fields are cleared.
    super.unbind();
  }
}
