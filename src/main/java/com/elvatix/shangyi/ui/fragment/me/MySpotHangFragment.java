/*
 * Shows the user's pending orders in a list with pull-to-refresh, lets the user flag at most one
 * row, and sends a cancel request for that row when doCommit is tapped. The items list is shared
 * by all of these steps: loadPendingOrders replaces its contents, the adapter renders it, row taps
 * flip the selected_pri flags on its entries, and cancelOrder reads the first flagged entry. After
 * each reload and each selection change, the string "CHECK_MYSPOTHANG_BOTTOM" is posted on
 * EventBus. onMessageEvent receives it on the main thread and enables doCommit only while some row
 * is flagged. A successful cancel reloads the list, and so do login and registration events.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.actuals.ActualsMyPendingOrderListResponse;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.MySpotHangListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySpotHangFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;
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
    @BindView(R.id.select4)
    LinearLayout select4;
    @BindView(R.id.select5)
    LinearLayout select5;
    @BindView(R.id.select6)
    LinearLayout select6;
    @BindView(R.id.select7)
    LinearLayout select7;
    @BindView(R.id.select8)
    LinearLayout select8;
    @BindView(R.id.tabTv2)
    TextView tabTv2;
    @BindView(R.id.tabTv3)
    TextView tabTv3;
    @BindView(R.id.tabTv4)
    TextView tabTv4;
    @BindView(R.id.tabTv5)
    TextView tabTv5;
    @BindView(R.id.tabTv6)
    TextView tabTv6;
    @BindView(R.id.tabTv7)
    TextView tabTv7;
    @BindView(R.id.tabTv8)
    TextView tabTv8;
    @BindView(R.id.doCommit)
    Button doCommit;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.horizontalScrollView1)
    MyHScrollView horizontalScrollView1;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private MySpotHangListAdapter adapter;

    /**
     * This list object is handed to the adapter at construction and is only changed in place
     * (clear/addAll), never reassigned, so notifyDataSetChanged is how new rows reach the screen.
     */
    private ArrayList<ActualsMyPendingOrderListResponse.Item> items = new ArrayList<>();

    /**
     * Every touch on the list is also fed to horizontalScrollView1, so a drag on the rows moves
     * that scroll view too. Returning false leaves the event unconsumed, so the ListView still
     * scrolls and still delivers item clicks.
     */
    class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            horizontalScrollView1.onTouchEvent(event);
            return false;
        }
    }

    public static MySpotHangFragment newInstance() {
        return new MySpotHangFragment();
    }

    // Loads the user's pending orders
    private void loadPendingOrders(){
        // Both callbacks call hideLoading, so the loading indicator shown here is dismissed on
        // success and on failure alike.
        showCancelableLoading();
        ApiClient.get(activity, ActualsMyPendingOrderListResponse.class,  new NetworkClient.ResultCallback(){
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method","a_myorders");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId2());
                return params;
            }

            @Override
            public void onError(int code, String message, Object body) {
                // unbind sets this field to null, and the response can arrive after that, so the
                // refresh spinner is stopped only while the view is still bound.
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
                ActualsMyPendingOrderListResponse response = (ActualsMyPendingOrderListResponse) body;
                // A null response leaves the list unchanged. Otherwise every row is replaced, and
                // old selection flags go with the old rows, so doCommit is checked again.
                if (response != null) {
                    items.clear();
                    items.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post("CHECK_MYSPOTHANG_BOTTOM");

                }
            }
        });
    }

    /**
     * Asks the server to cancel the flagged order. The order number is picked inside configure, so
     * it reflects the selection at the moment the request is built, not when the button was
     * tapped.
     */
    private void cancelOrder(){
        showCancelableLoading();
        ApiClient.get(activity, BaseResponse.class,  new NetworkClient.ResultCallback(){
            @Override
            public HttpParams configure(HttpParams params) {
                String orderno="";
                // The loop stops at the first flagged entry. The row-click handler keeps at most
                // one entry flagged, so there is nothing later to miss. If no entry is flagged,
                // orderno keeps its initial value.
                for (int i = 0; i < items.size(); i++) {
                    if(items.get(i).isSelected_pri()){
                        orderno=items.get(i).getOrderno();
                        break;
                    }
                }
                params.put("method","a_cancelorder");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId2());
                params.put("orderno",orderno);
                return params;
            }

            @Override
            public void onError(int code, String message, Object body) {
                hideLoading();
                ToastUtils.showText(activity, message);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object body) {
                hideLoading();
                BaseResponse response = (BaseResponse) body;
                // On success the server's info text is shown and the list is reloaded, so the
                // cancelled order's new state appears. A null body shows nothing and triggers no
                // reload.
                if (response != null) {
                    ToastUtils.showText(activity, response.getInfo());
                    loadPendingOrders();
                }
            }
        });
    }

    /**
     * The ViewBinding attaches this handler to both ids. leftIcon closes the host activity, and
     * doCommit starts the cancel request.
     */
    @OnClick({R.id.leftIcon, R.id.doCommit})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doCommit:
                cancelOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myspothang;
    }

    @Override
    public void initViews() {
        // Registration here is paired with unregister in onDestroy. Without it, the CHECK and
        // login events would never reach onMessageEvent.
        EventBus.getDefault().register(this);
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("我的挂单");
        tabTv2.setText("挂单号");
        tabTv3.setText("挂单时间");
        tabTv4.setText("买卖方向");
        tabTv5.setText("挂单价格");
        tabTv6.setText("挂单数量");
        tabTv7.setText("未成交数量");
        tabTv8.setText("状态");

        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale).setPrimaryColorId(R.color.bg_e7e7e7).setAccentColorId(R.color.txt_a8a8a8));
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPendingOrders();
            }
        });

        // Lets drags on the list rows also move the horizontal scroll view that the adapter
        // receives.
        listView.setOnTouchListener(new ScrollTouchListener());// listview滑动监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes adapter.getItems(), but the loop below searches items. Both
                // must hold the same rows or single selection breaks.
                ActualsMyPendingOrderListResponse.Item item = adapter.getItems().get(position);
                // When the tapped row is unflagged, the one flagged entry in items is cleared, the
                // tapped row is flagged, and the whole list redraws. For example, with rows A, B,
                // C and B flagged, tapping C clears B, flags C and redraws once. Tapping an
                // already flagged row only unflags it.
                if (!item.isSelected_pri()) {
                    for (int j = 0; j < items.size(); j++) {
                        if (items.get(j).isSelected_pri()) {
                            items.get(j).setSelected_pri(false);
                            break;
                        }
                    }
                    item.setSelected_pri(true);
                    adapter.notifyDataSetChanged();
                } else {
                    // Unflagging redraws just this row's flag image instead of calling
                    // notifyDataSetChanged.
                    item.setSelected_pri(false);
                    ((ImageView) view.findViewById(R.id.flagImg)).setImageResource(R.mipmap.ic_circle_unselect);
                }
                // The check is posted after both branches, so doCommit is re-evaluated whether a
                // row was flagged or cleared.
                EventBus.getDefault().post("CHECK_MYSPOTHANG_BOTTOM");
            }
        });

        // The adapter must be set before the first load, because the load callbacks call
        // adapter.notifyDataSetChanged.
        adapter = new MySpotHangListAdapter(activity, items, horizontalScrollView1);
        listView.setAdapter(adapter);

        loadPendingOrders();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in initViews, so the event bus stops
        // delivering to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The handler runs on the main thread, which lets it change doCommit's enabled state directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String caseStr) {
        if (!StringUtils.isEmpty(caseStr)) {
            if (caseStr.equals("CHECK_MYSPOTHANG_BOTTOM")) {
                boolean hasSelection=false;
                // Scans the adapter's rows for any flagged entry and stops at the first one found.
                // An empty list leaves doCommit disabled.
                for (ActualsMyPendingOrderListResponse.Item item : adapter.getItems()) {
                        if(item.isSelected_pri()){
                            hasSelection=true;
                            break;
                        }
                }
                if(hasSelection){
                    doCommit.setEnabled(true);
                }else {
                    doCommit.setEnabled(false);
                }
            } else if (!StringUtils.isEmpty(caseStr)) {
                // configure reads UserSession when each request is built, so a reload after login
                // or registration sends the current user id and session id.
                if (caseStr.equals("REGIST_SUCCESS") || caseStr.equals("LOGIN_SUCCESS")) {
                    loadPendingOrders();
                }
            }
        }
    }
}
