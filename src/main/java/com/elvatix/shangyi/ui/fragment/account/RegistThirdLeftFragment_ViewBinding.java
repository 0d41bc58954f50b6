/*
 * Binds the fragment's views by id and sends clicks on the commit button and the bank row to its
 * OnClick method, which tells them apart by view id; unbind undoes this. The constructor looks up
 * each required view with its expected type and keeps the two clickable views so unbind can remove
 * their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.elvatix.shangyi.ui.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;

public class RegistThirdLeftFragment_ViewBinding implements Unbinder {
  private RegistThirdLeftFragment target;

  /**
   * Kept so unbind can still reach the clickable views after the fragment's fields are nulled.
   */
  private View doCommitView;

  private View selectBankView;

  public RegistThirdLeftFragment_ViewBinding(final RegistThirdLeftFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with the quoted field description, so the
    // layout must contain every bound id.
    target.brokeridTv = Utils.findRequiredViewAsType(source, R.id.brokeridTv, "field 'brokeridTv'", TextView.class);
    target.nameEdi = Utils.findRequiredViewAsType(source, R.id.nameEdi, "field 'nameEdi'", EditText.class);
    target.phoneEdi = Utils.findRequiredViewAsType(source, R.id.phoneEdi, "field 'phoneEdi'", EditText.class);
    target.idEdi = Utils.findRequiredViewAsType(source, R.id.idEdi, "field 'idEdi'", EditText.class);
    target.postcodeEdi = Utils.findRequiredViewAsType(source, R.id.postcodeEdi, "field 'postcodeEdi'", EditText.class);
    target.emailEdi = Utils.findRequiredViewAsType(source, R.id.emailEdi, "field 'emailEdi'", EditText.class);
    target.bankAccountEdi = Utils.findRequiredViewAsType(source, R.id.bankAccountEdi, "field 'bankAccountEdi'", EditText.class);
    target.addressEdi = Utils.findRequiredViewAsType(source, R.id.addressEdi, "field 'addressEdi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
    target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", Button.class);
    doCommitView = view;
    // The debouncing listener drops a click that arrives before the previous one has reset, so a
    // fast double tap on commit does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectBankRe, "field 'selectBankRe' and method 'OnClick'");
    target.selectBankRe = Utils.castView(view, R.id.selectBankRe, "field 'selectBankRe'", RelativeLayout.class);
    selectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistThirdLeftFragment target = this.target;
    // target is cleared before the views, which is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokeridTv = null;
    target.nameEdi = null;
    target.phoneEdi = null;
    target.idEdi = null;
    target.postcodeEdi = null;
    target.emailEdi = null;
    target.bankAccountEdi = null;
    target.addressEdi = null;
    target.doCommit = null;
    target.selectBankRe = null;
    target.bankNameTv = null;

    // Removing the listeners stops the views from calling into a fragment that has been unbound.
    doCommitView.setOnClickListener(null);
    doCommitView = null;
    selectBankView.setOnClickListener(null);
    selectBankView = null;
  }
}
