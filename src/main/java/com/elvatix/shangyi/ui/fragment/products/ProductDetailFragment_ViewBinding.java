/*
 * Binds the product detail fragment's header, bottom bar and bottom dialog views to its fields,
 * and sends clicks on thirteen of them to its single OnClick method. The constructor looks up each
 * required view in source and casts it when the field has a specific type. For each clickable view
 * it also keeps the view and attaches a debouncing listener. unbind clears the target, nulls every
 * field, detaches each stored listener and then calls the base unbind, and it can succeed only
 * once.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class ProductDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private ProductDetailFragment target;

  /**
   * The clickable views are kept here, one per listener, so that unbind can detach the listeners
   * independently of the fragment's fields.
   */
  private View viewLeftIcon;

  private View viewTitleTv;

  private View viewTitleTv1;

  private View viewTitleTv2;

  private View viewBottom1;

  private View viewBottom2;

  private View viewBottom3;

  private View viewBottom4;

  private View viewDoCancel;

  private View viewDoMinus;

  private View viewDoAdd;

  private View viewToDetail;

  private View viewDoBuy;

  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    // The base binding runs first and binds the base list fragment's views before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // leftIcon is bound as a TextView, and the lookup fails with an error naming the field if the
    // layout lacks it.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    viewLeftIcon = view;
    // Every listener here forwards the clicked view to the same OnClick, so that method can tell
    // the thirteen views apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'OnClick'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    viewTitleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTv1, "field 'titleTv1' and method 'OnClick'");
    target.titleTv1 = Utils.castView(view, R.id.titleTv1, "field 'titleTv1'", TextView.class);
    viewTitleTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTv2, "field 'titleTv2' and method 'OnClick'");
    target.titleTv2 = Utils.castView(view, R.id.titleTv2, "field 'titleTv2'", TextView.class);
    viewTitleTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // dev, dev1 and dev2 are bound as plain Views, with no cast and no click handling.
    target.dev = Utils.findRequiredView(source, R.id.dev, "field 'dev'");
    target.dev1 = Utils.findRequiredView(source, R.id.dev1, "field 'dev1'");
    target.dev2 = Utils.findRequiredView(source, R.id.dev2, "field 'dev2'");
    // The four bottom cells are LinearLayouts, each clickable through the shared OnClick.
    view = Utils.findRequiredView(source, R.id.bottom1, "field 'bottom1' and method 'OnClick'");
    target.bottom1 = Utils.castView(view, R.id.bottom1, "field 'bottom1'", LinearLayout.class);
    viewBottom1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom2, "field 'bottom2' and method 'OnClick'");
    target.bottom2 = Utils.castView(view, R.id.bottom2, "field 'bottom2'", LinearLayout.class);
    viewBottom2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom3, "field 'bottom3' and method 'OnClick'");
    target.bottom3 = Utils.castView(view, R.id.bottom3, "field 'bottom3'", LinearLayout.class);
    viewBottom3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom4, "field 'bottom4' and method 'OnClick'");
    target.bottom4 = Utils.castView(view, R.id.bottom4, "field 'bottom4'", LinearLayout.class);
    viewBottom4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // bottomDialog is only looked up and cast; it has no listener of its own.
    target.bottomDialog = Utils.findRequiredViewAsType(source, R.id.bottomDialog, "field 'bottomDialog'", RelativeLayout.class);
    // doCancel, doMinus and doAdd are ImageViews wired to OnClick.
    view = Utils.findRequiredView(source, R.id.doCancel, "field 'doCancel' and method 'OnClick'");
    target.doCancel = Utils.castView(view, R.id.doCancel, "field 'doCancel'", ImageView.class);
    viewDoCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // moneyTv and numTv are bound for display only, without listeners.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doMinus, "field 'doMinus' and method 'OnClick'");
    target.doMinus = Utils.castView(view, R.id.doMinus, "field 'doMinus'", ImageView.class);
    viewDoMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doAdd, "field 'doAdd' and method 'OnClick'");
    target.doAdd = Utils.castView(view, R.id.doAdd, "field 'doAdd'", ImageView.class);
    viewDoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // toDetail and doBuy are TextViews wired to OnClick.
    view = Utils.findRequiredView(source, R.id.toDetail, "field 'toDetail' and method 'OnClick'");
    target.toDetail = Utils.castView(view, R.id.toDetail, "field 'toDetail'", TextView.class);
    viewToDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doBuy, "field 'doBuy' and method 'OnClick'");
    target.doBuy = Utils.castView(view, R.id.doBuy, "field 'doBuy'", TextView.class);
    viewDoBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last three fields are bound without listeners.
    target.numLin = Utils.findRequiredViewAsType(source, R.id.numLin, "field 'numLin'", LinearLayout.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userIdTv, "field 'userIdTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields are nulled, so the fragment keeps none of these view references after
    // unbind.
    target.leftIcon = null;
    target.titleTv = null;
    target.titleTv1 = null;
    target.titleTv2 = null;
    target.dev = null;
    target.dev1 = null;
    target.dev2 = null;
    target.bottom1 = null;
    target.bottom2 = null;
    target.bottom3 = null;
    target.bottom4 = null;
    target.bottomDialog = null;
    target.doCancel = null;
    target.moneyTv = null;
    target.numTv = null;
    target.doMinus = null;
    target.doAdd = null;
    target.toDetail = null;
    target.doBuy = null;
    target.numLin = null;
    target.userIdTv = null;
    target.productNameTv = null;

    // Listeners are removed through the stored views, which are still reachable here even though
    // the fragment's fields were just nulled.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTitleTv.setOnClickListener(null);
    viewTitleTv = null;
    viewTitleTv1.setOnClickListener(null);
    viewTitleTv1 = null;
    viewTitleTv2.setOnClickListener(null);
    viewTitleTv2 = null;
    viewBottom1.setOnClickListener(null);
    viewBottom1 = null;
    viewBottom2.setOnClickListener(null);
    viewBottom2 = null;
    viewBottom3.setOnClickListener(null);
    viewBottom3 = null;
    viewBottom4.setOnClickListener(null);
    viewBottom4 = null;
    viewDoCancel.setOnClickListener(null);
    viewDoCancel = null;
    viewDoMinus.setOnClickListener(null);
    viewDoMinus = null;
    viewDoAdd.setOnClickListener(null);
    viewDoAdd = null;
    viewToDetail.setOnClickListener(null);
    viewToDetail = null;
    viewDoBuy.setOnClickListener(null);
    viewDoBuy = null;

    // The base class is unbound after this class has finished, which reverses the constructor's
    // order.
    super.unbind();
  }
}
