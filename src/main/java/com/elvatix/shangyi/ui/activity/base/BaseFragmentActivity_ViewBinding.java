/*
 * Fills the base activity's shared title-bar fields from the layout and clears them again on
 * unbind. Subclass bindings call this constructor before filling their own fields and call this
 * unbind after clearing them. No listeners are attached here, so unbind only clears references.
 */
package com.elvatix.shangyi.ui.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;

public class BaseFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind throws.
   */
  private BaseFragmentActivity target;

  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
    this.target = target;

    // Every lookup is required, so each layout used by a subclass must contain all nine title-bar
    // views with matching types.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    // titleDev is declared as a plain View, so no cast is needed.
    target.titleDev = Utils.findRequiredView(source, R.id.titleDev, "field 'titleDev'");
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.titleRe = Utils.findRequiredViewAsType(source, R.id.titleRe, "field 'titleRe'", RelativeLayout.class);
    target.menuNumRe = Utils.findRequiredViewAsType(source, R.id.menuNumRe, "field 'menuNumRe'", RelativeLayout.class);
    target.menuNumTv = Utils.findRequiredViewAsType(source, R.id.menuNumTv, "field 'menuNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseFragmentActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.leftTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.titleDev = null;
    target.titleWrapperLin = null;
    target.titleRe = null;
    target.menuNumRe = null;
    target.menuNumTv = null;
  }
}
