/*
 * Binds twelve of SpotPlatformPickOrderFragment's view fields from its layout and hooks the back
 * icon and clear button to the fragment's OnClick. Binding happens once, in the constructor.
 * unbind reverses it by nulling every field and removing both listeners, and it may be called only
 * once.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;

public class SpotPlatformPickOrderFragment_ViewBinding implements Unbinder {
  private SpotPlatformPickOrderFragment target;

  /**
   * Views that have a click handler are also kept here, so unbind can remove their listeners after
   * the fragment's fields are gone.
   */
  private View viewLeftIcon;

  private View viewDoCancel;

  public SpotPlatformPickOrderFragment_ViewBinding(final SpotPlatformPickOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleTv1 = Utils.findRequiredViewAsType(source, R.id.titleTv1, "field 'titleTv1'", TextView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tabTv1, "field 'tabTv1'", TextView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'tabTv2'", TextView.class);
    // dev1, dev2 and the bottom bars are bound as plain View, so any widget type fits; updateTabs
    // only toggles their visibility.
    target.dev1 = Utils.findRequiredView(source, R.id.dev1, "field 'dev1'");
    target.dev2 = Utils.findRequiredView(source, R.id.dev2, "field 'dev2'");
    target.edi = Utils.findRequiredViewAsType(source, R.id.edi, "field 'edi'", EditText.class);
    target.bottomDev1 = Utils.findRequiredView(source, R.id.bottomDev1, "field 'bottomDev1'");
    target.bottomDev2 = Utils.findRequiredView(source, R.id.bottomDev2, "field 'bottomDev2'");
    // A missing or wrongly typed view throws here with a message naming the field and the OnClick
    // method.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    viewLeftIcon = view;
    // Repeat taps are debounced before reaching OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doCancel, "field 'doCancel' and method 'OnClick'");
    target.doCancel = Utils.castView(view, R.id.doCancel, "field 'doCancel'", TextView.class);
    viewDoCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpotPlatformPickOrderFragment target = this.target;
    // The target is read and then cleared, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleTv = null;
    target.titleTv1 = null;
    target.tabTv1 = null;
    target.tabTv2 = null;
    target.dev1 = null;
    target.dev2 = null;
    target.edi = null;
    target.bottomDev1 = null;
    target.bottomDev2 = null;
    target.leftIcon = null;
    target.doCancel = null;

    // Listeners are removed through the stored views, because the fragment's fields were nulled
    // just above.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewDoCancel.setOnClickListener(null);
    viewDoCancel = null;
  }
}
