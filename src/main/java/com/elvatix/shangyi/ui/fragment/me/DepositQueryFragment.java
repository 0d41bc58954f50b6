/*
 * Shows a paged, horizontally scrollable list of deposit and withdrawal records for a date range
 * chosen with two day pickers. initViews builds the adapter, list and both pickers, and pre-fills
 * both dates with today. The search button resets to page 1 and sends the request. The base
 * class's loadData(boolean) paging path sends the same request after updating load-more state. On
 * success, each page's items are appended to the adapter and totalPages is derived from the
 * response count. A touch listener feeds list touches to the header scroll view so the columns
 * move together.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.me.DepositQueryResponse;
import com.elvatix.shangyi.tool.DateUtil;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.DepositQueryAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import com.lzy.okgo.model.HttpParams;

/**
 * 出入金查询
 */
public class DepositQueryFragment extends BaseListFragment {

    /**
     * The text of these two fields is the only stored copy of the chosen dates. The request reads
     * it directly.
     */
    @BindView(R.id.tv_select_start_date)
    TextView mTvSelectStartDate;
    @BindView(R.id.tv_select_end_date)
    TextView mTvSelectEndDate;
    /**
     * This scroll view is passed to the adapter and also driven by ScrollSyncTouchListener.
     */
    @BindView(R.id.horizontalScrollView1)
    MyHScrollView horizontalScrollView1;
    @BindView(R.id.leftIcon)
    TextView leftIcon;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private DepositQueryAdapter adapter;
    private TimePickerView startDatePicker;
    private TimePickerView endDatePicker;

    private ArrayList<DepositQueryResponse.Item> items = new ArrayList<>();

    public static DepositQueryFragment newInstance() {
        return new DepositQueryFragment();
    }

    /**
     * 初始化开始时间选择器
     */
    private void initStartDatePicker() {
        // The picker opens on the current day.
        Calendar selectedDate = Calendar.getInstance();
        // Pre-filled with today, so a search run before any date is picked covers today only.
        mTvSelectStartDate.setText(DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The selectable range is 2000-01-01 to now. If parsing fails, the trace is printed and
        // startDate keeps its current-time value, which narrows the range to today.
        try {
            startDate.setTime(DateUtil.parse("2000-01-01"));
            endDate.setTime(new Date(System.currentTimeMillis()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Choosing a date only rewrites the text field in yyyy-MM-dd form. Nothing is fetched
        // until search. The picker attaches to activity_rootview in this fragment's layout and
        // shows year, month and day columns only, with the range and initial date set above.
        startDatePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                mTvSelectStartDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
            }
        })
                .setDecorView((RelativeLayout) rootView.findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("开始日期")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.txt_555555))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.txt_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSubCalSize(20)
                .setTextColorCenter(getResources().getColor(R.color.txt_252525))
                .setLineSpacingMultiplier(1.8f)
                .setTextColorOut(getResources().getColor(R.color.txt_999999))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }

    /**
     * 初始化结束时间选择器
     */
    private void initEndDatePicker() {
        // Same setup as the start picker, but the result goes to the end-date field.
        Calendar selectedDate = Calendar.getInstance();
        mTvSelectEndDate.setText(DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));


        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        try {
            startDate.setTime(DateUtil.parse("2000-01-01"));
            endDate.setTime(new Date(System.currentTimeMillis()));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The end picker has the same 2000-01-01-to-now range as the start picker. It does not
        // compare its value with the chosen start date.
        endDatePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                mTvSelectEndDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
            }
        })
                .setDecorView((RelativeLayout) rootView.findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("结束日期")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.txt_555555))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.txt_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSubCalSize(20)
                .setTextColorCenter(getResources().getColor(R.color.txt_252525))
                .setLineSpacingMultiplier(1.8f)
                .setTextColorOut(getResources().getColor(R.color.txt_999999))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }


    /**
     * Shared request for both search and paging. pageIndex and totalPages are base-class fields.
     */
    private void loadData() {
        showCancelableLoading();
        ApiClient.get(activity, DepositQueryResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "deposit_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                // The displayed date strings are URL-encoded before being added as parameters.
                params.put("startdate", URLEncoder.encode(mTvSelectStartDate.getText().toString()));
                params.put("enddate", URLEncoder.encode(mTvSelectEndDate.getText().toString()));
                // Search sets this to 1. Other values come from the base class's paging.
                params.put("pageno", pageIndex);
                return params;
            }

            @Override
            public void onError(int errorCode, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
                // Ends the adapter's loading state so a later load-more can still be triggered.
                onLoadError(adapter);
                handleErrorCode(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                hideLoading();
                onLoadStart(adapter);

                DepositQueryResponse response = (DepositQueryResponse) result;

                // A null response skips the count and the data, but onLoadFinished still runs so
                // the load cycle is closed.
                if (response != null) {
                    totalPages = calcPageCount(response.getCount());
                    // addData appends this page to whatever the adapter already holds.
                    adapter.addData(response.getData());
                }

                onLoadFinished(adapter);
            }
        });
    }


    @OnClick({R.id.leftIcon, R.id.tv_select_start_date, R.id.tv_select_end_date, R.id.bt_search})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.tv_select_start_date:
                startDatePicker.show();
                break;
            case R.id.tv_select_end_date:
                endDatePicker.show();
                break;
            case R.id.bt_search:
                // Restarts from the first page for the new date range. Calling loadData() directly
                // skips the updateLoadMoreState step of loadData(boolean).
                pageIndex = 1;
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit_query;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("出入金查询");

        // The adapter is created before setEmptyView, setLoadMoreListener and setAdapter, which
        // all take it.
        adapter = new DepositQueryAdapter(horizontalScrollView1);
        adapter.setEmptyView(createEmptyView());
        addDividerDecoration(0.0f);
        setLoadMoreListener(adapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(new ScrollSyncTouchListener());

        // Both pickers are built here, after the date fields and rootView are available. Each also
        // writes today into its field.
        initStartDatePicker();
        initEndDatePicker();
    }

    @Override
    protected void loadData(boolean refresh) {
        super.loadData(refresh);
        updateLoadMoreState(refresh, adapter);
        loadData();
    }


    // Forwards list touches to the header scroll view so both scroll together
    class ScrollSyncTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            horizontalScrollView1.onTouchEvent(motionEvent);
            // Returning false leaves the event unconsumed, so the list still handles its own
            // vertical scrolling.
            return false;
        }
    }
}
