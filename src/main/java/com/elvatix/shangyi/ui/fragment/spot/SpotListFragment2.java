/*
 * Shows the listed-trading market as a ListView fed by the a_market request, with search by good
 * id, pull-to-refresh and six sortable column headers. loadMarket is the single data path: it
 * sends the user and session ids plus the current keyword and orderStr, then refills items,
 * notifies the adapter and rebuilds goodIds, a comma-joined list of every row's good id. Header
 * clicks set orderStr and reload. The search box updates keyword as the text changes, and a reload
 * happens on send or Enter, or when the box becomes empty. Tapping a row opens the detail screen
 * with that row's id and goodIds, and string events for login or registration success also reload.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.elvatix.shangyi.model.response.actuals.ActualsMarketItem;
import com.elvatix.shangyi.model.response.actuals.ActualsMarketListResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformDetailActivity;
import com.elvatix.shangyi.ui.adapter.SpotPlatformListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.elvatix.shangyi.widget.scrollview.InterceptScrollContainer;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 挂牌交易
 */

public class SpotListFragment2 extends BaseFragment {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIcon)
    TextView leftIcon;

    @BindView(R.id.mSwipeRefreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.edi)
    EditText edi;
    @BindView(R.id.doCancel)
    TextView doCancel;

    @BindView(R.id.select1)
    LinearLayout select1;
    @BindView(R.id.select2)
    LinearLayout select2;
    @BindView(R.id.select8)
    LinearLayout select8;
    @BindView(R.id.select15)
    LinearLayout select15;
    @BindView(R.id.select16)
    LinearLayout select16;
    @BindView(R.id.select18)
    LinearLayout select18;

    @BindView(R.id.sortFlag1)
    ImageView sortFlag1;
    @BindView(R.id.sortFlag2)
    ImageView sortFlag2;
    @BindView(R.id.sortFlag8)
    ImageView sortFlag8;
    @BindView(R.id.sortFlag15)
    ImageView sortFlag15;
    @BindView(R.id.sortFlag16)
    ImageView sortFlag16;
    @BindView(R.id.sortFlag18)
    ImageView sortFlag18;

    @BindView(R.id.horizontalScrollView1)
    MyHScrollView horizontalScrollView1;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.inter)
    InterceptScrollContainer inter;

    /**
     * Trimmed search text, updated on every edit; it is sent as goodid only when non-empty, so
     * clearing the box requests the unfiltered market.
     */
    private String keyword;

    // 字段排序
    private final String[] ascOrders = {"goodid asc", "price asc", "uplow asc", "range asc", "donemoney asc", "donequant asc"};
    /**
     * Index i means the same column in both arrays: 0 select1, 1 select2, 2 select8, 3 select15, 4
     * select16, 5 select18. OnClick picks from ascOrders or descOrders according to that column's
     * flag.
     */
    private final String[] descOrders = {"goodid desc", "price desc", "uplow desc", "range desc", "donemoney desc", "donequant desc"};

    /**
     * Null until the first header click, so the first requests send no orderstr. After that it
     * holds the order of the last clicked column, so only one column's order is sent at a time.
     */
    private String orderStr;

    private SpotPlatformListAdapter adapter;
    /**
     * Passed to the adapter in initViews and refilled in place by onSuccess, which then calls
     * notifyDataSetChanged; row clicks index into it by list position.
     */
    private ArrayList<ActualsMarketItem> items = new ArrayList<>();
    /**
     * Rebuilt after each successful load as every row's good id joined by commas; for example, ids
     * A, B and C give A,B,C. It is passed to the detail screen as good_list.
     */
    private StringBuilder goodIds = new StringBuilder();

    // 各列排序切换状态
    private boolean sortAsc1 = false;
    private boolean sortAsc2 = true;
    private boolean sortAsc8 = true;
    private boolean sortAsc15 = true;
    private boolean sortAsc16 = true;
    private boolean sortAsc18 = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spotlist2;
    }

    @OnClick({R.id.doCancel, R.id.leftIcon, R.id.select1, R.id.select2, R.id.select8, R.id.select15, R.id.select16, R.id.select18})
    void OnClick(final View v) {
        // Cancel and back return before any reload. The six header cases fall through to a single
        // reload with the new orderStr, and any other id returns with nothing changed.
        switch (v.getId()) {
            case R.id.doCancel:
                // Setting empty text fires afterTextChanged, which clears keyword, hides this
                // button and reloads, so this case needs no reload of its own.
                edi.setText("");
                doCancel.setVisibility(View.GONE);
                return;
            case R.id.leftIcon:
                activity.finish();
                return;
            case R.id.select1:
                // sortAsc1 starts false, so the first click on select1 sends goodid desc with the
                // down arrow. Every other flag starts true; for example, the first click on
                // select2 sends price asc with the up arrow, and the next sends price desc.
                if (sortAsc1) {
                    sortAsc1 = false;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = ascOrders[0];
                } else {
                    sortAsc1 = true;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = descOrders[0];
                }
                break;
            case R.id.select2:
                if (sortAsc2) {
                    sortAsc2 = false;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = ascOrders[1];
                } else {
                    sortAsc2 = true;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = descOrders[1];
                }
                break;
            case R.id.select8:
                if (sortAsc8) {
                    sortAsc8 = false;
                    sortFlag8.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = ascOrders[2];
                } else {
                    sortAsc8 = true;
                    sortFlag8.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = descOrders[2];
                }
                break;
            case R.id.select15:
                if (sortAsc15) {
                    sortAsc15 = false;
                    sortFlag15.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = ascOrders[3];
                } else {
                    sortAsc15 = true;
                    sortFlag15.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = descOrders[3];
                }
                break;
            case R.id.select16:
                if (sortAsc16) {
                    sortAsc16 = false;
                    sortFlag16.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = ascOrders[4];
                } else {
                    sortAsc16 = true;
                    sortFlag16.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = descOrders[4];
                }
                break;
            case R.id.select18:
                if (sortAsc18) {
                    sortAsc18 = false;
                    sortFlag18.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = ascOrders[5];
                } else {
                    sortAsc18 = true;
                    sortFlag18.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = descOrders[5];
                }
                break;
            default:
                return;
        }
        // Each header click reloads the market with the updated orderStr, while the other columns
        // keep their last flag and arrow.
        showCancelableLoading();
        loadMarket();
    }

    public static SpotListFragment2 newInstance() {
        return new SpotListFragment2();
    }

    private void loadMarket() {
        showCancelableLoading();
        // configure builds the query parameters, and onError and onSuccess handle the outcome of
        // the request.
        ApiClient.get(activity, ActualsMarketListResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                // method a_market and the user and session ids are always sent; goodid and
                // orderstr are added only when they are set.
                params.put("method", "a_market");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId2());

                if (!StringUtils.isEmpty(keyword)) {
                    params.put("goodid", keyword);
                }  if (!StringUtils.isEmpty(orderStr)) {
                    params.put("orderstr", orderStr);
                }
                return params;
            }

            @Override
            public void onError(int errorCode, String message, Object data) {
                // The refresh spinner is stopped on failure as well as on success, so a failed
                // pull-to-refresh does not keep spinning; the error code goes to handleErrorCode
                // after the toast.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ToastUtils.showText(activity, message);
                handleErrorCode(errorCode);
            }

            @Override
            public void onSuccess(Object response) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                // items is cleared before the null check, so a null response leaves the list data
                // empty.
                items.clear();
                ActualsMarketListResponse result = (ActualsMarketListResponse) response;

                if (result != null) {
                    items.addAll(result.getData());
                    adapter.notifyDataSetChanged();

                    // The builder is emptied before it is rebuilt, so ids from the previous load
                    // do not carry over.
                    if (!StringUtils.isEmpty(goodIds.toString())) {
                        goodIds.delete(0, goodIds.length());
                    }

                    // The first id is appended alone and each later one after a comma, so there is
                    // no leading or trailing comma; with no items, goodIds stays empty.
                    for (int i = 0; i < items.size(); i++) {
                        // 组合所有的品种ID，以逗号分隔
                        if (i == 0) {
                            goodIds.append(items.get(i).getGoodid());
                        } else {
                            goodIds.append(",");
                            goodIds.append(items.get(i).getGoodid());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("挂牌交易");

        inter.setFlag(false);

        // Registered here and unregistered in onDestroy; in between, onMessageEvent runs on the
        // main thread for String events.
        EventBus.getDefault().register(this);

        edi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send or Enter runs the search with the keyword that afterTextChanged has already
                // set; event can be null for editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadMarket();
                    return true;
                }
                return false;
            }
        });

        edi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyword is updated on every edit, but a request is made here only when the
                // trimmed text is empty; for example, clearing the box or typing only spaces
                // reloads the full market. Non-empty text just shows the cancel button until Send
                // or Enter is pressed.
                keyword = edi.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    doCancel.setVisibility(View.GONE);
                    loadMarket();
                } else {
                    doCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale)
                .setPrimaryColorId(R.color.bg_e7e7e7).setAccentColorId(R.color.txt_a8a8a8));

        // Pulling down reloads through the same loadMarket path, whose callbacks finish this
        // refresh.
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMarket();
            }
        });

        // Touches on the list are passed to horizontalScrollView1, which the adapter also
        // receives.
        listView.setOnTouchListener(new TouchListener());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes items, the list the adapter was built from; good_list carries
                // all ids from the last successful load.
                bundle.putString("good_id", items.get(position).getGoodid());
                bundle.putString("good_list", goodIds.toString());
                ActivityUtils.startActivityWithBundle(activity, SpotPlatformDetailActivity.class, bundle);
            }
        });

        // The adapter is created before the first load below, since loadMarket's onSuccess calls
        // notifyDataSetChanged on it.
        adapter = new SpotPlatformListAdapter(activity, items, horizontalScrollView1);
        listView.setAdapter(adapter);

        loadMarket();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // 刷新数据
        if (!StringUtils.isEmpty(message) && (message.equals("REGIST_SUCCESS") || message.equals("LOGIN_SUCCESS"))) {
            // Reloads after a login or registration success event, so the request reads the
            // current user and session ids; other strings are ignored.
            loadMarket();
        }
    }

    /**
     * Returns false so the ListView still scrolls and still gets item clicks after the event has
     * been passed to the horizontal scroll view.
     */
    class TouchListener implements  View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            horizontalScrollView1.onTouchEvent(event);
            return false;
        }
    }

}
