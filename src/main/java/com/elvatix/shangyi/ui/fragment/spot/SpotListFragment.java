/*
 * Shows a listed-trading screen with a search box and four sortable column headers; its list rows
 * come from a batch of ten TestModel items added after a one-second delay. initViews sets up the
 * header, search box and adapter, registers with EventBus and then calls loadData(true), which
 * schedules those rows on the inherited messageHandler. Header clicks only flip a per-column flag
 * and its arrow icon; they do not trigger a request or a re-sort. A REFRESH_PRODETAIL_DATA string
 * event calls refreshData after the same one-second delay, and onDestroy unregisters from
 * EventBus.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.TestModel;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformDetailActivity;
import com.elvatix.shangyi.ui.adapter.SpotPlatformAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 挂牌交易--交易
 */

public class SpotListFragment extends BaseListFragment {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIcon)
    TextView leftIcon;

    @BindView(R.id.edi)
    EditText edi;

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

    @BindView(R.id.horizontalScrollView1)
    MyHScrollView horizontalScrollView1;

    /**
     * Created in initViews before the first loadData call; loadData and loadPlaceholderRows both
     * dereference it.
     */
    private SpotPlatformAdapter adapter;

    // 各列排序切换状态
    private boolean sortAsc1 = true;
    private boolean sortAsc2 = true;
    private boolean sortAsc3 = true;
    private boolean sortAsc4 = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spotlist;
    }

    @OnClick({R.id.leftIcon, R.id.select1, R.id.select2, R.id.select3, R.id.select4})
    void OnClick(final View v) {
        // Back closes the host activity; each other id toggles one column's flag and arrow and
        // does nothing else.
        switch (v.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.select1:
                // sortAsc1 starts true, so the first click sets the up arrow and makes the flag
                // false, and the second click sets the down arrow and makes it true again. The
                // return and the break both just end the method.
                if (sortAsc1) {
                    sortAsc1 = false;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_up);
                    return;
                }
                sortAsc1 = true;
                sortFlag1.setImageResource(R.mipmap.ic_arrow_double_down);
                break;
            case R.id.select2:
                if (sortAsc2) {
                    sortAsc2 = false;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_up);
                    return;
                }
                sortAsc2 = true;
                sortFlag2.setImageResource(R.mipmap.ic_arrow_double_down);
                break;
            case R.id.select3:
                if (sortAsc3) {
                    sortAsc3 = false;
                    sortFlag3.setImageResource(R.mipmap.ic_arrow_double_up);
                    return;
                }
                sortAsc3 = true;
                sortFlag3.setImageResource(R.mipmap.ic_arrow_double_down);
                break;
            case R.id.select4:
                if (sortAsc4) {
                    sortAsc4 = false;
                    sortFlag4.setImageResource(R.mipmap.ic_arrow_double_up);
                    return;
                }
                sortAsc4 = true;
                sortFlag4.setImageResource(R.mipmap.ic_arrow_double_down);
                break;
        }
    }

    @Override
    protected void loadData(boolean isInitialize) {
        // The base loading runs first, and the load-more state is updated against the adapter
        // before any rows arrive.
        super.loadData(isInitialize);
        updateLoadMoreState(isInitialize, adapter);

        // Nothing is fetched from the network; the rows are filled in after 1000 ms on
        // messageHandler, so until then the list holds no data and may show the empty view.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPlaceholderRows();
            }
        }, 1000);
    }

    /**
     * Builds ten default-constructed TestModel rows and swaps them in between onLoadStart and
     * onLoadFinished. totalPages is set to 3 before onLoadStart, so the inherited page count is
     * already in place when loading starts and ends.
     */
    private void loadPlaceholderRows() {
        ArrayList<TestModel> result = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            result.add(new TestModel());
        }

        totalPages = 3;
        onLoadStart(adapter);
        if (result != null && result.size() > 0) {
            adapter.setNewData(result);
        }
        onLoadFinished(adapter);
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("挂牌交易");
        // Pull-to-refresh is turned off on the inherited layout, so new data comes only from
        // loadData and from the event-driven refreshData.
        mSwipeRefreshLayout.setEnableRefresh(false);

        // Pairs with the unregister call in onDestroy; between the two, onMessageEvent receives
        // String events on the main thread.
        EventBus.getDefault().register(this);

        edi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send action or on an Enter key event; event can be null
                // for editor actions, hence the null check. The handler only logs and shows a
                // toast, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LogUtils.logError("去搜索");
                    ToastUtils.showText(activity, "去搜索");
                    return true;
                }
                return false;
            }
        });

        // The adapter and the list's TouchListener both use horizontalScrollView1; every touch on
        // the list is forwarded to it.
        adapter = new SpotPlatformAdapter(horizontalScrollView1);
        adapter.setEmptyView(createEmptyView());
        addDividerDecoration(0.0F);
        setLoadMoreListener(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with an empty bundle no matter which row was tapped;
                // position is not read.
                ActivityUtils.startActivityWithBundle(activity, SpotPlatformDetailActivity.class, bundle);
            }
        });

        mRecyclerView.setOnTouchListener(new TouchListener());
        mRecyclerView.setAdapter(adapter);

        // Runs last so the adapter, empty view and listeners are all in place before loadData uses
        // the adapter.
        loadData(true);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy() and pairs with the register(this) call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // 刷新数据
        if (!StringUtils.isEmpty(message) && message.equals("REFRESH_PRODETAIL_DATA")) {
            // Only the exact string REFRESH_PRODETAIL_DATA triggers refreshData, 1000 ms later on
            // messageHandler; null, empty and other strings are ignored.
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 1000);
        }
    }

    /**
     * Passes every touch on the list to horizontalScrollView1, then returns false so the list
     * still handles the touch itself.
     */
    class TouchListener implements  View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            horizontalScrollView1.onTouchEvent(event);
            return false;
        }
    }

}
