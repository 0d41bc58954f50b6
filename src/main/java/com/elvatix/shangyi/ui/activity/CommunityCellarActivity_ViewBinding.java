/*
 * Connects CommunityCellarActivity to its views: the constructor looks up the description TextView
 * and attaches a click listener to the back icon, and unbind undoes both before handing over to
 * the base binding's unbind.
 */
package com.elvatix.shangyi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity_ViewBinding;

public class CommunityCellarActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private CommunityCellarActivity target;

  private View leftIconView;

  public CommunityCellarActivity_ViewBinding(final CommunityCellarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a TextView, so the layout id and the field type must
    // agree.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "method 'OnClick'");
    leftIconView = view;
    // The debouncing listener drops rapid repeated taps before it forwards one to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityCellarActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;

    super.unbind();
  }
}
