/*
 * Fills the account, password and confirm-button fields of a screen from its layout, and sends
 * clicks on the confirm button and on the title bar's left icon to the activity's OnClick. The
 * base binding runs first and fills the shared title bar. unbind clears these fields and
 * listeners, and then calls the base unbind last.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity_ViewBinding;

public class RegistSuccessActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second call throws.
   */
  private RegistSuccessActivity target;

  /**
   * Kept so unbind can detach the click listeners once the target is cleared.
   */
  private View doCommitView;

  private View leftIconView;

  public RegistSuccessActivity_ViewBinding(final RegistSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    target.pwdTv = Utils.findRequiredViewAsType(source, R.id.pwdTv, "field 'pwdTv'", TextView.class);
    View view;
    // This view is both stored in a field and given a click listener, so it is found once and then
    // type-checked by castView.
    view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
    target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", TextView.class);
    doCommitView = view;
    // The debouncing listener ignores a repeat click that comes before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view is looked up only for its click. The leftIcon field is filled by the base binding.
    view = Utils.findRequiredView(source, R.id.leftIcon, "method 'OnClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistSuccessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTv = null;
    target.pwdTv = null;
    target.doCommit = null;

    // Detaching the listeners releases the activity that the anonymous listeners capture.
    doCommitView.setOnClickListener(null);
    doCommitView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;

    super.unbind();
  }
}
