/*
 * Shows one page-by-page list of the user's book orders, either current orders or history, chosen
 * by the "index" argument. initViews builds the adapter, reads the tab index and starts the first
 * load. loadData then picks the request by that index, and each success callback appends the
 * returned page to the shared adapter between the base class's onLoadStart and onLoadFinished
 * hooks. The string events REGIST_SUCCESS and LOGIN_SUCCESS posted on EventBus trigger
 * refreshData, which is why the fragment registers in initViews and unregisters in onDestroy.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.os.Bundle;

import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.MyBookOrderResponse;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.BookOrderAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBookOrderListFragment extends BaseListFragment {
    private BookOrderAdapter adapter;
    /**
     * 1 selects current orders; any other value selects history, including 0, which it keeps when
     * no arguments are given.
     */
    private int tabIndex;

    /**
     * The bundle should carry an int under "index"; the parent pager passes position + 1, so page
     * 0 gives 1 and page 1 gives 2.
     */
    public static MyBookOrderListFragment newInstance(Bundle bundle) {
        MyBookOrderListFragment fragment = new MyBookOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the "orders_query" page numbered by pageIndex, with bos fixed at 0, and appends its
     * rows to the adapter.
     */
    private void loadCurrentOrders() {
        ApiClient.get(activity, MyBookOrderResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "orders_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                params.put("pageno", pageIndex);
                params.put("bos", 0);
                return params;
            }

            @Override
            public void onError(int errorCode, String error, Object result) {
                hideLoading();
                ToastUtils.showText(activity, error);
                onLoadError(adapter);
                handleErrorCode(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                onLoadStart(adapter);

                MyBookOrderResponse response = (MyBookOrderResponse) result;
                if (response != null) {
                    // totalPages is recomputed from the server's count on every page; a null
                    // response leaves the previous value in place.
                    totalPages = calcPageCount(response.getCount());
                    // A missing or empty list adds nothing, but onLoadFinished below still runs,
                    // so the load is closed either way.
                    if (response.getData() != null && response.getData().size() > 0) {
                        adapter.addData(response.getData());
                    }
                }

                onLoadFinished(adapter);
            }
        });
    }


    /**
     * Same flow as loadCurrentOrders, but against "historders_query" and without the bos
     * parameter.
     */
    private void loadHistoryOrders() {
        ApiClient.get(activity, MyBookOrderResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "historders_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                params.put("pageno", pageIndex);

                return params;
            }

            @Override
            public void onError(int errorCode, String error, Object result) {
                hideLoading();
                ToastUtils.showText(activity, error);
                onLoadError(adapter);
                handleErrorCode(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                onLoadStart(adapter);

                MyBookOrderResponse response = (MyBookOrderResponse) result;
                if (response != null) {
                    totalPages = calcPageCount(response.getCount());
                    if (response.getData() != null && response.getData().size() > 0) {
                        adapter.addData(response.getData());
                    }
                }

                onLoadFinished(adapter);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_normal;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Base work runs first; updateLoadMoreState then needs adapter to exist, which initViews
        // ensures by creating it before its first call here.
        super.loadData(isRefresh);
        updateLoadMoreState(isRefresh, adapter);
        if (tabIndex == 1){
            loadCurrentOrders();
        }else{
            loadHistoryOrders();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        adapter = new BookOrderAdapter();
        adapter.setEmptyView(createEmptyView());
        addDividerDecorationWithColor(10f, R.color.bg_eeeeee);
        setLoadMoreListener(adapter);
        mRecyclerView.setAdapter(adapter);

        EventBus.getDefault().register(this);

        // Arguments are read after the adapter exists and before loadData(true), so the first
        // request already targets the right tab; with no arguments setHistory is never called.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabIndex = arguments.getInt("index");
            // Index 1 renders rows as current orders; 2, the value the pager passes for its second
            // page, renders them as history.
            if(tabIndex == 1){
                adapter.setHistory(false);
            }else {
                adapter.setHistory(true);
            }
        }


        loadData(true);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Null or empty strings are ignored, and only the two events named below reload the list.
        if (!StringUtils.isEmpty(event)) {
            if (event.equals("REGIST_SUCCESS")
                    || event.equals("LOGIN_SUCCESS")){

                refreshData();
            }
        }
    }
}
