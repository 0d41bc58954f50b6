/*
 * Connects RegistSecondFragment's views from the inflated layout and releases them again. The
 * constructor first lets the base binding bind the inherited fields. It then assigns the back
 * icon, title text and title bar to the fragment and wires the back icon and commit button to the
 * fragment's OnClick through debouncing listeners. unbind clears these fields and listeners and
 * calls the base unbind last.
 */
package com.elvatix.shangyi.ui.fragment.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class RegistSecondFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Kept so unbind can clear the fragment's fields; it is set to null there, which lets a second
     * unbind be detected.
     */
    private RegistSecondFragment target;

    /**
     * The views that carry click listeners are kept so unbind can detach those listeners.
     */
    private View leftIconView;
    private View doCommitView;

    public RegistSecondFragment_ViewBinding(final RegistSecondFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
        leftIconView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        // The commit button is bound only as a click source; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.doCommit, "method 'OnClick'");
        doCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegistSecondFragment target = this.target;
        if(target == null) {
            // A second unbind on the same binding fails here instead of dereferencing cleared
            // views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftIcon = null;
        target.titleTv = null;
        target.titleWrapperLin = null;

        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
        this.doCommitView.setOnClickListener(null);
        this.doCommitView = null;

        // The base binding is released after this class's own fields and listeners.
        super.unbind();
    }
}
