/*
 * Connects MyBookSonghuoListFragment to its layout. The constructor looks up the three header
 * views, stores them in the fragment's fields, and routes clicks on leftIcon and rightTv to the
 * fragment's OnClick through ButterKnife's debouncing listener. unbind undoes all of this.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class MyBookSonghuoListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyBookSonghuoListFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View leftIconView;
  private View rightTvView;

  public MyBookSonghuoListFragment_ViewBinding(final MyBookSonghuoListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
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
    MyBookSonghuoListFragment target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.rightTv = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    super.unbind();
  }
}
