/*
 * Shows a paged list of the user's booked delivery (Songhuo) appointments and keeps it current.
 * initViews builds the adapter, registers with EventBus and calls loadData(true). loadData lets
 * the base class update its paging and load-more state, then loadBookList fetches the page at
 * pageIndex and appends its items. Tapping a row opens the detail screen for that row, the plus
 * button opens the add screen, and certain EventBus strings trigger a full refresh.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.MybookSonghuoResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.me.AddBookSonghuoActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookSonghuoDetailActivity;
import com.elvatix.shangyi.ui.adapter.BookDeliveryAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBookSonghuoListFragment extends BaseListFragment {

  @BindView(R.id.leftIcon)
  TextView leftIcon;
  @BindView(R.id.titleTv)
  TextView titleTv;
  @BindView(R.id.rightTv)
  TextView rightTv;

  private BookDeliveryAdapter adapter;
  private String goodId;

  public static MyBookSonghuoListFragment newInstance() {
    return new MyBookSonghuoListFragment();
  }

  /**
   * Requests one page, sending the current pageIndex with the user and session ids. On success the
   * response's total count becomes totalPages through calcPageCount. Non-empty data is appended to
   * whatever the adapter already holds rather than replacing it.
   */
  private void loadBookList() {
    ApiClient.get(activity, MybookSonghuoResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "myapt_query");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId());
        params.put("pageno", pageIndex);
        return params;
      }

      @Override
      public void onError(int errorCode, String errorMsg, Object invalidResult) {
        hideLoading();
        ToastUtils.showText(activity, errorMsg);
        onLoadError(adapter);
        handleErrorCode(errorCode);
      }

      @Override
      public void onSuccess(Object result) {
        onLoadStart(adapter);
        MybookSonghuoResponse response = (MybookSonghuoResponse) result;
        // A null response skips both the count and the data, but onLoadFinished still runs, so the
        // adapter's loading state is always closed.
        if (response != null) {
          totalPages = calcPageCount(response.getCount());
          if (response.getData() != null && response.getData().size() > 0) {
            adapter.addData(response.getData());
          }
        }
        onLoadFinished(adapter);
      }
    });
  }

  @OnClick({R.id.leftIcon, R.id.rightTv})
  void OnClick(View v) {
    switch (v.getId()) {
      case R.id.leftIcon:
        activity.finish();
        break;
      case R.id.rightTv:
        ActivityUtils.startActivity(activity, AddBookSonghuoActivity.class);
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mybooksonghuo;
  }

  @Override
  protected void loadData(boolean refresh) {
    // The base class and the load-more state are updated before the request is built, so the
    // pageIndex it sends already reflects the refresh flag.
    super.loadData(refresh);
    updateLoadMoreState(refresh, adapter);
    loadBookList();
  }

  private boolean firstLoad = true;
  private boolean hasLoaded = true;
  private boolean isRefreshing = true;

  @Override
  public void initViews() {
    super.initViews();
    setStatusBarPadding();
    setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
    setRightDrawable(rightTv, R.mipmap.ic_plus_white);
    titleTv.setText("我的预约送货");

    // Registered here and unregistered in onDestroy. EventBus throws if the same subscriber is
    // registered twice, so initViews must not run again before onDestroy.
    EventBus.getDefault().register(this);

    //设置列表内容适配器
    adapter = new BookDeliveryAdapter();
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle arguments = new Bundle();
        // Reads the item through the fragment's typed adapter field, not the listener's untyped
        // parameter, and passes the clicked row's aptno to the detail screen under the key
        // "aptno".
        arguments.putString("aptno", MyBookSonghuoListFragment.this.adapter.getItem(position).getAptno());
        ActivityUtils.startActivityWithBundle(activity, MyBookSonghuoDetailActivity.class,
                arguments);
      }
    });
    adapter.setEmptyView(createEmptyView());
    addDividerDecoration(0.0F);

    setLoadMoreListener(adapter);
    mRecyclerView.setAdapter(adapter);

    // Arguments are optional: newInstance sets none, and without them goodId stays null.
    Bundle bundle = getArguments();
    if (bundle != null) {
      goodId = bundle.getString("goodid");
    }

    loadData(true);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(String event) {
    if (!StringUtils.isEmpty(event)) {
      if (event.equals("REGIST_SUCCESS") || event.equals("LOGIN_SUCCESS")
        || event.equals("REFRESH_BOOK_SONGHUO_LIST")) {
        refreshData();
      }
    }
  }
}
