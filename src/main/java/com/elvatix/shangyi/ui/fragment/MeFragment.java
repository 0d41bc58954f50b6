/*
 * Builds the personal tab. initViews pads for the status bar, sets the title and makes this
 * fragment the click listener of six entry views. onClick then maps the clicked view's id to the
 * activity it launches through ActivityUtils.
 */
package com.elvatix.shangyi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.ui.activity.me.MyBalanceActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookOrdereActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookSonghuoListActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookTihuoListActivity;
import com.elvatix.shangyi.ui.activity.me.MySpotOrderActivity;
import com.elvatix.shangyi.ui.activity.me.MyStockActivity;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

/**
 * The "我" tab: a plain list of entries, each opening one of the personal screens.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * No arguments are set, so the fragment needs no saved state to be rebuilt.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        ((TextView) rootView.findViewById(R.id.titleTv)).setText("我");
        // Each id registered here needs a matching case in onClick; a view with a listener but no
        // case does nothing when tapped.
        rootView.findViewById(R.id.myBalanceTv).setOnClickListener(this);
        rootView.findViewById(R.id.myStockTv).setOnClickListener(this);
        rootView.findViewById(R.id.myBookOrderTv).setOnClickListener(this);
        rootView.findViewById(R.id.myBookTihuoTv).setOnClickListener(this);
        rootView.findViewById(R.id.myBookSonghuoTv).setOnClickListener(this);
        rootView.findViewById(R.id.mySpotOrderTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Resource ids work as case labels only because they are compile-time constants in an
        // application module; in a library module R fields are not final and this switch would not
        // compile.
        switch (view.getId()) {
            case R.id.myBalanceTv:
                // Each case passes only the target class, with the inherited activity field as
                // context, and breaks so that one click opens exactly one screen.
                ActivityUtils.startActivity(activity, MyBalanceActivity.class);
                break;
            case R.id.myStockTv:
                ActivityUtils.startActivity(activity, MyStockActivity.class);
                break;
            case R.id.myBookOrderTv:
                ActivityUtils.startActivity(activity, MyBookOrdereActivity.class);
                break;
            case R.id.myBookTihuoTv:
                ActivityUtils.startActivity(activity, MyBookTihuoListActivity.class);
                break;
            case R.id.myBookSonghuoTv:
                ActivityUtils.startActivity(activity, MyBookSonghuoListActivity.class);
                break;
            case R.id.mySpotOrderTv:
                ActivityUtils.startActivity(activity, MySpotOrderActivity.class);
                break;
        }
    }
}
