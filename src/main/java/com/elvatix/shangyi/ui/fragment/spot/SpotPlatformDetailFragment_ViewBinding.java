/*
 * Binds views of a detail screen's layout to fields of SpotPlatformDetailFragment and sends taps
 * on thirteen of them to its single OnClick method, on top of the views the base list binding
 * handles. The constructor finds each view by id in the source view, casts it to the field's type
 * and, for clickable ones, keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses this: it nulls the fragment's fields, detaches and drops the listeners, then
 * lets the base class clear its own bindings.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment_ViewBinding;

public class SpotPlatformDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Kept so unbind can reach the fragment's fields; it also marks whether bindings are live, since
   * unbind sets it to null and a second call then throws.
   */
  private SpotPlatformDetailFragment target;

  /**
   * This and the other view fields hold each clickable view so unbind can remove its listener from
   * that same view after the fragment's fields are cleared.
   */
  private View viewLeftIcon;

  private View viewIvFront;

  private View viewIvLater;

  private View viewRightTv;

  private View viewBottom1;

  private View viewBottom2;

  private View viewBottom3;

  private View viewBottom4;

  private View viewDoCancel;

  private View viewDoMinus;

  private View viewDoAdd;

  private View viewToDetail;

  private View viewDoBuy;

  public SpotPlatformDetailFragment_ViewBinding(final SpotPlatformDetailFragment target, View source) {
    // The base class binds its own views from the same source before this class adds its fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    // castView checks the found view against the field type, so a layout that declares a different
    // widget type fails here at bind time.
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    viewLeftIcon = view;
    // Every clickable view gets its own listener but all call the same OnClick, which has to tell
    // them apart by the id of v; the debouncing base class drops further clicks that arrive before
    // the current one is done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleTv1 = Utils.findRequiredViewAsType(source, R.id.titleTv1, "field 'titleTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_front, "field 'mIvFront' and method 'OnClick'");
    target.mIvFront = Utils.castView(view, R.id.iv_to_front, "field 'mIvFront'", ImageView.class);
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_later, "field 'mIvLater' and method 'OnClick'");
    target.mIvLater = Utils.castView(view, R.id.iv_to_later, "field 'mIvLater'", ImageView.class);
    viewIvLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'OnClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom1, "field 'bottom1' and method 'OnClick'");
    target.bottom1 = Utils.castView(view, R.id.bottom1, "field 'bottom1'", LinearLayout.class);
    viewBottom1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom2, "field 'bottom2' and method 'OnClick'");
    target.bottom2 = Utils.castView(view, R.id.bottom2, "field 'bottom2'", LinearLayout.class);
    viewBottom2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom3, "field 'bottom3' and method 'OnClick'");
    target.bottom3 = Utils.castView(view, R.id.bottom3, "field 'bottom3'", LinearLayout.class);
    viewBottom3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom4, "field 'bottom4' and method 'OnClick'");
    target.bottom4 = Utils.castView(view, R.id.bottom4, "field 'bottom4'", LinearLayout.class);
    viewBottom4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // bottomDialog is bound for the fragment's use only and gets no listener.
    target.bottomDialog = Utils.findRequiredViewAsType(source, R.id.bottomDialog, "field 'bottomDialog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.doCancel, "field 'doCancel' and method 'OnClick'");
    target.doCancel = Utils.castView(view, R.id.doCancel, "field 'doCancel'", ImageView.class);
    viewDoCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doMinus, "field 'doMinus' and method 'OnClick'");
    target.doMinus = Utils.castView(view, R.id.doMinus, "field 'doMinus'", ImageView.class);
    viewDoMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doAdd, "field 'doAdd' and method 'OnClick'");
    target.doAdd = Utils.castView(view, R.id.doAdd, "field 'doAdd'", ImageView.class);
    viewDoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDetail, "field 'toDetail' and method 'OnClick'");
    target.toDetail = Utils.castView(view, R.id.toDetail, "field 'toDetail'", TextView.class);
    viewToDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doBuy, "field 'doBuy' and method 'OnClick'");
    target.doBuy = Utils.castView(view, R.id.doBuy, "field 'doBuy'", TextView.class);
    viewDoBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Looks up and casts in two explicit steps, giving the same result as findRequiredViewAsType.
    target.numLin = Utils.castView(Utils.findRequiredView(source, R.id.numLin, "field 'numLin'"), R.id.numLin, "field 'numLin'", LinearLayout.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'mTvProductName'", TextView.class);
    // The view at et_money must be an EditText or a subclass, or the cast check fails.
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    // Field names do not always match ids, as here where mTvUserName is bound to userIdTv, so
    // renaming an id in the layout means changing it here too.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.userIdTv, "field 'mTvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    SpotPlatformDetailFragment target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a failure later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling these fields stops the fragment from keeping references to a view hierarchy that is
    // being torn down.
    target.leftIcon = null;
    target.titleTv = null;
    target.titleTv1 = null;
    target.mIvFront = null;
    target.mIvLater = null;
    target.rightTv = null;
    target.bottom1 = null;
    target.bottom2 = null;
    target.bottom3 = null;
    target.bottom4 = null;
    target.bottomDialog = null;
    target.doCancel = null;
    target.numTv = null;
    target.doMinus = null;
    target.doAdd = null;
    target.toDetail = null;
    target.doBuy = null;
    target.numLin = null;
    target.mTvProductName = null;
    target.mEtMoney = null;
    target.mTvUserName = null;

    // Each anonymous listener captures target, so a listener left attached would keep the fragment
    // reachable from the view; it is removed before the reference is dropped.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvLater.setOnClickListener(null);
    viewIvLater = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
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

    // The base class clears its own bindings last, after every field this class added is released.
    super.unbind();
  }
}
