/*
 * Binds the three header views (leftIcon, titleTv, rightTv) of MyBookTihuoListFragment on top of
 * the bindings made by BaseListFragment_ViewBinding. Clicks on leftIcon and rightTv are sent to
 * the fragment's OnClick through debouncing listeners. unbind undoes this: it nulls the fields,
 * detaches both listeners and then clears the base bindings. A second unbind throws.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class MyBookTihuoListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyBookTihuoListFragment target;

  private View leftIconView;
  private View rightTvView;

  public MyBookTihuoListFragment_ViewBinding(final MyBookTihuoListFragment target, View source) {
    // The base binding runs first, so the list fields it owns are set before this class binds the
    // header views.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    // The raw view is kept only so unbind can detach its click listener later.
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'OnClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBookTihuoListFragment target = this.target;
    // A null target marks the binding as cleared, so calling unbind again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.rightTv = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    // The base bindings are cleared last, after this subclass has released its own fields and
    // listeners.
    super.unbind();
  }
}
