/*
 * Binds TradeListFragment's header views from a root view after the base list binding has run, and
 * sends clicks on leftIcon and the three select rows to the target's OnClick. The raw clickable
 * views are kept in this object's own fields so that unbind can detach their listeners after it
 * has nulled the target's fields. unbind then hands over to the base binding.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class TradeListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Held only until unbind; unbind sets it to null and uses that null to detect a second unbind
   * call.
   */
  private TradeListFragment target;

  /**
   * The four View fields hold the clickable views themselves, so unbind can still reach them to
   * remove their click listeners after the target's fields are cleared.
   */
  private View leftIcon;

  private View select1;

  private View select2;

  private View select3;

  public TradeListFragment_ViewBinding(final TradeListFragment target, View source) {
    // The base binding runs first, so the views it binds are already on the target before these
    // header views are looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method in that error; castView then requires the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIcon = view;
    // The debouncing wrapper drops rapid repeat clicks. Every click bound here and for the three
    // select rows goes to the same target.OnClick, which has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'OnClick'");
    target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", LinearLayout.class);
    select1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'OnClick'");
    target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", LinearLayout.class);
    select2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3, "field 'select3' and method 'OnClick'");
    target.select3 = Utils.castView(view, R.id.select3, "field 'select3'", LinearLayout.class);
    select3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.sortFlag1 = Utils.findRequiredViewAsType(source, R.id.sortFlag1, "field 'sortFlag1'", ImageView.class);
    target.sortFlag2 = Utils.findRequiredViewAsType(source, R.id.sortFlag2, "field 'sortFlag2'", ImageView.class);
    target.sortFlag3 = Utils.findRequiredViewAsType(source, R.id.sortFlag3, "field 'sortFlag3'", ImageView.class);
  }

  @Override
  public void unbind() {
    TradeListFragment target = this.target;
    // A second call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.sortFlag1 = null;
    target.sortFlag2 = null;
    target.sortFlag3 = null;

    leftIcon.setOnClickListener(null);
    leftIcon = null;
    select1.setOnClickListener(null);
    select1 = null;
    select2.setOnClickListener(null);
    select2 = null;
    select3.setOnClickListener(null);
    select3 = null;

    // Base views are released last, after this class has cleared its own references.
    super.unbind();
  }
}
