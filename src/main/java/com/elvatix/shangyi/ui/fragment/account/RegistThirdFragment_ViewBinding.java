/*
 * Binds RegistThirdFragment's pager, title, back icon, tab labels, tab indicators and title bar
 * from the inflated layout, and clears them again. Only the back icon gets a click listener here,
 * routed through a debouncing listener to the fragment's OnClick; the fragment sets the tab
 * labels' listeners itself. unbind nulls every bound field, detaches the back icon listener, and
 * throws if it is called a second time.
 */
package com.elvatix.shangyi.ui.fragment.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;

/**
 * Unlike the broker list screen's binding, this class has no base binding to call, so it
 * implements Unbinder directly.
 */
public class RegistThirdFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which lets a repeated unbind be detected.
     */
    private RegistThirdFragment target;

    private View leftIconView;

    public RegistThirdFragment_ViewBinding(final RegistThirdFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type; the string
        // names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mePager, "field 'mViewPager'", QMUIViewPager.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
        leftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tabTv1, "field 'tabTv1'", TextView.class);
        target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'tabTv2'", TextView.class);
        // The indicators are bound as plain views, with no cast, because the fields are declared
        // as View.
        target.dev1 = Utils.findRequiredView(source, R.id.dev1, "field 'dev1'");
        target.dev2 = Utils.findRequiredView(source, R.id.dev2, "field 'dev2'");
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegistThirdFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.titleTv = null;
        target.leftIcon = null;
        target.tabTv1 = null;
        target.tabTv2 = null;
        target.dev1 = null;
        target.dev2 = null;
        target.titleWrapperLin = null;

        // The back icon is the only view given a listener by this binding, so it is the only one
        // detached here.
        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
    }
}
