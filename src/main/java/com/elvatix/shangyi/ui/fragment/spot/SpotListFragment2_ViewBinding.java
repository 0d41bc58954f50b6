/*
 * Binds the views of a SpotListFragment2 layout to the fragment's fields and later releases them,
 * following the Butter Knife binding pattern. The constructor looks up each view by id in the
 * given source view, casts it to its field type and stores it on the fragment. For eight of those
 * views it also attaches a click listener that forwards to the fragment's single OnClick method.
 * unbind reverses all of this once and refuses a second call, so the binding must be created once
 * and unbound once, in that order.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.widget.scrollview.InterceptScrollContainer;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class SpotListFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is the only guard against unbinding
   * twice.
   */
  private SpotListFragment2 target;

  /**
   * This and the other *View fields keep the clickable views apart from the fragment's fields, so
   * unbind can still reach them to remove listeners after the fragment's fields have been nulled.
   */
  private View leftIconView;

  private View select1View;

  private View select2View;

  private View select8View;

  private View select15View;

  private View select16View;

  private View select18View;

  private View doCancelView;

  /**
   * Every id looked up here must exist in source with the expected type, otherwise the lookup
   * throws and stops the constructor; fields assigned before the failing lookup stay set on the
   * fragment.
   */
  public SpotListFragment2_ViewBinding(final SpotListFragment2 target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled; every clickable view calls the same OnClick, which has to tell them apart by the
    // passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no reference to them is kept
    // here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.edi = Utils.findRequiredViewAsType(source, R.id.edi, "field 'edi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'OnClick'");
    target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", LinearLayout.class);
    select1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'OnClick'");
    target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", LinearLayout.class);
    select2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select8, "field 'select8' and method 'OnClick'");
    target.select8 = Utils.castView(view, R.id.select8, "field 'select8'", LinearLayout.class);
    select8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select15, "field 'select15' and method 'OnClick'");
    target.select15 = Utils.castView(view, R.id.select15, "field 'select15'", LinearLayout.class);
    select15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select16, "field 'select16' and method 'OnClick'");
    target.select16 = Utils.castView(view, R.id.select16, "field 'select16'", LinearLayout.class);
    select16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select18, "field 'select18' and method 'OnClick'");
    target.select18 = Utils.castView(view, R.id.select18, "field 'select18'", LinearLayout.class);
    select18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The six sort flag images are only assigned to fields; clicks on them are not handled by this
    // binding.
    target.sortFlag1 = Utils.findRequiredViewAsType(source, R.id.sortFlag1, "field 'sortFlag1'", ImageView.class);
    target.sortFlag2 = Utils.findRequiredViewAsType(source, R.id.sortFlag2, "field 'sortFlag2'", ImageView.class);
    target.sortFlag8 = Utils.findRequiredViewAsType(source, R.id.sortFlag8, "field 'sortFlag8'", ImageView.class);
    target.sortFlag15 = Utils.findRequiredViewAsType(source, R.id.sortFlag15, "field 'sortFlag15'", ImageView.class);
    target.sortFlag16 = Utils.findRequiredViewAsType(source, R.id.sortFlag16, "field 'sortFlag16'", ImageView.class);
    target.sortFlag18 = Utils.findRequiredViewAsType(source, R.id.sortFlag18, "field 'sortFlag18'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.doCancel, "field 'doCancel' and method 'OnClick'");
    target.doCancel = Utils.castView(view, R.id.doCancel, "field 'doCancel'", TextView.class);
    doCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The list, scroll, refresh and intercept containers are bound last; a missing one throws only
    // after all click listeners above are already attached.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", MyHScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.inter = Utils.findRequiredViewAsType(source, R.id.inter, "field 'inter'", InterceptScrollContainer.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call finds null and
    // throws instead of touching views that were already released.
    SpotListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set drops the fragment's references to the views.
    target.leftIcon = null;
    target.titleTv = null;
    target.edi = null;
    target.select1 = null;
    target.select2 = null;
    target.select8 = null;
    target.select15 = null;
    target.select16 = null;
    target.select18 = null;
    target.sortFlag1 = null;
    target.sortFlag2 = null;
    target.sortFlag8 = null;
    target.sortFlag15 = null;
    target.sortFlag16 = null;
    target.sortFlag18 = null;
    target.doCancel = null;
    target.listView = null;
    target.horizontalScrollView1 = null;
    target.mSwipeRefreshLayout = null;
    target.inter = null;

    // Each listener captures the fragment, so clearing it removes the view's reference back to the
    // fragment before the stored view is dropped.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;
    select8View.setOnClickListener(null);
    select8View = null;
    select15View.setOnClickListener(null);
    select15View = null;
    select16View.setOnClickListener(null);
    select16View = null;
    select18View.setOnClickListener(null);
    select18View = null;
    doCancelView.setOnClickListener(null);
    doCancelView = null;
  }
}
