/*
 * Connects MyBookSonghuoDetailFragment to its layout: the constructor finds each required view by
 * id, stores it in the matching fragment field, and gives the back icon a click listener that
 * forwards to the fragment's OnClick. unbind reverses this by nulling the eleven fields, removing
 * that listener and dropping the target. Because the target is cleared first, a second unbind
 * throws.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvatix.shangyi.R;

public class MyBookSonghuoDetailFragment_ViewBinding implements Unbinder {
  private MyBookSonghuoDetailFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own leftIcon field has been
   * nulled.
   */
  private View leftIconView;

  public MyBookSonghuoDetailFragment_ViewBinding(final MyBookSonghuoDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The icon is looked up once as a plain View and serves both as the typed leftIcon field and
    // as the listener host, so its error message names the field and the method.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
    leftIconView = view;
    // DebouncingOnClickListener passes clicks to doClick while filtering rapid repeats, and
    // doClick forwards the clicked view so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.aptnoTv = Utils.findRequiredViewAsType(source, R.id.tv_book_num, "field 'aptnoTv'", TextView.class);
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.tvClientIdcard = Utils.findRequiredViewAsType(source, R.id.tv_client_idcard, "field 'tvClientIdcard'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.mLlCommodityList = Utils.findRequiredViewAsType(source, R.id.ll_commodity_list, "field 'mLlCommodityList'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBookSonghuoDetailFragment target = this.target;
    // Calling unbind twice throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.aptnoTv = null;
    target.tvBookTime = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientIdcard = null;
    target.tvWarehouse = null;
    target.tvDeliverTime = null;
    target.mLlCommodityList = null;
    target.mSwipeRefreshLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment, held through
    // the final target parameter.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
