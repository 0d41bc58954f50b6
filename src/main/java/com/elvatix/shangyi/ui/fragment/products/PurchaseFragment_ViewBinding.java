/*
 * Binds PurchaseFragment's back icon, title, commit button and bottom money text to the inflated
 * layout, after the base list bindings. Taps on the back icon and the commit button reach the
 * fragment's OnClick through debouncing listeners, and unbind releases everything exactly once.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class PurchaseFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private PurchaseFragment target;

  private View leftIconView;
  private View doCommitView;

  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // doCommit is kept in doCommitView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
    target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", TextView.class);
    doCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // bottomMoneyTv is bound without a listener; the fragment only writes to it.
    target.bottomMoneyTv = Utils.findRequiredViewAsType(source, R.id.bottomMoneyTv, "field 'bottomMoneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.doCommit = null;
    target.bottomMoneyTv = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    doCommitView.setOnClickListener(null);
    doCommitView = null;

    // The base class releases its own bindings after these are cleared.
    super.unbind();
  }
}
