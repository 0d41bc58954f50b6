/*
 * Connects LaunchActivity to its views: the constructor fetches the launch image and the skip
 * label and wires the label's clicks to OnClick, and unbind clears those fields and the listener
 * before the base binding's unbind.
 */
package com.elvatix.shangyi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity_ViewBinding;

public class LaunchActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private LaunchActivity target;

  private View ignoreView;

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvLaunch = Utils.findRequiredViewAsType(source, R.id.iv_launch, "field 'mIvLaunch'", ImageView.class);
    View view;
    // The skip label is both a field and a click target, so it is looked up once and then cast,
    // and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'OnClick'");
    target.mTvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    ignoreView = view;
    // Quick repeated taps are debounced, so a burst of taps produces a single OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLaunch = null;
    target.mTvIgnore = null;

    ignoreView.setOnClickListener(null);
    ignoreView = null;

    super.unbind();
  }
}
