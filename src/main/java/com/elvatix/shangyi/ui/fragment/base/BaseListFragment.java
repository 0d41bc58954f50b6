/*
 * Shared paging and pull-to-refresh logic for lists shown in a RecyclerView with a
 * BaseQuickAdapter. A subclass overrides loadData to fetch page pageIndex. It then reports back
 * through onLoadStart and onLoadFinished on success, or through onLoadError on failure. These
 * helpers clear old rows, switch load-more and pull-to-refresh on or off, and move pageIndex.
 * Pull-to-refresh goes through refreshData, and scrolling to the end goes through the load-more
 * listener. totalPages, which the subclass sets, decides when load-more ends.
 */
package com.elvatix.shangyi.ui.fragment.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.ScreenUtils;
import com.elvatix.shangyi.widget.ListDividerDecoration;

public abstract class BaseListFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;

    private ImageView emptyImage;
    protected LinearLayoutManager layoutManager;
    protected boolean refreshing = false;
    /**
     * Pages are numbered from 1; on page 1 onLoadStart clears the list.
     */
    protected int pageIndex = 1;
    protected int totalPages = 0;
    protected int pageSize = 10;
    protected boolean loadMoreEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_normal;
    }

    protected void addDividerDecoration(float width) {
        mRecyclerView.addItemDecoration(new ListDividerDecoration(activity, 0, ScreenUtils.dpToPx(width), getResources().getColor(R.color.bg_dddddd)));
    }

    protected void addDividerDecorationWithColor(float width, int color) {
        mRecyclerView.addItemDecoration(new ListDividerDecoration(activity, 0, ScreenUtils.dpToPx(width), getResources().getColor(color)));
    }

    /**
     * pageIndex is raised before loadData runs, so the request asks for the next page. onLoadError
     * lowers it again if that request fails.
     */
    protected void setLoadMoreListener(BaseQuickAdapter adapter) {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex += 1;
                loadData(false);
            }
        }, mRecyclerView);
    }

    protected void loadData(boolean refresh) {
    }

    /**
     * During a refresh, load-more is turned off; during a load-more, pull-to-refresh is turned
     * off, so the two never overlap. onLoadFinished turns pull-to-refresh back on.
     */
    protected void updateLoadMoreState(boolean refreshing, BaseQuickAdapter adapter) {
        if (refreshing) {
            adapter.setEnableLoadMore(false);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Divides by a fixed page size of 10 and rounds up: 20 gives 2, 25 gives 3, and 0 gives 0.
     */
    protected int calcPageCount(int count) {
        if (count % 10 == 0) {
            return count / 10;
        } else {
            return (count / 10) + 1;
        }
    }

    /**
     * Call this when a response arrives, before adding rows; it returns at once if the view is
     * destroyed. A refresh drops the old rows and notifies the adapter, and any first-page load
     * also clears the backing list.
     */
    protected void onLoadStart(BaseQuickAdapter adapter) {
        if (finishRefreshing()) return;
        if (emptyImage != null) {
            emptyImage.setVisibility(View.GONE);
        }
        if (refreshing) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            refreshing = false;
        }
        if (pageIndex == 1) {
            adapter.getData().clear();
        }
    }

    protected void onLoadFinished(BaseQuickAdapter adapter) {
        if (destroyed) return;
        hideLoading();
        // With pageIndex 2 and totalPages 3, more pages remain, so load-more stays on. At
        // pageIndex 3, or when totalPages is 0, the list is marked as ended.
        if (pageIndex < totalPages) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    protected void onLoadError(BaseQuickAdapter adapter) {
        finishRefreshing();
        // A failed first page shows the empty view. After a failed load-more, pageIndex goes back
        // one so the next attempt asks for the same page.
        if (pageIndex == 1) {
            adapter.setEmptyView(createEmptyView());
        } else {
            adapter.loadMoreFail();
            --pageIndex;
        }
    }

    @Override
    public void initViews() {
        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setPrimaryColorId(R.color.bg_e7e7e7)
                .setAccentColorId(R.color.txt_a8a8a8));

        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Restarts at page 1. The refreshing flag makes the next onLoadStart drop the rows shown so
     * far.
     */
    protected void refreshData() {
        refreshing = true;
        pageIndex = 1;
        loadData(true);
    }

    /**
     * Returns true when the view is destroyed so callers can stop. Otherwise it ends the
     * pull-to-refresh animation and returns false.
     */
    protected boolean finishRefreshing() {
        if (destroyed) return true;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        return false;
    }

    /**
     * When getEmptyImageRes returns 0, the image view is left as the layout defines it.
     */
    protected View createEmptyView() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_no_content, null);
        TextView emptyTxt = emptyView.findViewById(R.id.tipTv);
        emptyTxt.setText(getEmptyText());
        ImageView emptyImg = emptyView.findViewById(R.id.img);
        if (getEmptyImageRes() == 0) {
            return emptyView;
        }
        emptyImg.setImageResource(getEmptyImageRes());
        return emptyView;
    }

    protected String getEmptyText() {
        return getResources().getString(R.string.no_records);
    }

    protected int getEmptyImageRes() {
        // must override if want to display image
        return 0;
    }
}
