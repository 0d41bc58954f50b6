/*
 * Connects a MySpotOrderFragment to the views of its inflated layout, and later disconnects them.
 * The constructor finds each required view under source by id and stores it in the fragment's
 * fields. It also sends clicks on leftIcon to the fragment's OnClick through a debouncing
 * listener. unbind reverses this and may run only once: a second call finds target already null
 * and throws.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class MySpotOrderFragment_ViewBinding implements Unbinder {
  private MySpotOrderFragment target;

  /**
   * Kept apart from target.leftIcon so that unbind can still detach the click listener after the
   * fragment's field has been cleared.
   */
  private View leftIconView;

  public MySpotOrderFragment_ViewBinding(final MySpotOrderFragment target, View source) {
    this.target = target;

    View view;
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", MyHScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySpotOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, instead of nulling the fields a
    // second time.
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.listView = null;
    target.horizontalScrollView1 = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
