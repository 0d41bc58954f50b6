/*
 * Binds DepositQueryFragment's own views on top of the bindings made by
 * BaseListFragment_ViewBinding. The constructor lets the superclass bind first. It then stores the
 * typed views into the fragment and routes four clickable views to the fragment's OnClick. unbind
 * clears this class's fields and listeners first, then delegates to the superclass. A second
 * unbind throws.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class DepositQueryFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DepositQueryFragment target;

  private View leftIconView;

  private View startDateView;

  private View endDateView;

  private View searchButtonView;

  public DepositQueryFragment_ViewBinding(final DepositQueryFragment target, View source) {
    // The base-class views are bound before this subclass's.
    super(target, source);

    // This class keeps its own typed reference so unbind can clear the subclass fields.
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
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // The date text views are both fields and click targets. Each is looked up once, cast into the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_start_date, "field 'mTvSelectStartDate' and method 'OnClick'");
    target.mTvSelectStartDate = Utils.castView(view, R.id.tv_select_start_date, "field 'mTvSelectStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end_date, "field 'mTvSelectEndDate' and method 'OnClick'");
    target.mTvSelectEndDate = Utils.castView(view, R.id.tv_select_end_date, "field 'mTvSelectEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", MyHScrollView.class);
    // The search button is bound only for its click.
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'OnClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepositQueryFragment target = this.target;
    // A repeated unbind throws here, before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.emptyView = null;
    target.mTvSelectStartDate = null;
    target.mTvSelectEndDate = null;
    target.horizontalScrollView1 = null;

    // Detaching the listeners drops their hold on the fragment.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;

    // Runs last, after the subclass state is cleared, and releases the base-class bindings.
    super.unbind();
  }
}
