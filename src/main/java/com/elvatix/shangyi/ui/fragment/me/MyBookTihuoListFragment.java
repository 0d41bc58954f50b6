/*
 * Shows a paged list of the user's pickup (Tihuo) registrations and runs the follow-up actions on
 * each one. initViews sets up the adapter and loads the first page through loadData and
 * loadRegForm. Pressing a button in a row stores that row in selectedPosition, then either opens a
 * DialogHelper dialog that later posts a Message to handler, or starts the fee request.
 * handleMessage dispatches on message.what to one of the server calls. Most of these calls read
 * the item at selectedPosition, and on success they show the server's reply and reload the list.
 * EventBus strings can also force a reload.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.CommitPeisongItem;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.MybookTihuoResponse;
import com.elvatix.shangyi.model.response.PeisongfeeResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.DialogHelper;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.me.DeliveryOrderRegisterActivity;
import com.elvatix.shangyi.ui.adapter.BookPickupAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBookTihuoListFragment extends BaseListFragment {

  @BindView(R.id.leftIcon)
  TextView leftIcon;
  @BindView(R.id.titleTv)
  TextView titleTv;
  @BindView(R.id.rightTv)
  TextView rightTv;

  private BookPickupAdapter adapter;
  /**
   * Index of the row whose button was last pressed. It is set before any dialog opens and read
   * later, when the dialog's result arrives, by requests that build their parameters from
   * adapter.getItem(selectedPosition). It names the intended row only while the list has not been
   * reloaded since the click.
   */
  private int selectedPosition;

  //处理对话框发回的消息
  SafeHandler handler = new SafeHandler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message message) {
      switch (message.what) {
        case 4001:
          // For 4001, obj carries the entered password as a String. A null or empty value sends
          // nothing.
          String password = (String) message.obj;
          if (!StringUtils.isEmpty(password)) {
            setFormPassword(password);
          }
          break;
        case 8001:
          cancelRegForm();
          break;
        case 1004:
          break;
        case 9001:
          // For 9001, obj carries the filled-in delivery form as a CommitPeisongItem. A null obj
          // is ignored.
          CommitPeisongItem commitItem = (CommitPeisongItem) message.obj;
          if (commitItem != null) {
            sendExpress(commitItem);
          }
          break;
        case 5002:
          confirmExpress();
          break;
        case 5001:
          cancelExpress();
          break;
      }
      return false;
    }
  });

  /**
   * Submits the delivery form: every field, including the bill id, comes from commitItem, so
   * unlike the other actions this one does not read selectedPosition. On success it dismisses the
   * open dialog through DialogHelper and reloads the list. On failure it only shows the error and
   * leaves the dialog as it is.
   */
  private void sendExpress(final CommitPeisongItem commitItem) {
    showCancelableLoading();
    ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "a_sendexpress");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId3());
        params.put("billid", commitItem.getBillid());
        params.put("name", commitItem.getName());
        params.put("sex", commitItem.getSex());
        params.put("id", commitItem.getId());
        params.put("phone", commitItem.getPhone());
        params.put("code", commitItem.getCode());
        params.put("addr", commitItem.getAddr());
        params.put("company", commitItem.getCompany());
        return params;
      }

      @Override
      public void onError(int errorCode, String errorMsg, Object invalidResult) {
        hideLoading();
        ToastUtils.showText(activity, errorMsg);
        handleErrorCode(errorCode);
      }

      @Override
      public void onSuccess(Object result) {
        hideLoading();
        BaseResponse response = (BaseResponse) result;
        if (response != null) {
          ToastUtils.showText(activity, response.getInfo());
        }
        //关闭对话框
        DialogHelper.dismissDialog();

        //刷新列表
        refreshData();
      }
    });
  }

  /**
   * The handler receives only one string, so the same value fills both passwd and cpasswd. The
   * billid, goodid and realquant are taken from the row at selectedPosition when the request is
   * built.
   */
  private void setFormPassword(final String password) {
    showCancelableLoading();
    ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "a_setformpwd");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId3());
        params.put("billid", adapter.getItem(selectedPosition).getBillid());
        params.put("goodid", adapter.getItem(selectedPosition).getGoodid());
        params.put("realquant", adapter.getItem(selectedPosition).getRealquant());
        params.put("passwd", password);
        params.put("cpasswd", password);
        return params;
      }

      @Override
      public void onError(int errorCode, String errorMsg, Object invalidResult) {
        hideLoading();
        ToastUtils.showText(activity, errorMsg);
        handleErrorCode(errorCode);
      }

      @Override
      public void onSuccess(Object result) {
        hideLoading();
        BaseResponse response = (BaseResponse) result;
        if (response != null) {
          ToastUtils.showText(activity, response.getInfo());
        }
        refreshData();
      }
    });
  }

  public static MyBookTihuoListFragment newInstance() {
    return new MyBookTihuoListFragment();
  }

  /**
   * Asks the server for the fee of the selected row's bill. Both dialogs opened from here are
   * given handler, so any answer the user gives comes back as a Message.
   */
  private void loadFee() {
    showCancelableLoading();
    ApiClient.get(activity, PeisongfeeResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "a_getformfee");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId3());
        params.put("billid", adapter.getItem(selectedPosition).getBillid());
        return params;
      }

      @Override
      public void onError(int errorCode, String errorMsg, Object invalidResult) {
        hideLoading();
        // A failure that has a message opens the waiting dialog showing that text instead of a
        // toast. A failure without a message shows nothing, though the error code is still
        // handled.
        if (!StringUtils.isEmpty(errorMsg)) {
          DialogHelper.showWaitPeisongFeeDialog(activity, errorMsg, handler);
        }
        handleErrorCode(errorCode);
      }

      @Override
      public void onSuccess(Object result) {
        hideLoading();
        PeisongfeeResponse response = (PeisongfeeResponse) result;
        if (response != null && response.getData() != null) {
          // For example, fee "12" opens the confirmation dialog with the selected item and "12". A
          // null or empty fee, or missing data, opens no dialog at all.
          if (!StringUtils.isEmpty(response.getData().getFee())) {
            DialogHelper.showPeisongFeeConfirmDialog(activity, adapter.getItem(selectedPosition),
              response.getData().getFee(), handler);
          }
        }
      }
    });
  }

  /**
   * Reached through message 5002. Confirms delivery for the selected row, sending its billid,
   * goodid and realquant, then reloads the list on success.
   */
  private void confirmExpress() {
    showCancelableLoading();
    ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "a_confirmexpress");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId3());
        params.put("billid", adapter.getItem(selectedPosition).getBillid());
        params.put("goodid", adapter.getItem(selectedPosition).getGoodid());
        params.put("realquant", adapter.getItem(selectedPosition).getRealquant());
        return params;
      }

      @Override
      public void onError(int errorCode, String errorMsg, Object invalidResult) {
        hideLoading();
        ToastUtils.showText(activity, errorMsg);
        handleErrorCode(errorCode);
      }

      @Override
      public void onSuccess(Object result) {
        hideLoading();
        BaseResponse response = (BaseResponse) result;
        if (response != null) {
          ToastUtils.showText(activity, response.getInfo());
        }
        refreshData();
      }
    });
  }

  /**
   * Reached through message 5001. Only the selected row's billid is sent, and the list is reloaded
   * on success.
   */
  private void cancelExpress() {
    showCancelableLoading();
    ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "a_cancelexpress");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId3());
        params.put("billid", adapter.getItem(selectedPosition).getBillid());
        return params;
      }

      @Override
      public void onError(int errorCode, String errorMsg, Object invalidResult) {
        hideLoading();
        ToastUtils.showText(activity, errorMsg);
        handleErrorCode(errorCode);
      }

      @Override
      public void onSuccess(Object result) {
        hideLoading();
        BaseResponse response = (BaseResponse) result;
        if (response != null) {
          ToastUtils.showText(activity, response.getInfo());
        }
        refreshData();
      }
    });
  }

  /**
   * Reached through message 8001, after the unregister dialog opened from btn1. Sends the selected
   * row's billid and reloads the list on success.
   */
  private void cancelRegForm() {
    showCancelableLoading();
    ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "a_cancelregform");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId3());
        params.put("billid", adapter.getItem(selectedPosition).getBillid());
        return params;
      }

      @Override
      public void onError(int errorCode, String errorMsg, Object invalidResult) {
        hideLoading();
        ToastUtils.showText(activity, errorMsg);
        handleErrorCode(errorCode);
      }

      @Override
      public void onSuccess(Object result) {
        hideLoading();
        BaseResponse response = (BaseResponse) result;
        if (response != null) {
          ToastUtils.showText(activity, response.getInfo());
        }
        refreshData();
      }
    });
  }

  /**
   * Loads the page at pageIndex. Unlike the action requests, a failure here also reports to the
   * adapter through onLoadError, so the list's load state reflects the failed page.
   */
  private void loadRegForm() {
    showCancelableLoading();
    ApiClient.get(activity, MybookTihuoResponse.class, new NetworkClient.ResultCallback() {

      @Override
      public HttpParams configure(HttpParams params) {
        params.put("method", "a_getregform");
        params.put("userid", UserSession.getUserId());
        params.put("sessid", UserSession.getSessionId3());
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
        hideLoading();
        // onLoadStart and onLoadFinished bracket the append. A null response or empty data still
        // reaches onLoadFinished, and totalPages is recomputed from the response's count on every
        // successful page.
        onLoadStart(adapter);
        MybookTihuoResponse response = (MybookTihuoResponse) result;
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
        ActivityUtils.startActivity(activity, DeliveryOrderRegisterActivity.class);
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mybooktihuo;
  }

  @Override
  protected void loadData(boolean refresh) {
    // The base class and the load-more state are updated before loadRegForm builds its request
    // with pageIndex.
    super.loadData(refresh);
    updateLoadMoreState(refresh, adapter);
    loadRegForm();
  }

  @Override
  public void initViews() {
    super.initViews();

    setStatusBarPadding();
    setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
    setRightDrawable(rightTv, R.mipmap.ic_plus_white);
    titleTv.setText("我的预约提货");

    // Paired with the unregister in onDestroy; registering the same subscriber twice makes
    // EventBus throw.
    EventBus.getDefault().register(this);

    //设置列表内容适配器
    adapter = new BookPickupAdapter();
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch, so every dialog result and request that follows refers to this
        // row.
        selectedPosition = position;
        switch (view.getId()){
          // The unregister confirmation dialog posts its result to handler; message 8001 leads to
          // cancelRegForm.
          case R.id.btn1:
            DialogHelper.showUnregistConfirmDialog(activity, MyBookTihuoListFragment.this.adapter.getItem(position), handler);
            break;
          case R.id.btn2:
            // The row's state picks the action. "0" opens the delivery info dialog and "4" starts
            // loadFee. Any other value, or an empty state, does nothing.
            String state = MyBookTihuoListFragment.this.adapter.getItem(position).getState();
            if (!StringUtils.isEmpty(state)) {
              if (state.equals("0")) {
                DialogHelper.showDistributionInfoDialog(activity, MyBookTihuoListFragment.this.adapter.getItem(position), handler);
              } else if (state.equals("4")) {
                loadFee();
              }
            }
            break;
          case R.id.btn3:
            // Only state "0" opens the password dialog, which receives the row's bill id. Its
            // password comes back as message 4001.
            String state3 = MyBookTihuoListFragment.this.adapter.getItem(position).getState();
            if (!StringUtils.isEmpty(state3)) {
              if (state3.equals("0")) {
                DialogHelper.showTihuoPasswordDialog(activity, MyBookTihuoListFragment.this.adapter.getItem(position).getBillid(), handler);
              }
            }
            break;
        }
      }
    });
    adapter.setEmptyView(createEmptyView());
    addDividerDecoration(0.0F);

    setLoadMoreListener(adapter);
    mRecyclerView.setAdapter(adapter);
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
        || event.equals("REFRESH_TIHUOLIST")) {
        refreshData();
      }
    }
  }
}
