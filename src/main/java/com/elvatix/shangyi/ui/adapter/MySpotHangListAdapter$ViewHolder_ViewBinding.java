/*
 * Binds the row views of a MySpotHangListAdapter.ViewHolder and later clears them. The constructor
 * looks up each view by id inside the inflated row and writes it into the holder's fields. unbind
 * sets those same fields to null and then drops the holder. The two calls must come in that order,
 * and unbind works only once.
 */
package com.elvatix.shangyi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class MySpotHangListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private MySpotHangListAdapter.ViewHolder target;

  public MySpotHangListAdapter$ViewHolder_ViewBinding(MySpotHangListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or if the view is not of the given
    // class. The quoted field name is used only in that error text.
    target.mFlagImg = Utils.findRequiredViewAsType(source, R.id.flagImg, "field 'mFlagImg'", ImageView.class);
    target.mTabTv1 = Utils.findRequiredViewAsType(source, R.id.tabTv1, "field 'mTabTv1'", TextView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'mCodeTv'", TextView.class);
    target.mTabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'mTabTv2'", TextView.class);
    target.mTabTv3 = Utils.findRequiredViewAsType(source, R.id.tabTv3, "field 'mTabTv3'", TextView.class);
    target.mTabTv4 = Utils.findRequiredViewAsType(source, R.id.tabTv4, "field 'mTabTv4'", TextView.class);
    target.mTabTv5 = Utils.findRequiredViewAsType(source, R.id.tabTv5, "field 'mTabTv5'", TextView.class);
    target.mTabTv6 = Utils.findRequiredViewAsType(source, R.id.tabTv6, "field 'mTabTv6'", TextView.class);
    target.mTabTv7 = Utils.findRequiredViewAsType(source, R.id.tabTv7, "field 'mTabTv7'", TextView.class);
    target.mTabTv8 = Utils.findRequiredViewAsType(source, R.id.tabTv8, "field 'mTabTv8'", TextView.class);
    target.mHorizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'mHorizontalScrollView1'", MyHScrollView.class);
  }

  @Override
  public void unbind() {
    MySpotHangListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlagImg = null;
    target.mTabTv1 = null;
    target.mCodeTv = null;
    target.mTabTv2 = null;
    target.mTabTv3 = null;
    target.mTabTv4 = null;
    target.mTabTv5 = null;
    target.mTabTv6 = null;
    target.mTabTv7 = null;
    target.mTabTv8 = null;
    target.mHorizontalScrollView1 = null;

    this.target = null;
  }
}
