/*
 * Shows the paged deal records for one good, titled 成交信息. newInstance stores the caller's Bundle
 * as the fragment's arguments. initViews builds the adapter, reads goodid from those arguments and
 * then starts the first load. Each loadData call requests one page through loadDeals, using goodId
 * and the base class's pageIndex. The three sort tabs each flip their own flag and arrow icon.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.DealInformationResponse;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.TradeListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

/**
 * 成交信息
 */
public class TradeListFragment extends BaseListFragment {
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.select1)
    LinearLayout select1;
    @BindView(R.id.select2)
    LinearLayout select2;
    @BindView(R.id.select3)
    LinearLayout select3;

    @BindView(R.id.sortFlag1)
    ImageView sortFlag1;
    @BindView(R.id.sortFlag2)
    ImageView sortFlag2;
    @BindView(R.id.sortFlag3)
    ImageView sortFlag3;

    /**
     * True means the tab's next click shows the up arrow; the first click sets the flag to false.
     */
    private boolean sortAsc1 = true;
    private boolean sortAsc2 = true;
    private boolean sortAsc3 = true;
    /**
     * Read from the "goodid" argument in initViews; it stays null when no arguments were given.
     */
    private String goodId;
    private TradeListAdapter dealAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tradelist;
    }

    /**
     * Callers pass the good's id under the key "goodid".
     */
    public static TradeListFragment newInstance(Bundle arguments) {
        TradeListFragment fragment = new TradeListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadData(boolean isFirstLoad) {
        super.loadData(isFirstLoad);
        // initViews creates dealAdapter before its first call here, so the adapter is never
        // missing.
        updateLoadMoreState(isFirstLoad, dealAdapter);
        loadDeals();
    }

    private void loadDeals() {
        NetworkClient.ResultCallback callback = new NetworkClient.ResultCallback() {

            @Override
            public HttpParams configure(HttpParams params) {
                // The request carries the method, goodId and the page pageIndex holds.
                params.put("method", "gooddeal_query");
                params.put("goodid", goodId);
                params.put("pageno", pageIndex);
                return params;
            }

            @Override
            public void onError(int code, String error, Object data) {
                hideLoading();
                ToastUtils.showText(activity, error);
                // The error goes to the base list logic through onLoadError, with the deal
                // adapter.
                onLoadError(dealAdapter);
            }

            @Override
            public void onSuccess(Object result) {
                // onLoadStart and onLoadFinished bracket every success path, including a null
                // response.
                onLoadStart(dealAdapter);
                DealInformationResponse data = (DealInformationResponse) result;
                if (data != null) {
                    // totalPages is derived from the server's total count by calcPageCount.
                    totalPages = calcPageCount(data.getCount());
                    if (data.getData() != null && data.getData().size() > 0) {
                        // Pages are appended, and an empty page leaves the existing rows
                        // untouched.
                        dealAdapter.addData(data.getData());
                    }
                }
                onLoadFinished(dealAdapter);
            }
        };

        ApiClient.get(activity, DealInformationResponse.class, callback);
    }

    @Override
    public void initViews() {
        super.initViews();

        setStatusBarPadding();
        //顶部标题
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("成交信息");

        dealAdapter = new TradeListAdapter();
        dealAdapter.setEmptyView(createEmptyView());
        addDividerDecoration(0);
        setLoadMoreListener(dealAdapter);
        mRecyclerView.setAdapter(dealAdapter);

        // Arguments are read after the adapter is set up but before loadData(true), because the
        // first request needs goodId.
        Bundle bd = getArguments();
        if (bd != null) {
            goodId = bd.getString("goodid");
        }
        //首次加载
        loadData(true);
    }

    /**
     * leftIcon closes the host activity. Each tab case flips its flag and arrow and starts no
     * request.
     */
    @OnClick({R.id.leftIcon, R.id.select1, R.id.select2, R.id.select3})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.select1:
                if (sortAsc1) {
                    sortAsc1 = false;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_up);
                } else {
                    sortAsc1 = true;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_down);
                }
                break;
            case R.id.select2:
                if (sortAsc2) {
                    sortAsc2 = false;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_up);
                } else {
                    sortAsc2 = true;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_down);
                }
                break;
            case R.id.select3:
                if (sortAsc3) {
                    sortAsc3 = false;
                    sortFlag3.setImageResource(R.mipmap.ic_arrow_double_up);
                } else {
                    sortAsc3 = true;
                    sortFlag3.setImageResource(R.mipmap.ic_arrow_double_down);
                }
                break;

        }
    }
}
