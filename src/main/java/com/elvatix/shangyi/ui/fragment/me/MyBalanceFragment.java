/*
 * Shows the user's fund summary. initViews sets up the title bar and immediately requests the
 * summary once. On success, each response value is written into its text view, and the out/in
 * amounts are kept so showMoneyOutIn can label them. The back icon closes the activity, and the
 * right title text opens DepositQueryActivity. The request is not repeated unless initViews runs
 * again.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.MyBalance2Response;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.me.DepositQueryActivity;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

/**
 * 我的余额
 */
public class MyBalanceFragment extends BaseFragment {

    /**
     * Filled with dailymoney, the same value that some cells in the grid below also show.
     */
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    /**
     * mTvMoney16 through mTvMoney42 each receive one response field in onSuccess. Some fields feed
     * more than one cell.
     */
    @BindView(R.id.tv_money_16)
    TextView mTvMoney16;
    @BindView(R.id.tv_money_17)
    TextView mTvMoney17;
    @BindView(R.id.tv_money_18)
    TextView mTvMoney18;
    @BindView(R.id.tv_money_19)
    TextView mTvMoney19;
    @BindView(R.id.tv_money_20)
    TextView mTvMoney20;
    @BindView(R.id.tv_money_21)
    TextView mTvMoney21;
    @BindView(R.id.tv_money_22)
    TextView mTvMoney22;
    @BindView(R.id.tv_money_23)
    TextView mTvMoney23;
    @BindView(R.id.tv_money_24)
    TextView mTvMoney24;
    @BindView(R.id.tv_money_25)
    TextView mTvMoney25;
    @BindView(R.id.tv_money_26)
    TextView mTvMoney26;
    @BindView(R.id.tv_money_27)
    TextView mTvMoney27;
    @BindView(R.id.tv_money_28)
    TextView mTvMoney28;
    @BindView(R.id.tv_money_29)
    TextView mTvMoney29;
    @BindView(R.id.tv_money_30)
    TextView mTvMoney30;
    @BindView(R.id.tv_money_31)
    TextView mTvMoney31;
    @BindView(R.id.tv_money_32)
    TextView mTvMoney32;
    @BindView(R.id.tv_money_33)
    TextView mTvMoney33;
    @BindView(R.id.tv_money_34)
    TextView mTvMoney34;
    @BindView(R.id.tv_money_35)
    TextView mTvMoney35;
    @BindView(R.id.tv_money_36)
    TextView mTvMoney36;
    @BindView(R.id.tv_money_37)
    TextView mTvMoney37;
    @BindView(R.id.tv_money_38)
    TextView mTvMoney38;
    @BindView(R.id.tv_money_39)
    TextView mTvMoney39;
    @BindView(R.id.tv_money_40)
    TextView mTvMoney40;
    @BindView(R.id.tv_money_41)
    TextView mTvMoney41;
    @BindView(R.id.tv_money_42)
    TextView mTvMoney42;
    @BindView(R.id.tv_money_in)
    TextView mTvMoneyIn;
    @BindView(R.id.tv_money_out)
    TextView mTvMoneyOut;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    /**
     * These hold the last response values so showMoneyOutIn can fill the 出金/入金 labels.
     */
    private String outFund;
    private String inFund;

    public static MyBalanceFragment newInstance() {
        return new MyBalanceFragment();
    }

    /**
     * Only outFund is checked. When it is empty, both labels keep their layout text, and inFund is
     * printed as it is otherwise.
     */
    private void showMoneyOutIn() {
        if (StringUtils.isEmpty(outFund))
            return;
        mTvMoneyOut.setText("出金：" + outFund);
        mTvMoneyIn.setText("入金：" + inFund);
    }

    /**
     * 我的余额
     */
    private void loadBalance() {
        showCancelableLoading();
        ApiClient.get(activity, MyBalance2Response.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_myfund");
                params.put("userid", UserSession.getUserId());
                // Sends the session id from getSessionId2, while DepositQueryFragment sends
                // getSessionId.
                params.put("sessid", UserSession.getSessionId2());
                return params;
            }

            @Override
            public void onError(int errorCode, String msg, Object data) {
                // On error, no field or view is changed, so earlier values stay on screen.
                hideLoading();
                ToastUtils.showText(activity, msg);
                handleErrorCode(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                // The loading indicator is hidden before the destroyed check, so it closes even
                // when the views are not filled.
                hideLoading();
                // A page already left has no views to fill.
                if (destroyed) {
                    return;
                }

                MyBalance2Response response = (MyBalance2Response) result;
                // A null response leaves every text view unchanged.
                if (response != null) {
                    // These must be set before showMoneyOutIn runs below, which reads them.
                    outFund = response.getOutfund();
                    inFund = response.getInfund();
                    mTvBalance.setText(response.getDailymoney());


                    mTvMoney16.setText(response.getInitfund());
                    mTvMoney17.setText(response.getInfund());
                    mTvMoney18.setText(response.getOutfund());
                    mTvMoney19.setText(response.getBargain_s());
                    mTvMoney20.setText(response.getBargain_b());
                    mTvMoney21.setText(response.getDailyfrozfund());
                    mTvMoney22.setText(response.getDailyactfund());
                    mTvMoney23.setText(response.getQuotefrozfund());
                    mTvMoney24.setText(response.getOtherfrozfund());
                    mTvMoney25.setText(response.getMarginfee());
                    mTvMoney26.setText(response.getFee());
                    mTvMoney27.setText(response.getRegformfee());
                    mTvMoney28.setText(response.getCancelformfee());
                    mTvMoney29.setText(response.getTransformfee());
                    mTvMoney30.setText(response.getDispchformfee());
                    mTvMoney31.setText(response.getOtherfee());
                    mTvMoney32.setText(response.getOtherchange());
                    mTvMoney33.setText(response.getDailymoney());
                    mTvMoney34.setText(response.getDailymoney());
                    mTvMoney35.setText(response.getBargain_s());
                    mTvMoney36.setText(response.getDailydrawmoney());
                    mTvMoney37.setText(response.getDailymoney());
                    mTvMoney38.setText(response.getGoodvalue());
                    mTvMoney39.setText(response.getQuotefrozfund());
                    mTvMoney40.setText(response.getDailyfrozfund());
                    mTvMoney41.setText(response.getHistfrozmoney());
                    mTvMoney42.setText(response.getActright());

                    showMoneyOutIn();
                }
            }
        });
    }


    /**
     * One handler serves both title-bar views.
     */
    @OnClick({R.id.leftIcon, R.id.rightTv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.rightTv:
                // Opens DepositQueryActivity without finishing this page.
                ActivityUtils.startActivity(activity, DepositQueryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_balance;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("我的余额");
        rightTv.setText("出入金查询");
        // Runs after the title bar is set up, so the page is already labelled while the request is
        // in flight.
        loadBalance();
    }
}
