/*
 * Connects ChangePwdActivity to its layout. The constructor looks up each required view in source
 * and stores it in the activity's bound fields. It also routes clicks on the commit button, the
 * visibility row and the back icon to the activity's OnClick. unbind undoes all of this: it nulls
 * the fields, detaches the listeners, then releases the parent binding.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity_ViewBinding;

public class ChangePwdActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private ChangePwdActivity target;

  private View doCommitView;
  private View showPwdView;
  private View leftIconView;

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    // The parent binding runs first, so its views are bound before these; a missing id or a wrong
    // view type makes the Utils lookups throw.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
    target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", Button.class);
    doCommitView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, which
    // forwards the clicked view to the activity's single OnClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd, "field 'showPwd' and method 'OnClick'");
    target.showPwd = Utils.castView(view, R.id.showPwd, "field 'showPwd'", LinearLayout.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.selectImg, "field 'selectImg'", ImageView.class);
    target.oldPwdEdi = Utils.findRequiredViewAsType(source, R.id.oldPwdEdi, "field 'oldPwdEdi'", EditText.class);
    target.newPwdEdi = Utils.findRequiredViewAsType(source, R.id.newPwdEdi, "field 'newPwdEdi'", EditText.class);
    target.newPwdEdi1 = Utils.findRequiredViewAsType(source, R.id.newPwdEdi1, "field 'newPwdEdi1'", EditText.class);
    // The back icon has no field in the activity; it is looked up only to attach the click
    // handler, and kept in leftIconView so unbind can detach it.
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
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind throws instead of touching views
    // that are already nulled.
    this.target = null;

    target.doCommit = null;
    target.showPwd = null;
    target.selectImg = null;
    target.oldPwdEdi = null;
    target.newPwdEdi = null;
    target.newPwdEdi1 = null;

    doCommitView.setOnClickListener(null);
    doCommitView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;

    super.unbind();
  }
}
