/*
 * Binds the views of an AddBookSongHuoFragment layout to the fragment's fields and sends clicks on
 * eight of them to the fragment's single OnClick method. The constructor finds each view by id in
 * source and casts it to its field's widget type. Each clickable view is also kept in a private
 * field, so unbind can detach the listener it was given. unbind may run once after construction:
 * it clears the fragment's view fields first, then removes the listeners, and a second call
 * throws.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shangyi.R;

/**
 * Holds the fragment until unbind. The eight View fields exist so that unbind can take the
 * listeners off the same views the constructor set them on.
 */
public class AddBookSongHuoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared.
     */
    private AddBookSongHuoFragment target;

    private View leftIconView;
    private View deleteCommodityView;
    private View selectClientView;
    private View selectLogisticsView;
    private View addCommodityView;
    private View selectDateView;
    private View selectWarehouseView;
    private View submitView;

    public AddBookSongHuoFragment_ViewBinding(final AddBookSongHuoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source, and the description string
        // names the field and method in that error. castView then checks the view against the
        // field's type.
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", TextView.class);
        leftIconView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not call OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same OnClick, which tells the views apart by the id
                // of the view it is passed.
                target.OnClick(p0);
            }
        });
        // Views looked up with findRequiredViewAsType are only assigned to the fragment; they get
        // no listener and no private field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.mTvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'mTvSelectDate'", TextView.class);
        target.mTvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'mTvWarehouse'", TextView.class);
        target.mLlCommodityList = Utils.findRequiredViewAsType(source, R.id.ll_commodity_list, "field 'mLlCommodityList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_commodity, "field 'mIvDeleteCommodity' and method 'OnClick'");
        target.mIvDeleteCommodity = Utils.castView(view, R.id.iv_delete_commodity, "field 'mIvDeleteCommodity'", ImageView.class);
        deleteCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_client, "field 'mIvSelectClient' and method 'OnClick'");
        target.mIvSelectClient = Utils.castView(view, R.id.iv_select_client, "field 'mIvSelectClient'", ImageView.class);
        selectClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mLlAddClient = Utils.findRequiredViewAsType(source, R.id.ll_add_client, "field 'mLlAddClient'", LinearLayout.class);
        target.mEtClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'mEtClientName'", EditText.class);
        target.mEtClientIdcard = Utils.findRequiredViewAsType(source, R.id.et_client_idcard, "field 'mEtClientIdcard'", EditText.class);
        target.mEtClientPhone = Utils.findRequiredViewAsType(source, R.id.et_client_phone, "field 'mEtClientPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_select_logistics, "field 'mIvSelectLogistics' and method 'OnClick'");
        target.mIvSelectLogistics = Utils.castView(view, R.id.iv_select_logistics, "field 'mIvSelectLogistics'", ImageView.class);
        selectLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mEtLogisticsName = Utils.findRequiredViewAsType(source, R.id.et_logistics_name, "field 'mEtLogisticsName'", EditText.class);
        target.mEtLogisticsIdcard = Utils.findRequiredViewAsType(source, R.id.et_logistics_idcard, "field 'mEtLogisticsIdcard'", EditText.class);
        target.mEtLogisticsPhone = Utils.findRequiredViewAsType(source, R.id.et_logistics_phone, "field 'mEtLogisticsPhone'", EditText.class);
        target.mLlAddLogistics = Utils.findRequiredViewAsType(source, R.id.ll_add_logistics, "field 'mLlAddLogistics'", LinearLayout.class);
        // This view has no field on the fragment, only a listener, so addCommodityView is the one
        // reference to it here.
        view = Utils.findRequiredView(source, R.id.iv_add_commodity, "method 'OnClick'");
        addCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_date, "method 'OnClick'");
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_warehouse, "method 'OnClick'");
        selectWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The submit button is wired the same way as the other clickable views and is the last one
        // set up.
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'OnClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for clearing its fields after this.target is
        // nulled, which marks the binding as cleared.
        AddBookSongHuoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that reads these fields gets null until the fragment is
        // bound again.
        target.leftIcon = null;
        target.titleTv = null;
        target.mTvSelectDate = null;
        target.mTvWarehouse = null;
        target.mLlCommodityList = null;
        target.mIvDeleteCommodity = null;
        target.mIvSelectClient = null;
        target.mLlAddClient = null;
        target.mEtClientName = null;
        target.mEtClientIdcard = null;
        target.mEtClientPhone = null;
        target.mIvSelectLogistics = null;
        target.mEtLogisticsName = null;
        target.mEtLogisticsIdcard = null;
        target.mEtLogisticsPhone = null;
        target.mLlAddLogistics = null;

        // Each anonymous listener holds the fragment, so clearing it stops the views from keeping
        // the fragment alive; the view fields are then dropped too.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        deleteCommodityView.setOnClickListener(null);
        deleteCommodityView = null;
        selectClientView.setOnClickListener(null);
        selectClientView = null;
        selectLogisticsView.setOnClickListener(null);
        selectLogisticsView = null;
        addCommodityView.setOnClickListener(null);
        addCommodityView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        selectWarehouseView.setOnClickListener(null);
        selectWarehouseView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
