/*
 * Binds an AllInvitationFragment to its layout. The constructor finds each required view by id and
 * stores it in the fragment. Clicks on leftIcon, rightTv, titleTv and titleTv1 all go to the
 * single OnClick method, which switches on the view id. unbind clears those fields and the four
 * click listeners, and throws if it is called a second time.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;

public class AllInvitationFragment_ViewBinding implements Unbinder {
  private AllInvitationFragment target;

  /**
   * The four fields ending in View keep the clickable views, so unbind can remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View leftIconView;

  private View rightTvView;

  private View titleTv1View;

  private View titleTvView;

  public AllInvitationFragment_ViewBinding(final AllInvitationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'OnClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The pager is bound as a field only. Page changes reach the fragment through its own
    // page-change listener, not through a click.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'OnClick'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTv1, "field 'titleTv1' and method 'OnClick'");
    target.titleTv1 = Utils.castView(view, R.id.titleTv1, "field 'titleTv1'", TextView.class);
    titleTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AllInvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing everything twice.
    this.target = null;

    target.leftIcon = null;
    target.rightTv = null;
    target.mViewPager = null;
    target.titleTv = null;
    target.titleTv1 = null;

    // Removing each listener drops the reference back to the fragment that its debouncing listener
    // holds.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    titleTv1View.setOnClickListener(null);
    titleTv1View = null;
  }
}
