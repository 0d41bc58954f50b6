/*
 * Binds a MyStockFragment to its layout. The constructor finds each required view by id under
 * source and stores it in the fragment's fields, failing if a view is missing. It also hooks
 * clicks on leftIcon to the fragment's OnClick through a debouncing listener. unbind clears those
 * same fields and the click listener. It may run only once: a second call throws because target is
 * already null.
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

public class MyStockFragment_ViewBinding implements Unbinder {
  private MyStockFragment target;

  /**
   * Held here so unbind can remove the click listener even after target.leftIcon has been nulled.
   */
  private View leftIconView;

  public MyStockFragment_ViewBinding(final MyStockFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    // The debouncing listener keeps rapid repeated taps from reaching OnClick more than once at a
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // select1 to select8 are bound as fields only; no click handling is attached to them here.
    target.select1 = Utils.findRequiredViewAsType(source, R.id.select1, "field 'select1'", LinearLayout.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.select2, "field 'select2'", LinearLayout.class);
    target.select3 = Utils.findRequiredViewAsType(source, R.id.select3, "field 'select3'", LinearLayout.class);
    target.select4 = Utils.findRequiredViewAsType(source, R.id.select4, "field 'select4'", LinearLayout.class);
    target.select5 = Utils.findRequiredViewAsType(source, R.id.select5, "field 'select5'", LinearLayout.class);
    target.select6 = Utils.findRequiredViewAsType(source, R.id.select6, "field 'select6'", LinearLayout.class);
    target.select7 = Utils.findRequiredViewAsType(source, R.id.select7, "field 'select7'", LinearLayout.class);
    target.select8 = Utils.findRequiredViewAsType(source, R.id.select8, "field 'select8'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", MyHScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at once instead of running twice.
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
    target.listView = null;
    target.horizontalScrollView1 = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls
    // OnClick on a fragment that has been unbound.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
