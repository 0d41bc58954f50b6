/*
 * Connects a MyBookFragment to its inflated layout. The constructor fetches each required view by
 * id into the fragment's fields, including the list, the horizontal scroll view, the refresh
 * layout and the empty view. It routes clicks on the back icon and on doCommit to the fragment's
 * OnClick. unbind nulls all those fields, detaches both listeners, and throws if called a second
 * time. Because unbind nulls mSwipeRefreshLayout, fragment code that runs later, such as a network
 * callback, must check it for null before using it.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class MyBookFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  private MyBookFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View viewLeftIcon;

  /**
   * Same role as viewLeftIcon, for doCommit.
   */
  private View viewDoCommit;

  /**
   * Every lookup is required: a missing id or a view of another class throws, naming the quoted
   * field, instead of leaving a null field.
   */
  public MyBookFragment_ViewBinding(final MyBookFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    viewLeftIcon = view;
    // Debounced clicks go to target.OnClick, which switches on the view id either to finish the
    // activity or to cancel the selected row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // select1 to select8 and the tab labels are bound without listeners. The fragment sets the
    // labels' text in initViews.
    target.select1 = Utils.findRequiredViewAsType(source, R.id.select1, "field 'select1'", LinearLayout.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.select2, "field 'select2'", LinearLayout.class);
    target.select3 = Utils.findRequiredViewAsType(source, R.id.select3, "field 'select3'", LinearLayout.class);
    target.select4 = Utils.findRequiredViewAsType(source, R.id.select4, "field 'select4'", LinearLayout.class);
    target.select5 = Utils.findRequiredViewAsType(source, R.id.select5, "field 'select5'", LinearLayout.class);
    target.select6 = Utils.findRequiredViewAsType(source, R.id.select6, "field 'select6'", LinearLayout.class);
    target.select7 = Utils.findRequiredViewAsType(source, R.id.select7, "field 'select7'", LinearLayout.class);
    target.select8 = Utils.findRequiredViewAsType(source, R.id.select8, "field 'select8'", LinearLayout.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'tabTv2'", TextView.class);
    target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.tabTv3, "field 'tabTv3'", TextView.class);
    target.tabTv4 = Utils.findRequiredViewAsType(source, R.id.tabTv4, "field 'tabTv4'", TextView.class);
    target.tabTv5 = Utils.findRequiredViewAsType(source, R.id.tabTv5, "field 'tabTv5'", TextView.class);
    target.tabTv6 = Utils.findRequiredViewAsType(source, R.id.tabTv6, "field 'tabTv6'", TextView.class);
    target.tabTv7 = Utils.findRequiredViewAsType(source, R.id.tabTv7, "field 'tabTv7'", TextView.class);
    target.tabTv8 = Utils.findRequiredViewAsType(source, R.id.tabTv8, "field 'tabTv8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doCommit, "field 'doCommit' and method 'OnClick'");
    target.doCommit = Utils.castView(view, R.id.doCommit, "field 'doCommit'", Button.class);
    viewDoCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // listView, horizontalScrollView1 and mSwipeRefreshLayout are used by the fragment's
    // initViews, so this binding has to run before it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", MyHScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so the next unbind throws
    // IllegalStateException.
    MyBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.select4 = null;
    target.select5 = null;
    target.select6 = null;
    target.select7 = null;
    target.select8 = null;
    target.tabTv2 = null;
    target.tabTv3 = null;
    target.tabTv4 = null;
    target.tabTv5 = null;
    target.tabTv6 = null;
    target.tabTv7 = null;
    target.tabTv8 = null;
    target.doCommit = null;
    target.listView = null;
    target.horizontalScrollView1 = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;

    // The listeners are detached through the kept references, because target.leftIcon and
    // target.doCommit are already null here.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewDoCommit.setOnClickListener(null);
    viewDoCommit = null;
  }
}
