/*
 * Shows a selectable list of brokers for the area given in the fragment arguments, and lets the
 * user go on to the next registration step once one is chosen. initViews reads the area id and
 * name, builds the adapter and calls loadData, which queries the server with that area id and
 * fills the adapter. Tapping an item only records its position. The commit button refuses to
 * continue while nothing is selected; otherwise it opens a dialog that reports the user's answer
 * back through the shared handler, which passes the chosen broker's id to the next screen.
 */
package com.elvatix.shangyi.ui.fragment.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BrokerResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.DialogHelper;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.activity.account.RegistThirdActivity;
import com.elvatix.shangyi.ui.adapter.BrokerListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

public class RegistSecondFragment extends BaseListFragment {

    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleWrapperLin)
    LinearLayout titleWrapperLin;


    /**
     * Created in initViews; loadData, the click handler and the message handler all dereference
     * it, so it must exist before any of them run.
     */
    private BrokerListAdapter adapter;

    /**
     * Read from the "areaid" argument and sent as the areaid query parameter; stays null when no
     * arguments were given.
     */
    private String areaId;
    /**
     * Used only as the title text, shown as empty when missing.
     */
    private String areaName;

    /**
     * The bundle becomes the fragment arguments, so the area id and name are read back in
     * initViews and survive fragment recreation.
     */
    public static RegistSecondFragment newInstance(Bundle args) {
        RegistSecondFragment fragment = new RegistSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both the back icon and the commit button land here; the branch is chosen by view id.
     */
    @OnClick({R.id.doCommit,R.id.leftIcon})
    void OnClick(View vv) {
        switch (vv.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doCommit:
                // A negative selected position means no item has been tapped yet, so a toast asks
                // for a broker member and no dialog is shown.
                if (adapter.getSelectedPosition() < 0) {
                    ToastUtils.showText(activity, "请选择相应的经纪会员");
                    return;
                }
                // The dialog is given the handler, so its buttons answer through the message codes
                // handled below rather than through a direct callback.
                DialogHelper.showRegistDealDialog(activity, handler);
                break;
        }
    }

    // 对话框回调：8001 进入下一步，9001-9003 打开对应的协议页面
    SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case 8001:
                    bundle = new Bundle();
                    // The selected position was checked to be non-negative before the dialog
                    // opened; the broker id goes to the next screen under the key "brokerid".
                    bundle.putString("brokerid", adapter.getItem(adapter.getSelectedPosition()).getBrokerid());
                    ActivityUtils.startActivityWithBundle(activity, RegistThirdActivity.class, bundle);
                    break;
                case 9001:
                    bundle = new Bundle();
                    // Each agreement code opens the same web view with a url and a title; only the
                    // rule number at the end of the url differs (1, 2, 3).
                    bundle.putString("url", "http://api.exchange.example:18889/getrules/1");
                    bundle.putString("title", "《风险告知书》");
                    ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
                    break;
                case 9002:
                    bundle = new Bundle();
                    bundle.putString("url", "http://api.exchange.example:18889/getrules/2");
                    bundle.putString("title", "《客户须知》");
                    ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
                    break;
                case 9003:
                    bundle = new Bundle();
                    bundle.putString("url", "http://api.exchange.example:18889/getrules/3");
                    bundle.putString("title", "《经纪合同》");
                    ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
                    break;
            }
            // Under the Handler.Callback contract, returning false reports the message as not
            // consumed by this callback.
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registsecond;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        super.loadData(isRefresh);
        // The refresh flag only affects the base class's load-more state; the request below is the
        // same on every call.
        updateLoadMoreState(isRefresh, adapter);
        loadBrokers();
    }

    private void loadBrokers() {
        // The user cannot dismiss this loading indicator; the error path hides it explicitly.
        showUncancelableLoading();
        ApiClient.get(activity, BrokerResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "broker_query");
                params.put("areaid", areaId);
                return params;
            }

            @Override
            public void onError(int ret, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
                // After the server message is shown, the base class puts the list into its error
                // state.
                onLoadError(adapter);
            }

            @Override
            public void onSuccess(Object data) {
                onLoadStart(adapter);
                BrokerResponse resp = (BrokerResponse) data;
                if (resp != null) {
                    // The page count comes from the server's total count through the base class's
                    // calcPageCount.
                    totalPages = calcPageCount(resp.getCount());
                    // A null or empty list leaves the adapter's items as they were instead of
                    // clearing them; on the first load the empty view set in initViews stays
                    // visible.
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        adapter.setNewData(resp.getData());
                    }
                }
                onLoadFinished(adapter);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back_black);
        titleWrapperLin.setBackgroundColor(getResources().getColor(R.color.white));
        titleTv.setTextColor(getResources().getColor(R.color.txt_555555));
        // The arguments are read before the first query is built, so areaId is already set when
        // loadData runs at the end of this method.
        Bundle bundle = getArguments();
        if (bundle != null) {
            areaId = bundle.getString("areaid");
            areaName = bundle.getString("areaname");
            titleTv.setText(StringUtils.emptyIfNull(areaName));
        }
        adapter = new BrokerListAdapter();
        adapter.setEmptyView(createEmptyView());
        addDividerDecoration(0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // A tap only stores the position; nothing is sent until the commit button is
                // pressed.
                adapter.setSelectedPosition(position);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The first load runs as a refresh.
        loadData(true);
    }
}
