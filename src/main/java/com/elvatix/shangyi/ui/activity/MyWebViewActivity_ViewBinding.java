/*
 * Connects MyWebViewActivity to its four views and routes back-icon clicks to OnClick; unbind
 * nulls the fields and detaches the listener. It implements Unbinder directly because the activity
 * has no base binding to chain to.
 */
package com.elvatix.shangyi.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;

public class MyWebViewActivity_ViewBinding implements Unbinder {
  private MyWebViewActivity target;

  private View leftIconView;

  public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change fails at bind time rather than later.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    View view;
    // leftIcon is both a field and the click target, so the raw view is stored and its listener
    // can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWebViewActivity target = this.target;
    // A repeat unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mProgressbar = null;
    target.leftIcon = null;
    target.mTitleTv = null;

    leftIconView.setOnClickListener(null);
    // There is no super.unbind call, unlike the bindings that extend a base binding.
    leftIconView = null;
  }
}
