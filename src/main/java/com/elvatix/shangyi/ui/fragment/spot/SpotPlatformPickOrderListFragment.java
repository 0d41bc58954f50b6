/*
 * Lists the open orders for one good, page by page, and lets the user take one. initViews reads
 * index and good_id from the arguments, builds the adapter and starts loadData, which sends
 * a_goodorders with bos set to index. Tapping an order stores it in selectedItem and opens a pick
 * dialog. The dialogs report back through dialogHandler, first with a quantity and then with a
 * confirmation, after which submitBargain sends a_userbargain for the stored order and quantity.
 * Because state is shared through these fields, they must be set in this order.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderListItem;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderListResponse;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderResponse;
import com.elvatix.shangyi.tool.DialogHelper;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.PickOrderAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

import java.util.List;

public class SpotPlatformPickOrderListFragment extends BaseListFragment {
    private PickOrderAdapter adapter;
    private int index;
    private String goodId;
    /**
     * Set by onPick and read by submitBargain; it keeps the last order picked.
     */
    private ActualsGoodOrderListItem selectedItem;
    /**
     * Quantity text returned by the pick dialog, stored when message 8003 arrives.
     */
    private String quantity;

    public static SpotPlatformPickOrderListFragment newInstance(Bundle bundle) {
        SpotPlatformPickOrderListFragment fragment = new SpotPlatformPickOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadOrders() {
        showCancelableLoading();

        ApiClient.get(activity, ActualsGoodOrderListResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("bos", index+"");
                params.put("method", "a_goodorders");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId2());
                params.put("goodid", goodId);
                // pageIndex is not declared here; the list base class keeps it together with
                // totalPages.
                params.put("pageno", pageIndex);

                return params;
            }

            @Override
            public void onSuccess(Object body) {
                onLoadStart(adapter);
                ActualsGoodOrderListResponse response = (ActualsGoodOrderListResponse) body;
                if (response != null) {
                    // The page count is worked out again from the total on every response, so
                    // load-more follows the server's count.
                    totalPages = calcPageCount(response.getCount());
                    // A missing or empty data list adds no rows, but the load is still finished
                    // below.
                    if (response.getData() != null && response.getData().size() > 0) {
                        Bundle args = getArguments();
                        List<ActualsGoodOrderListItem> items = response.getData();
                        // Each item gets the good id and name from the arguments before it reaches
                        // the adapter.
                        for(int i=0; i<items.size(); i++) {
                            items.get(i).setGoodid(args.getString("good_id"));
                            items.get(i).setGoodname(args.getString("good_name"));
                        }
                        adapter.addData(response.getData());
                    }
                }
                onLoadFinished(adapter);
            }

            @Override
            public void onError(int code, String error, Object body) {
                hideLoading();
                ToastUtils.showText(activity, error);
                onLoadError(adapter);
                handleErrorCode(code);
            }
        });
    }

    /**
     * a_userbargain
     * 对实货挂单交易（购买/出售 [吃单]）
     */
    private void submitBargain(int bos) {
        showCancelableLoading();

        ApiClient.get(activity, ActualsGoodOrderResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_userbargain");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId2());
                params.put("goodid", goodId);
                params.put("bos", ""+bos);
                // Price and order number come from the picked order, so this needs onPick to have
                // run first.
                params.put("price", selectedItem.getOrderprice());
                params.put("quant", quantity);
                params.put("orderno", selectedItem.getOrderno());

                return params;
            }

            @Override
            public void onSuccess(Object body) {
                hideLoading();
                ActualsGoodOrderResponse response = (ActualsGoodOrderResponse) body;
                if (response != null) {
                    ToastUtils.showText(activity, response.getInfo());
                }
            }

            @Override
            public void onError(int code, String error, Object body) {
                hideLoading();
                ToastUtils.showText(activity, error);
                handleErrorCode(code);
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Base paging state is set first, then the adapter's load-more state, then the request is
        // sent.
        super.loadData(isRefresh);
        updateLoadMoreState(isRefresh, adapter);
        loadOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_normal;
    }

    @Override
    public void initViews() {
        super.initViews();

        Bundle bundle = getArguments();

        if (bundle != null) {
            index = bundle.getInt("index");
            goodId = bundle.getString("good_id");
        }

        // index stays 0 when there are no arguments; the parent pager passes 1 or 2.
        adapter = new PickOrderAdapter(index);
        adapter.setEmptyView(createEmptyView());
        // 添加分割线
        addDividerDecorationWithColor(10.0F, R.color.bg_eeeeee);
        setLoadMoreListener(adapter);

        adapter.setListener(new PickOrderAdapter.OnPickListener() {
            @Override
            public void onPick(ActualsGoodOrderListItem item) {
                selectedItem = item;
                // The dialog reports back through dialogHandler.
                DialogHelper.showPickOrderDialog(activity, item, index, dialogHandler);
            }
        });

        mRecyclerView.setAdapter(adapter);
        loadData(true);
    }

    /**
     * Created along with the fragment, so it exists before any dialog can report back.
     */
    SafeHandler dialogHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 8003:
                    // msg.obj is read as the quantity string, and the confirm dialog is shown with
                    // it and the stored order.
                    quantity = (String) msg.obj;
                    DialogHelper.showOrderSellConfirmDialog(activity, selectedItem, quantity, index, dialogHandler);
                    break;
                case 8004:
                    // Index 1 submits with bos 2 and index 2 with bos 1; any other index submits
                    // nothing.
                    if(index == 1) {
                        submitBargain(2);
                    }else if(index == 2) {
                        submitBargain(1);
                    }
                    break;
            }
            return false;
        }
    });
}
