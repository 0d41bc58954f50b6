/*
 * Binds the fragment's views for ButterKnife. The constructor looks up each view in the inflated
 * layout by id, writes it into the fragment's package-private fields, and routes clicks on the
 * commit button and the bank row to the fragment's OnClick. unbind reverses this: it nulls those
 * fields and detaches both listeners. It can run only once, because it clears target first. The
 * ids and field names here must match the fragment's annotations.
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

public class RegistThirdRightFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as a sign that it has already
     * run.
     */
    private RegistThirdRightFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View doCommitView;
    private View selectBankReView;

    /**
     * The ButterKnife lookups throw if a required id is missing from source or has the wrong view
     * type, so a layout change without matching fields fails at bind time.
     */
    public RegistThirdRightFragment_ViewBinding(final RegistThirdRightFragment target, View source) {
        this.target = target;

        View view;
        target.brokeridTv = Utils.findRequiredViewAsType(source, R.id.brokeridTv, "field 'brokeridTv'", TextView.class);
        target.mobileEdi = Utils.findRequiredViewAsType(source, R.id.mobileEdi, "field 'mobileEdi'", EditText.class);
        target.idnoEdi = Utils.findRequiredViewAsType(source, R.id.idnoEdi, "field 'idnoEdi'", EditText.class);
        target.emailEdi = Utils.findRequiredViewAsType(source, R.id.emailEdi, "field 'emailEdi'", EditText.class);
        target.accountEdi = Utils.findRequiredViewAsType(source, R.id.accountEdi, "field 'accountEdi'", EditText.class);
        target.addressEdi = Utils.findRequiredViewAsType(source, R.id.addressEdi, "field 'addressEdi'", EditText.class);
        target.companyNameEdi = Utils.findRequiredViewAsType(source, R.id.companyNameEdi, "field 'companyNameEdi'", EditText.class);
        target.scopeEdi = Utils.findRequiredViewAsType(source, R.id.scopeEdi, "field 'scopeEdi'", EditText.class);
        target.tradenoEdi = Utils.findRequiredViewAsType(source, R.id.tradenoEdi, "field 'tradenoEdi'", EditText.class);
        target.taxregnoEdi = Utils.findRequiredViewAsType(source, R.id.taxregnoEdi, "field 'taxregnoEdi'", EditText.class);
        target.orgnoEdi = Utils.findRequiredViewAsType(source, R.id.orgnoEdi, "field 'orgnoEdi'", EditText.class);
        target.moneyEdi = Utils.findRequiredViewAsType(source, R.id.moneyEdi, "field 'moneyEdi'", EditText.class);
        target.nameEdi = Utils.findRequiredViewAsType(source, R.id.nameEdi, "field 'nameEdi'", EditText.class);
        target.natureEdi = Utils.findRequiredViewAsType(source, R.id.natureEdi, "field 'natureEdi'", EditText.class);
        target.pnameEdi = Utils.findRequiredViewAsType(source, R.id.pnameEdi, "field 'pnameEdi'", EditText.class);
        target.pidnoEdi = Utils.findRequiredViewAsType(source, R.id.pidnoEdi, "field 'pidnoEdi'", EditText.class);
        target.codeEdi = Utils.findRequiredViewAsType(source, R.id.codeEdi, "field 'codeEdi'", EditText.class);
        // The description names both the field and the click method so that a missing view
        // produces a clear error message.
        view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
        target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", Button.class);
        doCommitView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on so OnClick can switch on its id.
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectBankRe, "field 'selectBankRe' and method 'OnClick'");
        target.selectBankRe = Utils.castView(view, R.id.selectBankRe, "field 'selectBankRe'", RelativeLayout.class);
        selectBankReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // Bound before any click can be delivered, so the dialog handler can safely set its text.
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after the stored target has been reset.
        RegistThirdRightFragment target = this.target;
        // A second unbind call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brokeridTv = null;
        target.mobileEdi = null;
        target.idnoEdi = null;
        target.emailEdi = null;
        target.accountEdi = null;
        target.addressEdi = null;
        target.companyNameEdi = null;
        target.scopeEdi = null;
        target.tradenoEdi = null;
        target.taxregnoEdi = null;
        target.orgnoEdi = null;
        target.moneyEdi = null;
        target.nameEdi = null;
        target.natureEdi = null;
        target.pnameEdi = null;
        target.pidnoEdi = null;
        target.codeEdi = null;
        target.doCommit = null;
        target.selectBankRe = null;
        target.bankNameTv = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so the
        // views no longer keep it reachable.
        doCommitView.setOnClickListener(null);
        doCommitView = null;
        selectBankReView.setOnClickListener(null);
        selectBankReView = null;
    }
}
