/*
 * Shows a paged list of quotes for one good, fetched with the good id and trade side passed in as
 * arguments, and opens a purchase screen when a logged-in user taps a row. initViews builds the
 * adapter, reads the arguments and then triggers the first load. loadData updates paging state
 * before loadQuotes sends the request, whose callback appends each page to the adapter and reports
 * success or failure to the list base class. Four header cells each flip their own sort flag and
 * arrow icon when clicked.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.GoodQuotItem;
import com.elvatix.shangyi.model.response.GoodQuotResponse;
import com.elvatix.shangyi.model.response.ProductDetailSubItem;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.products.PurchaseActivity;
import com.elvatix.shangyi.ui.adapter.InvitationAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

public class InvitationListFragment extends BaseListFragment {

    /**
     * Read from the "goodid" argument in initViews and sent as the goodid request parameter; it
     * stays null if no arguments were set.
     */
    private String goodId;
    /**
     * Trade side from the "bos" argument, 0 when absent. It is sent as the bos parameter, chooses
     * the header label and picks the index passed to the purchase screen.
     */
    private int tradeType;
    private InvitationAdapter adapter;
    @BindView(R.id.tabTv1)
    TextView tabTv1;
    @BindView(R.id.select1)
    LinearLayout select1;
    @BindView(R.id.select2)
    LinearLayout select2;
    @BindView(R.id.select3)
    LinearLayout select3;
    @BindView(R.id.select4)
    LinearLayout select4;
    @BindView(R.id.sortFlag1)
    ImageView sortFlag1;
    @BindView(R.id.sortFlag2)
    ImageView sortFlag2;
    @BindView(R.id.sortFlag3)
    ImageView sortFlag3;
    @BindView(R.id.sortFlag4)
    ImageView sortFlag4;

    /**
     * One sort flag per header cell. All start true, change only on clicks, and each toggles
     * independently of the others.
     */
    private boolean ascending1 = true;
    private boolean ascending2 = true;
    private boolean ascending3 = true;
    private boolean ascending4 = true;

    /**
     * Callers put the "goodid" string and the "bos" int in the bundle, since initViews reads
     * exactly those keys.
     */
    public static InvitationListFragment newInstance(Bundle bundle) {
        InvitationListFragment fragment = new InvitationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests one page of quotes. pageIndex and totalPages are paging state kept by the base list
     * class, so this runs after loadData has updated that state.
     */
    private void loadQuotes() {
        ApiClient.get(activity, GoodQuotResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "goodquot_query");
                params.put("goodid", goodId);
                params.put("pageno", pageIndex);
                params.put("bos", tradeType);
                return params;
            }

            @Override
            public void onError(int errcode, String errmsg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, errmsg);
                onLoadError(adapter);
            }

            @Override
            public void onSuccess(Object result) {
                onLoadStart(adapter);
                GoodQuotResponse response = (GoodQuotResponse) result;
                if (response != null) {
                    // The server's total item count is turned into totalPages by the base class
                    // helper.
                    totalPages = calcPageCount(response.getCount());
                    if (response.getData() != null && response.getData().size() > 0) {
                        // only the first item of the first page gets the star
                        for (int i = 0; i < response.getData().size(); i++) {
                            GoodQuotItem item = response.getData().get(i);
                            // An item gets the star only when the adapter held no rows before this
                            // page and the item is at index 0. For example, a first page of 3
                            // items marks only item 0, and a later page marks none because the
                            // adapter already holds rows.
                            if (adapter.getData().size() > 0 || i != 0) {
                                item.setShowStar(false);
                            } else {
                                item.setShowStar(true);
                            }
                        }
                        // Pages are appended rather than replaced; a null or empty data list adds
                        // nothing.
                        adapter.addData(response.getData());
                    }
                }
                // Runs even when the response is null, so the base class gets a finished signal
                // after every successful callback.
                onLoadFinished(adapter);
            }
        });
    }

    @OnClick({R.id.select1, R.id.select2, R.id.select3, R.id.select4})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.select1:
                if (ascending1) {
                    ascending1 = false;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_up);
                } else {
                    ascending1 = true;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_down);
                }
                break;
            case R.id.select2:
                if (ascending2) {
                    ascending2 = false;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_up);
                } else {
                    ascending2 = true;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_down);
                }
                break;
            case R.id.select3:
                if (ascending3) {
                    ascending3 = false;
                    sortFlag3.setImageResource(R.mipmap.ic_arrow_double_up);
                } else {
                    ascending3 = true;
                    sortFlag3.setImageResource(R.mipmap.ic_arrow_double_down);
                }
                break;
            case R.id.select4:
                if (ascending4) {
                    ascending4 = false;
                    sortFlag4.setImageResource(R.mipmap.ic_arrow_double_up);
                } else {
                    ascending4 = true;
                    sortFlag4.setImageResource(R.mipmap.ic_arrow_double_down);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitationlist;
    }

    @Override
    protected void loadData(boolean refresh) {
        super.loadData(refresh);
        updateLoadMoreState(refresh, adapter);
        loadQuotes();
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new InvitationAdapter();
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A row opens the purchase screen only after the login check passes; otherwise the
                // tap does nothing further here.
                if (UserSession.checkLogin(activity)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodid", adapter.getItem(position).getGoodid());
                    // bos 2 sends index 1; bos 1, 0 or any other value sends index 4.
                    bundle.putInt("index", tradeType == 2 ? 1 : 4);
                    // The tapped quote's price, quantity, order user, time and order number are
                    // copied into a serializable item passed under the "data" key.
                    ProductDetailSubItem dataItem = new ProductDetailSubItem();
                    dataItem.setPrice(adapter.getItem(position).getPrice());
                    dataItem.setQuant(adapter.getItem(position).getQuant());
                    dataItem.setText(adapter.getItem(position).getOrderuser());
                    dataItem.setTime(adapter.getItem(position).getTime());
                    dataItem.setOrderno(adapter.getItem(position).getOrderno());
                    bundle.putSerializable("data", dataItem);
                    ActivityUtils.startActivityWithBundle(activity, PurchaseActivity.class, bundle);
                }
            }
        });
        addDividerDecoration(0.0F);
        setLoadMoreListener(adapter);
        mRecyclerView.setAdapter(adapter);
        // Arguments are read before the first load so that the request carries the good id and
        // trade side.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodId = bundle.getString("goodid");
            tradeType = bundle.getInt("bos");
            // Header text is set only for bos 2 ("卖家") and bos 1 ("买家"); other values keep the
            // text from the layout.
            if (tradeType == 2) {
                tabTv1.setText("卖家");
            } else if (tradeType == 1) {
                tabTv1.setText("买家");
            }
        }
        loadData(true);
    }
}
