/*
 * Shows the user's spot orders in a read-only list, with pull-to-refresh and a back button.
 * loadSpotOrders sends the a_mytrade request with the current user id and session id. On success
 * it replaces the contents of items in place and tells the adapter to redraw. The load runs when
 * the views are set up, on each pull-to-refresh, and when a login or registration event arrives on
 * EventBus. Touches on the list are forwarded to horizontalScrollView1, which is also handed to
 * the adapter.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.actuals.ActualsMySpotOrderListResponse;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.MySpotOrderListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySpotOrderFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.horizontalScrollView1)
    MyHScrollView horizontalScrollView1;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private MySpotOrderListAdapter adapter;

    /**
     * This list is handed to the adapter at construction and is only cleared and refilled in
     * place, so the adapter and this fragment always see the same rows.
     */
    private ArrayList<ActualsMySpotOrderListResponse.DataEntity> items = new ArrayList<>();

    /**
     * Forwards each list touch to the horizontal scroll view. Returning false keeps the ListView's
     * own scrolling working.
     */
    class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            horizontalScrollView1.onTouchEvent(event);
            return false;
        }
    }

    public static MySpotOrderFragment newInstance() {
        return new MySpotOrderFragment();
    }

    // Loads the user's spot orders
    private void loadSpotOrders(){
        showCancelableLoading();
        ApiClient.get(activity, ActualsMySpotOrderListResponse.class,  new NetworkClient.ResultCallback(){
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method","a_mytrade");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId2());
                return params;
            }

            @Override
            public void onError(int code, String message, Object body) {
                // The raw error body is logged before the usual toast and error-code handling.
                LogUtils.logError("返回："+body);
                // Stops the refresh spinner only if the view field is still set when the response
                // arrives.
                if(mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ToastUtils.showText(activity, message);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object body) {
                if(mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ActualsMySpotOrderListResponse response = (ActualsMySpotOrderListResponse) body;
                // A null body leaves the old rows on screen. Otherwise the server's rows fully
                // replace the current ones.
                if (response != null) {
                    items.clear();
                    items.addAll(response.getData());
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * leftIcon is the only click target here. It closes the host activity.
     */
    @OnClick({R.id.leftIcon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_spot_order;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so login and registration events can
        // trigger a reload.
        EventBus.getDefault().register(this);
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("我的订单");

        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale).setPrimaryColorId(R.color.bg_e7e7e7).setAccentColorId(R.color.txt_a8a8a8));
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSpotOrders();
            }
        });

        listView.setOnTouchListener(new ScrollTouchListener());// listview滑动监听

        // The adapter must exist before the first load, because its success callback calls
        // notifyDataSetChanged.
        adapter = new MySpotOrderListAdapter(activity, items, horizontalScrollView1);
        listView.setAdapter(adapter);

        loadSpotOrders();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops event delivery to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String caseStr) {
        if (!StringUtils.isEmpty(caseStr)) {
            if (caseStr.equals("CHECK_MYSPOTHANG_BOTTOM")) {
                for (ActualsMySpotOrderListResponse.DataEntity entity : adapter.getItems()) {
                }
            } else if (!StringUtils.isEmpty(caseStr)) {
                // The reload reads UserSession again in configure, so it uses the session set by
                // the login or registration that just happened.
                if (caseStr.equals("REGIST_SUCCESS") || caseStr.equals("LOGIN_SUCCESS")) {
                    loadSpotOrders();
                }
            }
        }
    }
}
