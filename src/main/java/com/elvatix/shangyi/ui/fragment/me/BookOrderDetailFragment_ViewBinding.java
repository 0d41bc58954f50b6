/*
 * Connects a BookOrderDetailFragment's view fields to the views of an inflated layout and sends
 * taps on two of them to the fragment's OnClick handler, using Butter Knife's Utils lookups and
 * its Unbinder contract. The constructor does every lookup at once, so each listed id must exist
 * in the layout with the stated widget type or construction fails. unbind undoes this: it drops
 * the fragment reference, nulls each bound field and detaches both listeners, and it may run only
 * once per binding.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvatix.shangyi.R;

public class BookOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; unbind sets it to null, and that null also
   * marks the bindings as already cleared.
   */
  private BookOrderDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener from the leftIcon view.
   */
  private View leftIconView;

  /**
   * Same role as leftIconView, for the doCommit view.
   */
  private View doCommitView;

  public BookOrderDetailFragment_ViewBinding(final BookOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // debounced, so a quick double tap reaches OnClick once; both buttons share OnClick, which
    // must branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The remaining fields need no listener, so lookup and type check happen in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
    target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", TextView.class);
    doCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.quantTv = Utils.findRequiredViewAsType(source, R.id.quantTv, "field 'quantTv'", TextView.class);
    target.bosTv = Utils.findRequiredViewAsType(source, R.id.bosTv, "field 'bosTv'", TextView.class);
    target.impdateTv = Utils.findRequiredViewAsType(source, R.id.impdateTv, "field 'impdateTv'", TextView.class);
    target.fundTv = Utils.findRequiredViewAsType(source, R.id.fundTv, "field 'fundTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.goodmoneyTv = Utils.findRequiredViewAsType(source, R.id.goodmoneyTv, "field 'goodmoneyTv'", TextView.class);
    target.dlvdateTv = Utils.findRequiredViewAsType(source, R.id.dlvdateTv, "field 'dlvdateTv'", TextView.class);
    target.impquantTv = Utils.findRequiredViewAsType(source, R.id.impquantTv, "field 'impquantTv'", TextView.class);
    target.opimpquantTv = Utils.findRequiredViewAsType(source, R.id.opimpquantTv, "field 'opimpquantTv'", TextView.class);
    target.impgoodmoneyTv = Utils.findRequiredViewAsType(source, R.id.impgoodmoneyTv, "field 'impgoodmoneyTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refundTv, "field 'refundTv'", TextView.class);
    target.payfeeTv = Utils.findRequiredViewAsType(source, R.id.payfeeTv, "field 'payfeeTv'", TextView.class);
    target.paymoneyTv = Utils.findRequiredViewAsType(source, R.id.paymoneyTv, "field 'paymoneyTv'", TextView.class);
    target.remoneyTv = Utils.findRequiredViewAsType(source, R.id.remoneyTv, "field 'remoneyTv'", TextView.class);
    target.dealtimeTv = Utils.findRequiredViewAsType(source, R.id.dealtimeTv, "field 'dealtimeTv'", TextView.class);
    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.ordernoTv, "field 'ordernoTv'", TextView.class);
    target.dealnoTv = Utils.findRequiredViewAsType(source, R.id.dealnoTv, "field 'dealnoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookOrderDetailFragment target = this.target;
    // A second call to unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the guard above trips on any later call.
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.doCommit = null;
    target.mSwipeRefreshLayout = null;
    target.statusTv = null;
    target.numTv = null;
    target.img = null;
    target.priceTv = null;
    target.quantTv = null;
    target.bosTv = null;
    target.impdateTv = null;
    target.fundTv = null;
    target.feeTv = null;
    target.goodmoneyTv = null;
    target.dlvdateTv = null;
    target.impquantTv = null;
    target.opimpquantTv = null;
    target.impgoodmoneyTv = null;
    target.refundTv = null;
    target.payfeeTv = null;
    target.paymoneyTv = null;
    target.remoneyTv = null;
    target.dealtimeTv = null;
    target.ordernoTv = null;
    target.dealnoTv = null;

    // Removing the listeners keeps the anonymous classes, which capture target, from holding the
    // fragment through the views.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    doCommitView.setOnClickListener(null);
    doCommitView = null;
  }
}
