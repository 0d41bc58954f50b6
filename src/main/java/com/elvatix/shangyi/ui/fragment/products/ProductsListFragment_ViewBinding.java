/*
 * Connects ProductsListFragment's annotated fields and its click handler to the views of an
 * inflated layout. The constructor first lets BaseListFragment_ViewBinding bind the base fields.
 * It then looks up each view by id, casts it into the matching field, and routes the back icon,
 * the five sort tabs and the cancel button to the fragment's OnClick. unbind undoes this and may
 * run only once per instance.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class ProductsListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private ProductsListFragment target;

  /**
   * These seven clickable views are kept so that unbind can detach the listeners set on them.
   */
  private View leftIconView;
  private View select1View;
  private View select2View;
  private View select3View;
  private View select4View;
  private View select5View;
  private View doCancelView;

  public ProductsListFragment_ViewBinding(final ProductsListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks the
    // id, so every id looked up here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    // The debouncing listener collapses rapid repeated taps into one OnClick call. A quick double
    // tap on a sort tab therefore does not flip its direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.edi = Utils.findRequiredViewAsType(source, R.id.edi, "field 'edi'", EditText.class);
    target.menuRecyclerview = Utils.findRequiredViewAsType(source, R.id.menuRecyclerview, "field 'menuRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'OnClick'");
    target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", LinearLayout.class);
    select1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'OnClick'");
    target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", LinearLayout.class);
    select2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3, "field 'select3' and method 'OnClick'");
    target.select3 = Utils.castView(view, R.id.select3, "field 'select3'", LinearLayout.class);
    select3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4, "field 'select4' and method 'OnClick'");
    target.select4 = Utils.castView(view, R.id.select4, "field 'select4'", LinearLayout.class);
    select4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select5, "field 'select5' and method 'OnClick'");
    target.select5 = Utils.castView(view, R.id.select5, "field 'select5'", LinearLayout.class);
    select5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The arrow images only need to be reachable from the fragment, which swaps their drawables in
    // OnClick.
    target.sortFlag1 = Utils.findRequiredViewAsType(source, R.id.sortFlag1, "field 'sortFlag1'", ImageView.class);
    target.sortFlag2 = Utils.findRequiredViewAsType(source, R.id.sortFlag2, "field 'sortFlag2'", ImageView.class);
    target.sortFlag3 = Utils.findRequiredViewAsType(source, R.id.sortFlag3, "field 'sortFlag3'", ImageView.class);
    target.sortFlag4 = Utils.findRequiredViewAsType(source, R.id.sortFlag4, "field 'sortFlag4'", ImageView.class);
    target.sortFlag5 = Utils.findRequiredViewAsType(source, R.id.sortFlag5, "field 'sortFlag5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.doCancel, "field 'doCancel' and method 'OnClick'");
    target.doCancel = Utils.castView(view, R.id.doCancel, "field 'doCancel'", TextView.class);
    doCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsListFragment target = this.target;
    // A second unbind call throws instead of clearing the already nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that are gone.
    target.leftIcon = null;
    target.titleTv = null;
    target.edi = null;
    target.menuRecyclerview = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.select4 = null;
    target.select5 = null;
    target.sortFlag1 = null;
    target.sortFlag2 = null;
    target.sortFlag3 = null;
    target.sortFlag4 = null;
    target.sortFlag5 = null;
    target.doCancel = null;

    // The listeners are removed so these views no longer call into the fragment.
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
    select5View.setOnClickListener(null);
    select5View = null;
    doCancelView.setOnClickListener(null);
    doCancelView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
