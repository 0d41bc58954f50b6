/*
 * ButterKnife binding for InformationFragment. The constructor looks up the pager, the title, four
 * tab labels and four divider views in the inflated root and stores them in the fragment's fields,
 * and unbind sets every one of those fields back to null. The dividers are found as plain views
 * with no type check, while the labels and pager are cast to their declared types.
 */
package com.elvatix.shangyi.ui.fragment.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every one of these ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tabTv1, "field 'tabTv1'", TextView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'tabTv2'", TextView.class);
    target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.tabTv3, "field 'tabTv3'", TextView.class);
    target.tabTv4 = Utils.findRequiredViewAsType(source, R.id.tabTv4, "field 'tabTv4'", TextView.class);
    target.dev1 = Utils.findRequiredView(source, R.id.dev1, "field 'dev1'");
    target.dev2 = Utils.findRequiredView(source, R.id.dev2, "field 'dev2'");
    target.dev3 = Utils.findRequiredView(source, R.id.dev3, "field 'dev3'");
    target.dev4 = Utils.findRequiredView(source, R.id.dev4, "field 'dev4'");
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // Releasing twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleTv = null;
    target.tabTv1 = null;
    target.tabTv2 = null;
    target.tabTv3 = null;
    target.tabTv4 = null;
    target.dev1 = null;
    target.dev2 = null;
    target.dev3 = null;
    target.dev4 = null;
  }
}
