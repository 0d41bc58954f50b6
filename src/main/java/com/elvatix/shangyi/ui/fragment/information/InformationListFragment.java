/*
 * One page of the information pager: a list loaded page by page from the server, where tapping an
 * item opens its web address in MyWebViewActivity. The request category comes from the index
 * argument the pager sets. Paging, refresh and the empty state come from BaseListFragment's
 * helpers, which requestData calls from its network callbacks.
 */
package com.elvatix.shangyi.ui.fragment.information;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.info.InfoListResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.adapter.InfoListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

public class InformationListFragment extends BaseListFragment {
    private InfoListAdapter adapter;
    private String category;

    public static InformationListFragment newInstance(Bundle args) {
        InformationListFragment fragment = new InformationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_normal;
    }

    @Override
    protected void loadData(boolean refresh) {
        super.loadData(refresh);
        updateLoadMoreState(refresh, adapter);
        requestData();
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new InfoListAdapter();
        // The empty view is set up front, so the list shows it until data arrives.
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ((InfoListResponse.DataEntity) adapter.getData().get(position)).getH5url());
                ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
            }
        });
        addDividerDecoration(0);
        setLoadMoreListener(adapter);
        mRecyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        // Index 2, the second tab, selects one category, and every other index selects the other.
        // Without arguments, category stays null.
        if (bundle != null) {
            int index = bundle.getInt("index");
            if (index == 2) {
                category = "event";
            } else {
                category = "sace";
            }
        }
        // On this first load pageIndex is still 1, so onLoadStart clears the list when the
        // response arrives.
        loadData(true);
    }

    private void requestData() {
        showCancelableLoading();
        // The category and the page number, sent as a string, are passed as the last arguments.
        ApiClient.getInfoList(activity, InfoListResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                return params;
            }

            @Override
            public void onSuccess(Object result) {
                onLoadStart(adapter);
                InfoListResponse response = (InfoListResponse) result;
                if (response != null) {
                    // A count of 23 gives totalPages 3. Rows are appended only when the list is
                    // non-empty, and onLoadFinished then decides whether load-more continues.
                    totalPages = calcPageCount(response.getCount());
                    if (response.getData() != null && response.getData().size() > 0) {
                        adapter.addData(response.getData());
                    }
                }
                onLoadFinished(adapter);
            }

            @Override
            public void onError(int code, String msg, Object data) {
                // Hides the dialog and shows the server's message. onLoadError then either shows
                // the empty view on page 1 or steps pageIndex back.
                hideLoading();
                ToastUtils.showText(activity, msg);
                onLoadError(adapter);
            }
        }, category, "" + pageIndex);
    }

}
