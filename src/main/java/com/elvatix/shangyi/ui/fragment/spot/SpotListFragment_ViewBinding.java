/*
 * Binds the spot list views of a SpotListFragment on top of the views its base list binding
 * already handles. The base binding runs first, then this one looks up title, search, four sort
 * selectors with their flag images and a horizontal scroller. The left icon and the four selectors
 * send clicks to the fragment's OnClick. unbind clears this level's fields and listeners before
 * handing over to the base unbind.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class SpotListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Kept separately from any target reference the base binding holds; this one is what guards this
   * level's unbind.
   */
  private SpotListFragment target;

  private View leftIconView;

  private View select1View;

  private View select2View;

  private View select3View;

  private View select4View;

  /**
   * super runs first, so the base views are bound before these; if a base view is missing, the
   * exception is thrown before any lookup here.
   */
  public SpotListFragment_ViewBinding(final SpotListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    // All five clickable views share one OnClick on the fragment, which has to distinguish them by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.select3, "field 'select3' and method 'OnClick'");
    target.select3 = Utils.castView(view, R.id.select3, "field 'select3'", LinearLayout.class);
    select3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4, "field 'select4' and method 'OnClick'");
    target.select4 = Utils.castView(view, R.id.select4, "field 'select4'", LinearLayout.class);
    select4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Sort flags 1 to 4 pair with selectors 1 to 4 but get no listener and no stored view.
    target.sortFlag1 = Utils.findRequiredViewAsType(source, R.id.sortFlag1, "field 'sortFlag1'", ImageView.class);
    target.sortFlag2 = Utils.findRequiredViewAsType(source, R.id.sortFlag2, "field 'sortFlag2'", ImageView.class);
    target.sortFlag3 = Utils.findRequiredViewAsType(source, R.id.sortFlag3, "field 'sortFlag3'", ImageView.class);
    target.sortFlag4 = Utils.findRequiredViewAsType(source, R.id.sortFlag4, "field 'sortFlag4'", ImageView.class);
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", MyHScrollView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a repeated call throw here rather than in
    // the base class.
    SpotListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.edi = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.select4 = null;
    target.sortFlag1 = null;
    target.sortFlag2 = null;
    target.sortFlag3 = null;
    target.sortFlag4 = null;
    target.horizontalScrollView1 = null;

    // The stored views are used because the fragment's fields were just nulled; removing the
    // listener drops the reference it holds to the fragment.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;
    select3View.setOnClickListener(null);
    select3View = null;
    select4View.setOnClickListener(null);
    select4View = null;

    // The base unbind runs last, after this level is released, mirroring the constructor's order
    // in reverse.
    super.unbind();
  }
}
