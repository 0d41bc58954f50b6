/*
 * Shows one spot-trading good and lets the user place a hang buy or hang sell order on it. A
 * single "a_gooddetail" request fills `detail`. `bindDetail` copies its fields into the header and
 * the order panel, and `buildSections` turns it into the adapter's section list. Arrow buttons
 * move `goodId` to the previous or next entry of the comma-separated `goodList` and reload. The
 * bottom bar picks `dealType` and slides up the order panel. `doBuy` validates the price and shows
 * a confirmation dialog that receives `dialogHandler`, and that handler submits "a_userorder" on
 * message 8004. EventBus is registered in `initViews` and unregistered in `onDestroy`, and a
 * "REFRESH_SPOT_DETAIL" string event triggers a delayed refresh.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.SpotPlatformDetailItemModel;
import com.elvatix.shangyi.model.SpotPlatformDetailSetion;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodDetailResponse;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.DialogHelper;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.me.MySpotHangActivity;
import com.elvatix.shangyi.ui.activity.products.PurchaseActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformHangPurchaseActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformPickOrderActivity;
import com.elvatix.shangyi.ui.adapter.SpotDetailAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现货交易详情
 */
public class SpotPlatformDetailFragment extends BaseListFragment {

    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleTv1)
    TextView titleTv1;
    @BindView(R.id.rightTv)
    TextView rightTv;
    /**
     * Inflated by `createHeader` during `initViews`; `bindDetail` looks up all its price and
     * quantity TextViews here, so it must exist before the first detail arrives.
     */
    private View headerView;
    /**
     * Order panel that `showBottomDialog` and `hideBottomDialog` slide in and out by animating
     * translationY.
     */
    @BindView(R.id.bottomDialog)
    RelativeLayout bottomDialog;
    @BindView(R.id.productNameTv)
    TextView mTvProductName;
    @BindView(R.id.userIdTv)
    TextView mTvUserName;
    /**
     * Price input; `checkAmount` validates it and `submitOrder` sends its text as "price".
     */
    @BindView(R.id.et_money)
    EditText mEtMoney;

    @BindView(R.id.numLin)
    LinearLayout numLin;
    @BindView(R.id.doMinus)
    ImageView doMinus;
    /**
     * Order quantity kept as text; the minus and plus buttons parse it with `Integer.parseInt`,
     * and `submitOrder` sends it as "quant".
     */
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.doAdd)
    ImageView doAdd;
    @BindView(R.id.doBuy)
    TextView doBuy;
    @BindView(R.id.doCancel)
    ImageView doCancel;

    @BindView(R.id.toDetail)
    TextView toDetail;

    /**
     * Bottom bar buttons: bottom1 opens the panel as a buy, bottom2 as a sell, bottom3 opens the
     * pick-order page and bottom4 the user's own hang list.
     */
    @BindView(R.id.bottom1)
    LinearLayout bottom1;
    @BindView(R.id.bottom2)
    LinearLayout bottom2;
    @BindView(R.id.bottom3)
    LinearLayout bottom3;
    @BindView(R.id.bottom4)
    LinearLayout bottom4;

    private SpotDetailAdapter adapter;
    /**
     * Only the initial list given to the adapter in `initViews`; `buildSections` hands the adapter
     * new lists through `setNewData` and does not touch this field.
     */
    private ArrayList<SpotPlatformDetailSetion> sections = new ArrayList<>();

    /**
     * Good currently shown, first taken from the "good_id" argument and later replaced by
     * `switchGood`; every request and the adapter's good id follow it.
     */
    private String goodId;
    /**
     * Comma-separated good ids from the "good_list" argument, giving the order that the front and
     * later arrows walk through.
     */
    private String goodList;
    /**
     * Null until the first successful `loadDetail`, then replaced on each success; the panel,
     * `buildSections`, `bindDetail` and message 8010 all read from it.
     */
    private ActualsGoodDetailResponse.DataEntity detail;

    /**
     * 顺推商品 --> 前一个
     */
    @BindView(R.id.iv_to_front)
    ImageView mIvFront;


    /**
     * 逆推商品 --> 后一个
     */
    @BindView(R.id.iv_to_later)
    ImageView mIvLater;

    /**
     * Stores the caller's bundle as arguments; `initViews` reads "good_id" and "good_list" from
     * it.
     */
    public static SpotPlatformDetailFragment newInstance(Bundle bundle) {

        SpotPlatformDetailFragment fragment = new SpotPlatformDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spotplatformdetail;
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // Runs the base list refresh logic first, then updates the adapter's load-more state, then
        // requests the detail of the current `goodId`.
        super.loadData(pullToRefresh);

        updateLoadMoreState(pullToRefresh, adapter);

        loadDetail();
    }

    /**
     * 1 means hang buy and 2 means hang sell; bottom1 and bottom2 set it before opening the panel,
     * and it flows into the panel styling, the detail page bundle and the order's "bos" parameter.
     */
    private int dealType = 1;

    public void showBottomDialog(){
        // The panel's price limits, name and order come from detail, so it opens only once a
        // loadDetail has succeeded.
        if (detail == null) {
            return;
        }
        // Only the colours and labels differ between the two modes: buy uses the colorPrimary and
        // bb0c38 resources with buy texts, sell uses the 007AFF resources with sell texts.
        if (dealType==1){
            numLin.setBackgroundResource(R.drawable.bg_bb0c38_edge_2);
            mEtMoney.setBackgroundResource(R.drawable.bg_bb0c38_edge_2);
            doMinus.setBackgroundResource(R.color.colorPrimary);
            doAdd.setBackgroundResource(R.color.colorPrimary);
            doBuy.setBackgroundResource(R.drawable.bg_corner_bb0c38_7);
            toDetail.setText("挂买详情");
            doBuy.setText("立即挂买");
        }else if (dealType==2){
            numLin.setBackgroundResource(R.drawable.bg_007aff_edge_2);
            mEtMoney.setBackgroundResource(R.drawable.bg_007aff_edge_2);
            doMinus.setBackgroundResource(R.color.bg_007AFF);
            doAdd.setBackgroundResource(R.color.bg_007AFF);
            doBuy.setBackgroundResource(R.drawable.bg_corner_007aff_7);
            toDetail.setText("挂卖详情");
            doBuy.setText("立即挂卖");
        }
        bottomDialog.setPivotX(bottomDialog.getWidth() / 2);
        bottomDialog.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();

        // `ViewCompat.setY` in `initViews` works by setting translationY, so animating
        // translationY down to 0 brings the panel back to its laid-out position; for a panel 300
        // px tall, it moves from 300 to 0 over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomDialog,
                "translationY", bottomDialog.getHeight(), 0f);

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.play(animator);
        //动画开始
        animatorSet.start();
    }

    /**
     * Leaves translationY at the panel's own height, one panel height below its laid-out position
     * rather than at the screenHeight position that `initViews` used.
     */
    public void hideBottomDialog() {
        bottomDialog.setPivotX(bottomDialog.getWidth() / 2);
        bottomDialog.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();

        // Reverse of showBottomDialog: slides the panel down by its own height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomDialog,
                "translationY",  0f,bottomDialog.getHeight());

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.play(animator);
        //动画开始
        animatorSet.start();


    }

    @Override
    public void initViews() {
        // Arguments are read before anything else because the adapter and the first request both
        // need `goodId`.
        super.initViews();

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodId = bundle.getString("good_id");
            goodList = bundle.getString("good_list");
        }
        //第一步：在需要接受事件所在类中注册
        EventBus.getDefault().register(this);

        setStatusBarPadding();

        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        setRightDrawable(rightTv, R.mipmap.ic_change);

        // Header and empty view are attached before the adapter is set on the RecyclerView, and
        // the adapter must exist before `loadData`, whose steps and callbacks all use it.
        adapter = new SpotDetailAdapter(getActivity(), R.layout.listitem_spotplatformdetail,
                R.layout.listitem_spotplatformdetail_session, sections);
        adapter.setActivity(activity);
        adapter.addHeaderView(createHeader());
        adapter.setEmptyView(createEmptyView());
        mRecyclerView.setAdapter(adapter);

        adapter.setGoodId(goodId);

        // Loads the first detail as a pull-to-refresh.
        loadData(true);

        // Starts the panel at screen height so it stays off-screen until showBottomDialog runs.
        ViewCompat.setY(bottomDialog, screenHeight);

    }

    /**
     * Finds the index of `goodId` in `goodList` and moves one step back when `isFront` is true or
     * one step forward when it is false. Arrow visibility is set for the position being moved to.
     * For the list "a,b,c,d": from b, the front arrow moves to a and hides itself; from c, the
     * later arrow moves to d and hides itself. At either end it only adjusts the arrows and stops
     * without loading, and if `goodId` is not in the list nothing changes.
     */
    private void switchGood(boolean isFront) {

        String goodIds[] = goodList.split(",");
        for (int i = 0; i < goodIds.length; i++) {
            if (goodId.equals(goodIds[i])) {
                if (isFront) {
                    mIvLater.setVisibility(View.VISIBLE);
                    mIvLater.setEnabled(true);
                    // Index 1 is about to become index 0, so the front arrow is hidden at the same
                    // moment as when already at index 0.
                    if (i == 0 || i == 1) {
                        mIvFront.setVisibility(View.INVISIBLE);
                        mIvFront.setEnabled(false);
                    } else {
                        mIvFront.setVisibility(View.VISIBLE);
                        mIvFront.setEnabled(true);
                    }
                    if (i == 0) {
                        break;
                    } else {
                        goodId = goodIds[i-1];

                    }
                } else {
                    mIvFront.setVisibility(View.VISIBLE);
                    mIvFront.setEnabled(true);

                    // Mirrors the front case: moving from the second-last entry reaches the last
                    // one, so the later arrow is hidden for both.
                    if (i == goodIds.length-2 || i == goodIds.length-1) {
                        mIvLater.setVisibility(View.INVISIBLE);
                        mIvLater.setEnabled(false);
                    } else {
                        mIvLater.setVisibility(View.VISIBLE);
                        mIvLater.setEnabled(true);
                    }
                    if (i == goodIds.length-1) {
                        break;
                    } else {
                        goodId = goodIds[i+1];
                    }
                }
                // The adapter gets the new id before the request so that its own loads use the
                // same good as the detail.
                adapter.setGoodId(goodId);
                loadDetail();
                break;
            }
        }
    }

    /**
     * 1 shows history plus the product picture; 2 shows the k-line, the volume chart and the
     * product picture.
     */
    private int sectionMode = 1;

    @OnClick({R.id.leftIcon, R.id.rightTv, R.id.bottom1, R.id.bottom2, R.id.bottom3, R.id.bottom4, R.id.doCancel,
            R.id.doMinus, R.id.doAdd, R.id.toDetail, R.id.doBuy, R.id.iv_to_front, R.id.iv_to_later})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_front:
                switchGood(true);
                break;
            case R.id.iv_to_later:
                switchGood(false);
                break;
            case R.id.bottom1:
                dealType = 1 ;
                showBottomDialog();
                break;
            case R.id.bottom2:
                dealType = 2 ;
                showBottomDialog();
                break;
            case R.id.bottom3:
                Bundle bundle = new Bundle();
                bundle.putString("good_id",goodId);
                // The name is empty until a loadDetail has succeeded.
                bundle.putString("good_name",detail == null ? "" : detail.getGoodname());
                ActivityUtils.startActivityWithBundle(activity, SpotPlatformPickOrderActivity.class, bundle);
                break;
            case R.id.bottom4:
                ActivityUtils.startActivity(activity, MySpotHangActivity.class);
                break;

            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.rightTv:
                // Toggles between the two section layouts and rebuilds them from the already
                // loaded detail without a new request. Before a detail has loaded only the mode
                // changes, and loadDetail builds that layout.
                if (sectionMode == 1) {
                    sectionMode = 2;
                } else {
                    sectionMode = 1;
                }
                if (detail != null) {
                    buildSections();
                }
                break;
            case R.id.doMinus:
                // Floors the quantity at 1: "3" becomes "2", and "1" stays "1".
                int num = Integer.parseInt(numTv.getText().toString());
                if (num > 1) {
                    num--;
                }
                numTv.setText(num + "");
                break;
            case R.id.doAdd:
                // There is no upper bound on the quantity here.
                int num1 = Integer.parseInt(numTv.getText().toString());
                num1++;
                numTv.setText(num1 + "");
                break;
            case R.id.doBuy:
                // Only validates the price and opens the confirmation dialog; the order itself is
                // sent later from `dialogHandler` on message 8004.
                if (checkAmount()) {
                    DialogHelper.showPurchaseConfirmDialog(activity, dealType, detail.getGoodname(), detail.getGoodid(),
                            numTv.getText().toString(), mEtMoney.getText().toString(),dialogHandler, true);
                }
                break;
            case R.id.doCancel:
                hideBottomDialog();
                break;
            case R.id.toDetail:
                // Goes through the handler so it shares the 8010 path, which opens the hang detail
                // page and also hides the panel.
                dialogHandler.sendEmptyMessage(8010);
                break;
        }
    }

    /**
     * Rejects an empty price or a lone ".", then compares the price as a double against the good's
     * order bounds, both of which are inclusive. With bounds 10 and 20, "9.5" is too low, "20"
     * passes and "20.01" is too high. Any failure shows a toast and returns false; the method
     * reads `detail`, so that must already be loaded.
     */
    private boolean checkAmount(){
        String money_str = mEtMoney.getText().toString();
        String message = null;
        if (StringUtils.isEmpty(money_str) || money_str.equals(".")){
            message ="请输入金额";
        }else {
            if (Double.valueOf(money_str) < Double.valueOf(detail.getOrderlowprice())) {
                message ="输入金额低于最低金额";
            }else
            if (Double.valueOf(money_str) > Double.valueOf(detail.getOrderupprice())) {
                message ="输入金额高于最高金额";
            }
        }
        if (StringUtils.isEmpty(message)){
            return  true;
        }else{
            ToastUtils.showText(activity, message);
            return false;
        }
    }

    /**
     * Builds alternating title and content entries: the two-argument constructor makes a title,
     * and the model entries carry a chart dataType (1 history, 2 k-line, 3 volume) or the detail
     * picture URL. The whole list is swapped in with `setNewData`, so calling this again replaces
     * the list and does not append to it.
     */
    private void buildSections() {
        ArrayList<SpotPlatformDetailSetion> sections = new ArrayList<>();
        if (sectionMode == 1) {
            sections.add(new SpotPlatformDetailSetion(true, "历史行情"));
            SpotPlatformDetailItemModel model = new SpotPlatformDetailItemModel();
            model.setDataType(1);
            sections.add(new SpotPlatformDetailSetion(model));
            sections.add(new SpotPlatformDetailSetion(true, "商品详情"));
            SpotPlatformDetailItemModel model1 = new SpotPlatformDetailItemModel();
            model1.setPicUrl(detail.getDetailpic());
            sections.add(new SpotPlatformDetailSetion(model1));
        } else {
            sections.add(new SpotPlatformDetailSetion(true, "k线"));
            SpotPlatformDetailItemModel model = new SpotPlatformDetailItemModel();
            model.setDataType(2);
            sections.add(new SpotPlatformDetailSetion(model));
            sections.add(new SpotPlatformDetailSetion(true, "成交量"));
            SpotPlatformDetailItemModel model2 = new SpotPlatformDetailItemModel();
            model2.setDataType(3);
            sections.add(new SpotPlatformDetailSetion(model2));
            sections.add(new SpotPlatformDetailSetion(true, "商品详情"));
            SpotPlatformDetailItemModel model3 = new SpotPlatformDetailItemModel();
            model3.setPicUrl(detail.getDetailpic());
            sections.add(new SpotPlatformDetailSetion(model3));
        }
        adapter.setNewData(sections);
    }

    /**
     * Sends the user id, session id and current `goodId`; both success and error hide the
     * cancelable loading shown here.
     */
    private void loadDetail() {
        showCancelableLoading();
        ApiClient.get(activity, ActualsGoodDetailResponse.class,
                new NetworkClient.ResultCallback() {
                    @Override
                    public HttpParams configure(HttpParams params) {
                        params.put("method", "a_gooddetail");
                        params.put("userid", UserSession.getUserId());
                        params.put("sessid", UserSession.getSessionId2());
                        params.put("goodid", goodId);
                        return params;
                    }

                    @Override
                    public void onError(int code, String desc, Object data) {
                        hideLoading();
                        ToastUtils.showText(activity, desc);
                        // Error path leaves `detail` and the list as they were and passes the code
                        // to the base class's `handleErrorCode`.
                        handleErrorCode(code);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        // `onLoadStart` and `onLoadFinished` bracket the update, and
                        // `onLoadFinished` still runs when the response is null.
                        onLoadStart(adapter);
                        ActualsGoodDetailResponse res = (ActualsGoodDetailResponse) data;
                        if (res != null) {
                            detail = res.getData();
                            // The adapter gets the new detail and is told to reload both the
                            // k-line data and the minute data before the sections are rebuilt.
                            adapter.setGoodDetail(detail);
                            adapter.notifyDataSetChanged();
                            adapter.setNeedKLoad(true);
                            adapter.setNeedMinuteLoad(true);
                            bindDetail();
                            buildSections();
                        }
                        onLoadFinished(adapter);
                    }
                });
    }

    /**
     * Writes the detail into the title bar, the header and the order panel. It needs `detail` and
     * `headerView` to be non-null and is only called after a successful load.
     */
    private void bindDetail() {
        titleTv.setText(detail.getGoodname());
        titleTv1.setText(detail.getGoodid());

        //判断涨跌
        String upLow = detail.getUplow();
        // A "-" anywhere in the change value marks a fall and colours the six price views
        // txt_4EB40C; an empty or null value counts as a rise and uses colorPrimary.
        if (!StringUtils.isEmpty(upLow) && upLow.contains("-")) {
            //下跌
            ((TextView) headerView.findViewById(R.id.tv_newprice)).setTextColor(getResources().getColor(R.color.txt_4EB40C));
            ((TextView) headerView.findViewById(R.id.tv_uplow)).setTextColor(getResources().getColor(R.color.txt_4EB40C));
            ((TextView) headerView.findViewById(R.id.tv_range)).setTextColor(getResources().getColor(R.color.txt_4EB40C));
            ((TextView) headerView.findViewById(R.id.tv_first)).setTextColor(getResources().getColor(R.color.txt_4EB40C));
            ((TextView) headerView.findViewById(R.id.tv_sellprice)).setTextColor(getResources().getColor(R.color.txt_4EB40C));
            ((TextView) headerView.findViewById(R.id.tv_buyprice)).setTextColor(getResources().getColor(R.color.txt_4EB40C));
        } else {
            //上涨
            ((TextView) headerView.findViewById(R.id.tv_newprice)).setTextColor(getResources().getColor(R.color.colorPrimary));
            ((TextView) headerView.findViewById(R.id.tv_uplow)).setTextColor(getResources().getColor(R.color.colorPrimary));
            ((TextView) headerView.findViewById(R.id.tv_range)).setTextColor(getResources().getColor(R.color.colorPrimary));
            ((TextView) headerView.findViewById(R.id.tv_first)).setTextColor(getResources().getColor(R.color.colorPrimary));
            ((TextView) headerView.findViewById(R.id.tv_sellprice)).setTextColor(getResources().getColor(R.color.colorPrimary));
            ((TextView) headerView.findViewById(R.id.tv_buyprice)).setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        ((TextView) headerView.findViewById(R.id.tv_newprice)).setText(detail.getNewprice());

        ((TextView) headerView.findViewById(R.id.tv_uplow)).setText(detail.getUplow());
        ((TextView) headerView.findViewById(R.id.tv_range)).setText(detail.getRange());
        ((TextView) headerView.findViewById(R.id.tv_first)).setText(detail.getFirst());
        ((TextView) headerView.findViewById(R.id.tv_orderquant)).setText(detail.getOrderquant());

        ((TextView) headerView.findViewById(R.id.tv_donequant)).setText(detail.getDonequant());
        ((TextView) headerView.findViewById(R.id.tv_donemoney)).setText(detail.getDonemoney());
        ((TextView) headerView.findViewById(R.id.tv_actquant)).setText(detail.getActquant());

        ((TextView) headerView.findViewById(R.id.tv_high)).setText(detail.getHigh());
        ((TextView) headerView.findViewById(R.id.tv_sellprice)).setText(detail.getSellprice());
        ((TextView) headerView.findViewById(R.id.tv_low)).setText(detail.getLow());
        ((TextView) headerView.findViewById(R.id.tv_sellquant)).setText(detail.getSellquant());

        ((TextView) headerView.findViewById(R.id.tv_avg)).setText(detail.getAvg());
        ((TextView) headerView.findViewById(R.id.tv_buyprice)).setText(detail.getBuyprice());
        ((TextView) headerView.findViewById(R.id.tv_ystavg)).setText(detail.getYstavg());
        ((TextView) headerView.findViewById(R.id.tv_buyquant)).setText(detail.getBuyquant());

        // The panel shows "name/id", the masked login id, and the allowed price range as a hint,
        // for example "10~20".
        mTvProductName.setText(detail.getGoodname() + "/" + detail.getGoodid());
        mTvUserName.setText("当前登录账号：" + StringUtils.maskUserId(UserSession.getUserId()));
        mEtMoney.setHint(detail.getOrderlowprice() + "~" + detail.getOrderupprice());
    }

    private View createHeader() {
        // Inflated without a parent, so layout params come from the adapter once it is added as a
        // header.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_spotplatform_detail_header, null);
        return headerView;
    }

    /**
     * Receives codes both from `toDetail` and from the confirmation dialog it is passed to. 8010
     * opens the hang detail page with the type, price bounds, available quantity and fee rate and
     * then hides the panel. 8001 and 8002 open PurchaseActivity at index 2 or 3, and 8004 submits
     * the order. Because it returns false, the message is not reported as handled.
     */
    SafeHandler dialogHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 8010:
                    Bundle bundle = new Bundle();
                    bundle.putInt("dealType",dealType);
                    bundle.putString("good_id",goodId);
                    bundle.putString("good_name",detail.getGoodname());
                    bundle.putString("low_price",detail.getOrderlowprice());
                    bundle.putString("up_price",detail.getOrderupprice());
                    bundle.putString("actquant",detail.getActquant());
                    bundle.putString("feerate",detail.getFeerate()); //手续费费率
                    ActivityUtils.startActivityWithBundle(activity, SpotPlatformHangPurchaseActivity.class, bundle);
                    hideBottomDialog();
                    break;
                case 8001:
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("index", 2);
                    ActivityUtils.startActivityWithBundle(activity, PurchaseActivity.class, bundle1);
                    break;
                case 8002:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("index", 3);
                    ActivityUtils.startActivityWithBundle(activity, PurchaseActivity.class, bundle2);
                    break;
                case 8004: //* 确认成交
                    // Any other `dealType` value ignores the confirmation.
                    if ( dealType == 1 || dealType == 2) {
                        submitOrder(dealType);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * The price and quantity are read from the panel inside `configure`, so what is sent is
     * whatever the views hold at that moment.
     */
    private void submitOrder(int bos) {
        ApiClient.get(activity, ActualsGoodOrderResponse.class,
                new NetworkClient.ResultCallback() {
                    @Override
                    public HttpParams configure(HttpParams params) {
                        params.put("method", "a_userorder");
                        params.put("userid", UserSession.getUserId());
                        params.put("sessid", UserSession.getSessionId2());
                        params.put("goodid", goodId);
                        // bos carries dealType: 1 for a hang buy and 2 for a hang sell, matching
                        // the panel set up in showBottomDialog.
                        params.put("bos", bos + "");
                        params.put("price", mEtMoney.getText().toString());
                        params.put("quant", numTv.getText().toString());

                        return params;
                    }

                    @Override
                    public void onError(int code, String desc, Object data) {
                        hideLoading();
                        ToastUtils.showText(activity, desc);
                        handleErrorCode(code);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // On success it shows the server's info text and clears the price; the
                        // quantity and the panel state stay as they were.
                        hideLoading();
                        ActualsGoodOrderResponse res = (ActualsGoodOrderResponse) data;
                        if (res != null) {
                            ToastUtils.showText(activity, res.getInfo());
                            mEtMoney.setText("");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        //第三步：重写onDestroy()方法，反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //第四步：定义处理接收的方法，必须加注解
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {

        // Acts only on the exact string "REFRESH_SPOT_DETAIL", which is delivered on the main
        // thread; any other string event is ignored.
        if(!StringUtils.isEmpty(s)) {
            if (s.equals("REFRESH_SPOT_DETAIL")) {
                // Waits 500 ms on the inherited `messageHandler` before calling `refreshData`.
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }
        }
    }
}
