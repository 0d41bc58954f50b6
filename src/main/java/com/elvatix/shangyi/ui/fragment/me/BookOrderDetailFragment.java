/*
 * Shows one order's details: it reads an order id and a history flag from the arguments, queries
 * the order, and fills the labels, and pull-to-refresh runs the same query again. Tapping doCommit
 * runs hold_query to fetch a stock list and shows the item names in a dialog. On confirm with an
 * item picked, holddlv_query is sent with that item's id and name, the quantity from the dialog
 * and the order id, and the activity then closes. orderId and isHistory, set in initViews, feed
 * all three requests, and kucunItems must be filled by loadKucun before the dialog's confirm
 * indexes into it. Missing arguments or an empty order id close the page with an error toast.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.CheckedIndex;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.BookOrderDetailData;
import com.elvatix.shangyi.model.response.BookOrderDetailResponse;
import com.elvatix.shangyi.model.response.KucunItem;
import com.elvatix.shangyi.model.response.KucunResponse;
import com.elvatix.shangyi.tool.DialogHelper;
import com.elvatix.shangyi.tool.GlideHelper;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.NumberUtils;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

public class BookOrderDetailFragment extends BaseFragment {
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.quantTv)
    TextView quantTv;
    @BindView(R.id.bosTv)
    TextView bosTv;
    @BindView(R.id.impdateTv)
    TextView impdateTv;
    @BindView(R.id.fundTv)
    TextView fundTv;
    @BindView(R.id.feeTv)
    TextView feeTv;
    @BindView(R.id.goodmoneyTv)
    TextView goodmoneyTv;
    @BindView(R.id.dlvdateTv)
    TextView dlvdateTv;
    @BindView(R.id.impquantTv)
    TextView impquantTv;
    @BindView(R.id.opimpquantTv)
    TextView opimpquantTv;
    @BindView(R.id.impgoodmoneyTv)
    TextView impgoodmoneyTv;
    @BindView(R.id.refundTv)
    TextView refundTv;
    @BindView(R.id.payfeeTv)
    TextView payfeeTv;
    @BindView(R.id.paymoneyTv)
    TextView paymoneyTv;
    @BindView(R.id.remoneyTv)
    TextView remoneyTv;
    @BindView(R.id.doCommit)
    TextView doCommit;
    @BindView(R.id.dealtimeTv)
    TextView dealtimeTv;
    @BindView(R.id.ordernoTv)
    TextView ordernoTv;
    @BindView(R.id.dealnoTv)
    TextView dealnoTv;

    /**
     * Seeds the checked index of each stock dialog. Nothing in this class changes it from -1, so
     * every dialog opens with no item picked.
     */
    private int selectedIndex = -1;
    /**
     * Replaced on each hold_query success. The dialog's names are built from it in the same order,
     * so a dialog index points to the same position here.
     */
    private ArrayList<KucunItem> kucunItems;
    /**
     * Taken from the "orderid" argument. The detail query sends it as orderid; hold_query and
     * holddlv_query send it as orderno.
     */
    private String orderId;
    /**
     * Chooses historderdetail_query over orderdetail_query and keeps doCommit hidden.
     */
    private boolean isHistory;

    /**
     * Null fields are shown as empty text after their labels. doCommit stays hidden for a history
     * order, as initViews set it, whatever bos says.
     */
    private void bindData(BookOrderDetailData data) {
        // The ic_default placeholder shows until the picture loads, and the picture then
        // cross-fades in.
        GlideHelper.getRequestManager(activity).
                load(data.getApppic()).
                placeholder(R.mipmap.ic_default).
                transition(DrawableTransitionOptions.withCrossFade()).
                into(img);

        statusTv.setText(StringUtils.nullToEmpty(data.getImpstatus()));
        numTv.setText("成交号：" + StringUtils.nullToEmpty(data.getDealid()));
        priceTv.setText("￥" + StringUtils.nullToEmpty(data.getPrice()));
        quantTv.setText("成交量：" + StringUtils.nullToEmpty(data.getQuant()));
        bosTv.setText(NumberUtils.getTradeDirection(data.getBos()));

        // A bos of exactly "1" hides the commit button. Null, empty or any other value shows it,
        // unless the order is a history one.
        if (!StringUtils.isEmpty(data.getBos()) && data.getBos().equals("1")) {
            doCommit.setVisibility(View.GONE);
            bosTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            // Example: bos "2" on a current order shows the button and blue direction text; the
            // same bos on a history order hides the button but keeps the blue text.
            doCommit.setVisibility(isHistory ? View.GONE : View.VISIBLE);
            bosTv.setTextColor(getResources().getColor(R.color.bg_007AFF));
        }

        impdateTv.setText("履约日期" + StringUtils.nullToEmpty(data.getImpdate()));
        fundTv.setText("￥" + StringUtils.nullToEmpty(data.getFund()));
        feeTv.setText("￥" + StringUtils.nullToEmpty(data.getFee()));
        goodmoneyTv.setText("￥" + StringUtils.nullToEmpty(data.getGoodmoney()));

        // Both ends are null-safe, so a missing end date still prints the start followed by "~".
        dlvdateTv.setText("交货交款日期：" + StringUtils.nullToEmpty(data.getDlvdate()) + "~" +
                StringUtils.nullToEmpty(data.getDlvenddate()));
        impquantTv.setText("买方履约数量：" + StringUtils.nullToEmpty(data.getImpquant()));
        opimpquantTv.setText("卖方履约数量：" + StringUtils.nullToEmpty(data.getOpimpquant()));
        impgoodmoneyTv.setText("履约货款：" + StringUtils.nullToEmpty(data.getImpgoodmoney()));
        refundTv.setText("履约退回保证金：" + StringUtils.nullToEmpty(data.getRefund()));
        payfeeTv.setText("付违约费：" + StringUtils.nullToEmpty(data.getPayfee()));
        paymoneyTv.setText("付违约金：" + StringUtils.nullToEmpty(data.getPaymoney()));
        remoneyTv.setText("收违约金：" + StringUtils.nullToEmpty(data.getRemoney()));

        dealtimeTv.setText("成交时间：" + StringUtils.nullToEmpty(data.getDealtime()));
        ordernoTv.setText("要约单号：" + StringUtils.nullToEmpty(data.getOrderno()));
        dealnoTv.setText("成交合同号：" + StringUtils.nullToEmpty(data.getDealno()));
    }

    /**
     * The dialog and the handler share one CheckedIndex object, and the handler reads the pick
     * back from it when the dialog confirms.
     */
    private void showKucunDialog(ArrayList<String> kucunNames) {
        final CheckedIndex checkedIndex = new CheckedIndex();
        checkedIndex.setCheckedIndex(selectedIndex);
        DialogHelper.showKucunDeliveryDialog(activity, kucunNames, checkedIndex, new SafeHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // Only message 8004 is acted on; any other message falls through, and every
                    // path returns false.
                    case 8004:
                        LogUtils.logError("选中项：" + checkedIndex.getCheckedIndex());
                        // message.obj carries the quantity as a String, and it goes to
                        // submitHoldDlv unchanged.
                        String quant = (String) message.obj;

                        // The dialog also confirms when no stock was picked (the initial -1).
                        if (checkedIndex.getCheckedIndex() < 0) {
                            ToastUtils.showText(activity, "请选择库存");
                            break;
                        }
                        // The picked index is used on kucunItems, which match the dialog's names
                        // in order, so index 2 sends the third item's goodid and goodname.
                        String itemId = kucunItems.get(checkedIndex.getCheckedIndex()).getGoodid();
                        String itemName = kucunItems.get(checkedIndex.getCheckedIndex()).getGoodname();

                        submitHoldDlv(itemId, itemName, quant);
                        break;
                }
                return false;
            }
        }));
    }

    /**
     * The page closes only on success, whether or not a response body came back. On error the
     * message is shown and the page stays, so the user can tap doCommit again.
     */
    private void submitHoldDlv(final String goodId, final String goodName, final String quant) {
        showCancelableLoading();
        ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {

            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "holddlv_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                params.put("goodid", goodId);
                params.put("goodname", goodName);
                params.put("quant", quant);
                params.put("orderno", orderId);
                return params;
            }

            @Override
            public void onError(int errorCode, String msg, Object extraData) {
                hideLoading();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                BaseResponse baseResponse = (BaseResponse) data;
                if (null != baseResponse) {
                    ToastUtils.showText(activity, baseResponse.getInfo());
                }
                activity.finish();
            }
        });
    }

    /**
     * No arguments are set here. The caller must supply "orderid" and "isHistory" before the
     * fragment is shown, or initViews closes the page.
     */
    public static BookOrderDetailFragment newInstance() {
        return new BookOrderDetailFragment();
    }

    /**
     * Refresh is disabled while the request is in flight, so a pull cannot start a second detail
     * query. Both callbacks end the refresh and re-enable it, unless the page is gone.
     */
    private void loadDetail() {
        showCancelableLoading();
        mSwipeRefreshLayout.setEnableRefresh(false);
        ApiClient.get(activity, BookOrderDetailResponse.class, new NetworkClient.ResultCallback() {

            @Override
            public HttpParams configure(HttpParams params) {
                // The history flag switches which detail query the server gets. The parameters are
                // the same for both.
                params.put("method", isHistory ? "historderdetail_query" : "orderdetail_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                params.put("orderid", orderId);
                return params;
            }

            @Override
            public void onError(int errorCode, String msg, Object extraData) {
                hideLoading();
                // A page already left has no views to update.
                if (destroyed) {
                    return;
                }
                // Ends the pull animation if this load came from a refresh; on error it then
                // re-enables refresh so the user can pull to retry.
                mSwipeRefreshLayout.finishRefresh();
                mSwipeRefreshLayout.setEnableRefresh(true);
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if (destroyed) {
                    return;
                }
                mSwipeRefreshLayout.finishRefresh();
                BookOrderDetailResponse response = (BookOrderDetailResponse) data;
                // A null response or null data keeps the labels from the previous load and does
                // not end the page.
                if (null != response && null != response.getData()) {
                    bindData(response.getData());
                }
                mSwipeRefreshLayout.setEnableRefresh(true);
            }
        });
    }

    /**
     * Used when the fragment has no usable order id. It shows a data error toast and closes the
     * activity.
     */
    private void finishWithError() {
        ToastUtils.showText(activity, "数据异常");
        activity.finish();
    }

    /**
     * Fetches the stock held for this order. A non-empty list opens the selection dialog; a null
     * or empty list only hides the loading, with no dialog and no message.
     */
    private void loadKucun() {
        showCancelableLoading();
        ApiClient.get(activity, KucunResponse.class, new NetworkClient.ResultCallback() {

            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "hold_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                params.put("orderno", orderId);
                return params;
            }

            @Override
            public void onError(int errorCode, String msg, Object extraData) {
                hideLoading();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                KucunResponse kucunResponse = (KucunResponse) data;
                if (null != kucunResponse) {
                    // Assigned before the size check, so a null or empty reply also replaces the
                    // previous list.
                    kucunItems = kucunResponse.getData();
                    if (null != kucunItems && kucunItems.size() > 0) {
                        ArrayList<String> kucunItemNames = new ArrayList<>();
                        for (KucunItem kucunItem : kucunItems) {
                            // Null item names show as empty rows, which keeps the dialog's
                            // positions aligned with kucunItems.
                            kucunItemNames.add(StringUtils.nullToEmpty(kucunItem.getGoodname()));
                        }
                        showKucunDialog(kucunItemNames);
                    }
                }
            }
        });
    }

    /**
     * leftIcon closes the page. doCommit starts the stock query and can only be tapped while
     * visible, so a history order never reaches it.
     */
    @OnClick({R.id.leftIcon, R.id.doCommit})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doCommit:
                loadKucun();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookorder_detail;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        titleTv.setText("订货订单详情");
        setRightDrawable(leftIcon, R.mipmap.ic_back);
        // The refresh header scales its spinner and uses light grey colors; the layout starts no
        // refresh until the user pulls.
        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle
                (SpinnerStyle.Scale).setPrimaryColorId(R.color.bg_e7e7e7)
                .setAccentColorId(R.color.txt_a8a8a8));
        // Each pull reruns loadDetail, and loadDetail turns pulling off until its reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDetail();
            }
        });

        // Without arguments there is no order to show, so the page closes at once.
        Bundle bundle = getArguments();
        if (null != bundle) {
            orderId = bundle.getString("orderid");
            isHistory = bundle.getBoolean("isHistory");
            // This is the visibility until the first successful load. bindData then also hides
            // it for a bos of "1".
            doCommit.setVisibility(isHistory ? View.GONE : View.VISIBLE);
            // The first load starts here. An empty or null order id closes the page instead of
            // sending a query without one.
            if (!StringUtils.isEmpty(orderId)) {
                loadDetail();
            } else {
                finishWithError();
            }
        } else {
            finishWithError();
        }

    }
}
