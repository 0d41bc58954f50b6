/*
 * Shows the signed-in user's stock list in a pull-to-refresh ListView, with one shared
 * MyHScrollView that the list's touches are also fed to. initViews sets up the title bar,
 * registers for EventBus string events, wires the refresh header and the list, and starts the
 * first load. loadStockList asks the server using the user and session ids, then refills the
 * shared items list and refreshes the adapter. A pull to refresh, or a REGIST_SUCCESS or
 * LOGIN_SUCCESS event, reloads the list the same way. onDestroy unregisters from EventBus.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.elvatix.shangyi.model.response.me.MyStockListResponse;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.MyStockListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MyStockFragment extends BaseFragment {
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
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.horizontalScrollView1)
    MyHScrollView horizontalScrollView1;
    @BindView(R.id.mSwipeRefreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private MyStockListAdapter adapter;
    /**
     * The adapter is given this list. Each load clears and refills this same instance instead of
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private ArrayList<MyStockListResponse.Item> items = new ArrayList<>();

    public static MyStockFragment newInstance() {
        return new MyStockFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mystock;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("我的库存");

        // Paired with unregister in onDestroy; onMessageEvent only receives events while the
        // fragment is registered.
        EventBus.getDefault().register(this);

        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale).setPrimaryColorId(R.color.bg_e7e7e7).setAccentColorId(R.color.txt_a8a8a8));
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadStockList();
            }
        });

        // Feeds every list touch to horizontalScrollView1, which is also handed to the adapter, so
        // sideways drags on the rows move that scroll view.
        listView.setOnTouchListener(new ScrollTouchListener());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        adapter = new MyStockListAdapter(activity, items, horizontalScrollView1);
        listView.setAdapter(adapter);

        loadStockList();
    }

    private void loadStockList() {
        // Shown on every load, including pull-to-refresh. Both callbacks hide it and end the
        // refresh animation.
        showCancelableLoading();
        ApiClient.get(activity, MyStockListResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                // The user and session ids are read from UserSession each time a request is built,
                // so a reload after login sends the new ids.
                params.put("method", "a_mygoods");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId2());
                return params;
            }

            @Override
            public void onError(int statusCode, String msg, Object data) {
                // unbind nulls this field, so a response that arrives after the views are released
                // skips finishRefresh instead of failing.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ToastUtils.showText(activity, msg);
                handleErrorCode(statusCode);
            }

            @Override
            public void onSuccess(Object result) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();

                MyStockListResponse res = (MyStockListResponse) result;
                // A null result leaves the old rows on screen. A non-null one replaces them
                // completely: for example, 5 rows shown followed by a reply holding 3 leaves 3
                // rows.
                if (res != null) {
                    items.clear();
                    items.addAll(res.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.leftIcon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                // The back arrow closes the whole hosting activity, not just this fragment.
                activity.finish();
                break;
        }
    }


    /**
     * Passes the list's touch events on to the horizontal scroll view.
     */
    class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            horizontalScrollView1.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the ListView still scrolls
            // vertically and handles its own item clicks.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, matching the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // An empty string or any other event is ignored. Only the two session events trigger a
        // reload, so the list follows the newly signed-in user.
        if (!StringUtils.isEmpty(event)) {
            if (event.equals("REGIST_SUCCESS") || event.equals("LOGIN_SUCCESS")) {
                loadStockList();
            }
        }
    }
}
