/*
 * Binds HomeFragment's title, right-side text and refresh layout from the inflated view after the
 * base binding has bound its own views, and clears them on unbind. A missing view, or one of the
 * wrong type, makes the constructor fail inside findRequiredViewAsType.
 */
package com.elvatix.shangyi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Works once; a second call throws. This class's fields are cleared before the base class clears
   * its own.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
