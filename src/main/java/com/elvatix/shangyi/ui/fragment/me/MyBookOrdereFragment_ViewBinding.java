/*
 * Wires the nine views of MyBookOrdereFragment from the inflated layout: the constructor looks up
 * each required id and stores it in the fragment's bound field, typed as QMUIViewPager or TextView
 * where the field needs it. unbind is the counterpart, nulling those fields and dropping the
 * target, so it can run once per binding.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;

public class MyBookOrdereFragment_ViewBinding implements Unbinder {
  private MyBookOrdereFragment target;

  /**
   * Each lookup fails with the quoted field name in its message when the id is absent from source.
   */
  public MyBookOrdereFragment_ViewBinding(MyBookOrdereFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tabTv1, "field 'tabTv1'", TextView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'tabTv2'", TextView.class);
    target.dev1 = Utils.findRequiredView(source, R.id.dev1, "field 'dev1'");
    target.dev2 = Utils.findRequiredView(source, R.id.dev2, "field 'dev2'");
    target.boDev1 = Utils.findRequiredView(source, R.id.boDev1, "field 'boDev1'");
    target.boDev2 = Utils.findRequiredView(source, R.id.boDev2, "field 'boDev2'");
  }

  @Override
  public void unbind() {
    MyBookOrdereFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.leftIcon = null;
    target.titleTv = null;
    target.tabTv1 = null;
    target.tabTv2 = null;
    target.dev1 = null;
    target.dev2 = null;
    target.boDev1 = null;
    target.boDev2 = null;
  }
}
