/*
 * Shows one delivery appointment identified by the "aptno" argument. initViews reads it and, when
 * non-empty, calls loadDetail, which queries "aptdetail_query" with the user's session and hands
 * the response data to showDetail. Pull-to-refresh on the SmartRefreshLayout repeats the same
 * request, and both callbacks stop the refresh spinner through isDestroyedElseFinishRefresh.
 * showDetail writes the header fields and rebuilds the commodity rows every time it runs.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.elvatix.shangyi.model.response.MyBookSonghuoDetailData;
import com.elvatix.shangyi.model.response.MyBookSonghuoDetailResponse;
import com.elvatix.shangyi.model.response.MyBookSonghuoGoodItem;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

/**
 * 预约送货详情
 */
public class MyBookSonghuoDetailFragment extends BaseFragment {

    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_book_num)
    TextView aptnoTv;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_client_idcard)
    TextView tvClientIdcard;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.ll_commodity_list)
    LinearLayout mLlCommodityList;
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Set only from arguments in initViews and stays null when none arrive; every request sends
     * this value as aptno.
     */
    private String aptNo;

    private void showDetail(MyBookSonghuoDetailData detail) {
        aptnoTv.setText(StringUtils.orEmpty(detail.getAptno()));
        tvBookTime.setText(StringUtils.orEmpty(detail.getCreatetime()));
        tvClientName.setText(StringUtils.orEmpty(detail.getPname()));
        tvClientPhone.setText(StringUtils.orEmpty(detail.getPmobile()));
        tvClientIdcard.setText(StringUtils.orEmpty(detail.getPid()));
        tvWarehouse.setText(StringUtils.orEmpty(detail.getHouseid()));
        tvDeliverTime.setText(StringUtils.orEmpty(detail.getDlvdate()));

        // Old rows are removed first, even when the new goods list is null or empty, so repeated
        // refreshes replace rows instead of stacking them; an empty list leaves the section blank.
        mLlCommodityList.removeAllViews();
        if (detail.getGoods() != null && detail.getGoods().size() > 0) {
            for (MyBookSonghuoGoodItem goodItem : detail.getGoods()) {
                // One row per good, inflated without a parent and then added, with goodname,
                // goodid, quant, spec and year copied into its five text views.
                View goodView = View.inflate(getContext(), R.layout.layout_my_book_songhuo_detail_commodity, null);
                ((TextView) goodView.findViewById(R.id.nameTv)).setText(StringUtils.orEmpty(goodItem.getGoodname()));
                ((TextView) goodView.findViewById(R.id.goodidTv)).setText(StringUtils.orEmpty(goodItem.getGoodid()));
                ((TextView) goodView.findViewById(R.id.quantTv)).setText(StringUtils.orEmpty(goodItem.getQuant()));
                ((TextView) goodView.findViewById(R.id.specTv)).setText(StringUtils.orEmpty(goodItem.getSpec()));
                ((TextView) goodView.findViewById(R.id.yearTv)).setText(StringUtils.orEmpty(goodItem.getYear()));
                mLlCommodityList.addView(goodView);
            }
        }
    }

    public static MyBookSonghuoDetailFragment newInstance() {
        return new MyBookSonghuoDetailFragment();
    }

    /**
     * Only the back icon is bound here, and it closes the host activity.
     */
    @OnClick({R.id.leftIcon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
        }
    }

    private void loadDetail() {
        ApiClient.get(activity, MyBookSonghuoDetailResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "aptdetail_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                // aptNo comes from initViews; the first load happens only when it is non-empty.
                params.put("aptno", aptNo);

                return params;
            }

            @Override
            public void onError(int errorCode, String error, Object result) {
                // Hides loading and stops the spinner before handling the error code; the
                // destroyed result is ignored because nothing is drawn on this path.
                hideLoading();
                ToastUtils.showText(activity, error);
                isDestroyedElseFinishRefresh();
                handleErrorCode(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                // Ends the spinner before showing data; a page already left shows nothing. A
                // null response or null data leaves the previous view unchanged.
                if (isDestroyedElseFinishRefresh()) {
                    return;
                }

                MyBookSonghuoDetailResponse response = (MyBookSonghuoDetailResponse) result;
                if (response != null) {
                    MyBookSonghuoDetailData detail = response.getData();
                    if (detail != null) {
                        showDetail(detail);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_book_songhuo_detail;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();

        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("预约送货详情");

        // The header colours style the pull-down indicator; each pull calls loadDetail again with
        // the current aptNo.
        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale).setPrimaryColorId(R.color.bg_e7e7e7).setAccentColorId(R.color.txt_a8a8a8));
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDetail();
            }
        });

        // Without arguments, or with an empty aptno, no request is made and the fields keep their
        // layout text until the user pulls to refresh.
        Bundle arguments = getArguments();
        if (arguments != null) {
            aptNo = arguments.getString("aptno");
            if (!StringUtils.isEmpty(aptNo)) {
                loadDetail();
            }
        }
    }

    /**
     * 页面已销毁时返回 true；否则结束下拉刷新并返回 false
     */
    protected boolean isDestroyedElseFinishRefresh() {
        if (destroyed) {
            return true;
        }
        // The field is null once the binding's unbind has run, so a late callback skips
        // finishRefresh.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        return false;
    }

}
