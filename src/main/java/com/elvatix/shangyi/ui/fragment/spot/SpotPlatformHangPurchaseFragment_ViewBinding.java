/*
 * Binds SpotPlatformHangPurchaseFragment's views from an inflated layout and releases them again.
 * The constructor finds each required id in source, casts the view into the fragment's field and
 * hooks the back icon and commit button to the fragment's OnClick. unbind may run only once; it
 * clears the fragment's fields and both click listeners.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvatix.shangyi.R;

public class SpotPlatformHangPurchaseFragment_ViewBinding implements Unbinder {
  private SpotPlatformHangPurchaseFragment target;

  /**
   * Kept apart from target.leftIcon so that unbind can still remove the listener after the
   * fragment's field has been nulled.
   */
  private View viewLeftIcon;

  private View viewDoCommit;

  public SpotPlatformHangPurchaseFragment_ViewBinding(final SpotPlatformHangPurchaseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method when the id is missing from
    // source, so a layout without this id fails while binding rather than later.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    viewLeftIcon = view;
    // Rapid repeat taps are debounced before they reach OnClick, which tells the two views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
    target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", TextView.class);
    viewDoCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.bottomMoneyTv = Utils.findRequiredViewAsType(source, R.id.bottomMoneyTv, "field 'bottomMoneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SpotPlatformHangPurchaseFragment target = this.target;
    // The target is taken and cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.doCommit = null;
    target.listView = null;
    target.mSwipeRefreshLayout = null;
    target.bottomMoneyTv = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewDoCommit.setOnClickListener(null);
    viewDoCommit = null;
  }
}
