/*
 * Runs one screen for placing a buy order (deal type 1) or a sell order (type 2) on a single good,
 * whose id, name, price bounds, held quantity and fee rate come from the fragment arguments.
 * initViews adds a header to the list holding price and quantity fields, a five-level quote table
 * and balance fields, then starts three requests: balance, the user's holdings and the quote
 * table. Pull-to-refresh repeats those three requests. A shared text watcher and the balance
 * callback both turn the last price text, the fee rate and the balance into a buyable count. The
 * commit button validates the price against the bounds and sends the order, then broadcasts a
 * refresh event and closes the activity.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.MyBalance2Response;
import com.elvatix.shangyi.model.response.actuals.ActualsGetGoodBSResponse;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderResponse;
import com.elvatix.shangyi.model.response.me.MyStockListResponse;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.NumberUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.MyStockListAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class SpotPlatformHangPurchaseFragment extends BaseFragment {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.mSwipeRefreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.bottomMoneyTv)
    TextView bottomMoneyTv;

    private View headerView;
    private MyStockListAdapter adapter;
    /**
     * Backs the adapter's rows. loadStockList clears and refills this same list in place, so the
     * adapter never needs a new reference.
     */
    private ArrayList<MyStockListResponse.Item> stockItems = new ArrayList<MyStockListResponse.Item>();

    @BindView(R.id.doCommit)
    TextView doCommit;
    /**
     * The count label in the header. For buy orders the watcher and the balance callback set it.
     * For sell orders loadStockList sets it.
     */
    private TextView quantTv;
    /**
     * The header's horizontal scroll view, assigned in createHeaderView. Both the adapter and
     * ScrollTouchListener use it, so it must be set before the adapter is built.
     */
    private MyHScrollView scrollView;

    /**
     * 1 means buy. Overwritten from the "dealType" argument. Checks compare against 1 or 2, and
     * the title branch treats any value other than 1 as sell.
     */
    private int dealType = 1; //挂买

    private String goodId;
    private String goodName;
    /**
     * The bounds arrive as strings and are parsed with Double.valueOf only when validateInput
     * runs.
     */
    private String lowPrice;
    private String upPrice;
    private String actQuant;
    /**
     * A fraction added to one to get the cost per unit. For example "0.05" makes each unit cost
     * 1.05 times the price.
     */
    private String feeRate;

    /**
     * Null until the first balance response, and zero when the response has no daily money. In
     * both cases no buyable count is computed.
     */
    BigDecimal availableMoney;
    EditText priceEt;
    /**
     * Last text seen by the price watcher, empty for a lone point. The plus and minus buttons use
     * it for the total instead of re-reading the field.
     */
    String priceInput;

    /**
     * Forwards each touch on the list to the header's scroll view. It returns false so the list
     * still handles the same event for its own scrolling and clicks.
     */
    class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            scrollView.onTouchEvent(event);
            return false;
        }
    }

    /**
     * Keeps the caller's bundle as the fragment arguments; initViews reads it later through
     * getArguments.
     */
    public static SpotPlatformHangPurchaseFragment newInstance(Bundle args) {
        SpotPlatformHangPurchaseFragment fragment = new SpotPlatformHangPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spot_hang;
    }

    /*点击事件*/
    @OnClick({R.id.doCommit,R.id.leftIcon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doCommit:
                // Orders are sent only after validation passes. The empty checks in submitOrder do
                // not return, so this gate is what stops a bad submit.
                if (validateInput()){
                    submitOrder(dealType);
                }
                break;
        }
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);

        Bundle bundle = getArguments();
        if (bundle != null){
            // Bundle.getInt yields 0 when the key is absent, which gets the sell title and button
            // here.
            dealType = bundle.getInt("dealType");
            if (dealType == 1) {
                titleTv.setText("挂买");
            } else {
                titleTv.setText("挂卖");
                doCommit.setText("发布销售");
                doCommit.setBackgroundResource(R.color.bg_007AFF);
            }
            goodId = bundle.getString("good_id");
            goodName = bundle.getString("good_name");
            lowPrice = bundle.getString("low_price");
            upPrice = bundle.getString("up_price");
            actQuant = bundle.getString("actquant");
            feeRate = bundle.getString("feerate");
        }

        // Every load callback calls finishRefresh, so the spinner stops when the first of the
        // three responses arrives, whether it succeeded or failed.
        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).
                setSpinnerStyle(SpinnerStyle.Scale).setPrimaryColorId(R.color.bg_e7e7e7).setAccentColorId(R.color.txt_a8a8a8));
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadBalance();
                loadStockList();
                loadBuySellInfo();
            }
        });
        // The list's touches drive the header's horizontal scroll view as well.
        listView.setOnTouchListener(new ScrollTouchListener());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // The header is added as not selectable. It must be created before the adapter, because
        // createHeaderView assigns scrollView and the adapter constructor takes it.
        listView.addHeaderView(createHeaderView(),null,false);
        adapter = new MyStockListAdapter(activity, stockItems, scrollView);
        listView.setAdapter(adapter);

        // The initial load. The three requests run independently, and each one shows and hides the
        // loading indicator.
        loadBalance();
        loadStockList();
        loadBuySellInfo();
    }

    private View createHeaderView() {
        // Inflated with no parent, and kept in a field because every callback later looks up its
        // views through headerView.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_spot_hang_header,null);
        scrollView = headerView.findViewById(R.id.horizontalScrollView1);

        ((TextView) headerView.findViewById(R.id.tv_product_name)).setText(goodName);
        priceEt = headerView.findViewById(R.id.et_buy_price);
        // Declared final so the watcher and both button listeners can read the quantity field.
        final EditText numEt = headerView.findViewById(R.id.et_buy_num);
        // The price watcher also watches the quantity, so a typed quantity recomputes the total.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the price field rather than s, because this watcher also fires for
                // quantity edits, where s would be the quantity.
                priceInput = priceEt.getText().toString();
                // A lone point, as typing ".5" begins, is no price yet.
                if (priceInput.equals(".")) {
                    priceInput = "";
                }
                if (!StringUtils.isEmpty(priceInput)){
                    BigDecimal priceDecimal =new BigDecimal(priceInput);
                    // An empty quantity shows a zero total. A price alone is still enough to
                    // recompute the buyable count below.
                    String numStr = numEt.getText().toString().trim();
                    if (StringUtils.isEmpty(numStr)){
                        bottomMoneyTv.setText("合计：￥0.00");
                    } else {
                        int num = Integer.parseInt(numStr);
                        // For example, price "2.5" and quantity "4" give 10.0, which
                        // NumberUtils.formatNumber renders after the label.
                        BigDecimal totalDecimal = priceDecimal.multiply(new BigDecimal(num));
                        bottomMoneyTv.setText("合计：￥"+NumberUtils.formatNumber(totalDecimal.doubleValue()));
                    }

                    // Computed only for buy orders with a known positive balance. In every other
                    // case the label keeps its previous text.
                    if ((availableMoney != null) && (availableMoney.doubleValue() > 0) && (dealType ==1)){
                        BigDecimal cost = priceDecimal;
                        if (!StringUtils.isEmpty(feeRate)){
                            cost = priceDecimal.multiply((new BigDecimal(feeRate)).add(BigDecimal.ONE));
                        }
                        // a zero price (e.g. while typing "0.5") cannot be divided by
                        if (cost.signum() != 0) {
                            // The division keeps one decimal rounded down, and the int cast then
                            // drops it. For example, a balance of 1000, price 9.5 and fee rate
                            // 0.05 give a cost of 9.975 and 1000 / 9.975 = 100.2, so the label
                            // shows 100.
                            double quant = availableMoney.divide(cost,1,RoundingMode.FLOOR).doubleValue();
                            int quantInt = (int)quant;
                            quantTv.setText("可买数量 "+ quantInt);
                        }
                    }
                }
            }
        };
        // Both fields share one watcher, so editing either one recomputes the total and the count
        // from both fields' current text.
        priceEt.addTextChangedListener(totalWatcher);
        numEt.addTextChangedListener(totalWatcher);

        // The hint shows the allowed range, which is the same range validateInput enforces.
        priceEt.setHint(lowPrice + "~" + upPrice);
        if (dealType == 2){
            numEt.setHint("输入销售量");
        }
        ImageView doMinus2 = headerView.findViewById(R.id.doMinus2);
        ImageView doAdd2 = headerView.findViewById(R.id.doAdd2);
        doMinus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is left unchanged by minus. Plus, by contrast, starts an empty
                // field at 1.
                String numStr = numEt.getText().toString().trim();
                if (!StringUtils.isEmpty(numStr)) {
                    int num = Integer.parseInt(numStr);
                    // A zero quantity stays at zero, so the field never goes negative through this
                    // button.
                    if (num <= 0) {
                        numEt.setText("0");
                        bottomMoneyTv.setText("合计：￥0.00");
                    } else {
                        num = num - 1;
                        // setText also fires the shared watcher, which recomputes the total from
                        // the field text. The explicit update below uses priceInput, which the
                        // watcher has just refreshed.
                        numEt.setText(String.valueOf(num));
                        // With no price yet, the total label is left as it was.
                        if (!StringUtils.isEmpty(priceInput)) {
                            BigDecimal priceDecimal = new BigDecimal(priceInput);
                            BigDecimal totalDecimal = priceDecimal.multiply(new BigDecimal(num));
                            bottomMoneyTv.setText("合计：￥" + NumberUtils.formatNumber(totalDecimal.doubleValue()));
                        }
                    }
                }
            }

        });
        doAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String numStr = numEt.getText().toString().trim();
                if (!StringUtils.isEmpty(numStr)) {
                    int num = Integer.parseInt(numStr);
                    // For example, "3" becomes "4" and the total becomes price × 4.
                    num = num + 1;
                    numEt.setText(String.valueOf(num));
                    if (!StringUtils.isEmpty(priceInput)) {
                        BigDecimal priceDecimal = new BigDecimal(priceInput);
                        BigDecimal totalDecimal = priceDecimal.multiply(new BigDecimal(num));
                        bottomMoneyTv.setText("合计：￥" + NumberUtils.formatNumber(totalDecimal.doubleValue()));
                    }
                } else {
                    // An empty field starts at 1, so the total equals the price.
                    numEt.setText("1");
                    if (!StringUtils.isEmpty(priceInput)) {
                        BigDecimal priceDecimal = new BigDecimal(priceInput);
                        BigDecimal totalDecimal = priceDecimal.multiply(BigDecimal.ONE);
                        bottomMoneyTv.setText("合计：￥" + NumberUtils.formatNumber(totalDecimal.doubleValue()));
                    }
                }
            }

        });
        quantTv = headerView.findViewById(R.id.totalquantTv);
        // This is the initial label only. The count is appended later by the balance, watcher or
        // holdings code.
        quantTv.setText((dealType == 2) ? "可售数量 " : "可买数量 ");

        return headerView;
    }

    private void submitOrder(final int bosType){
        // Reads the fields again by id instead of using cached values. The texts are captured as
        // final values for the request callback.
        final String quant = ((EditText) headerView.findViewById(R.id.et_buy_num)).getText().toString();
        final String price = ((EditText) headerView.findViewById(R.id.et_buy_price)).getText().toString();
        if (StringUtils.isEmpty(quant)){
            ToastUtils.showText(activity, "请输入购买数量");
        }
        if (StringUtils.isEmpty(price)){
            ToastUtils.showText(activity, "请输入购买金额");
        }

        ApiClient.get(activity, ActualsGoodOrderResponse.class,new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_userorder");
                params.put("userid", UserSession.getUserId());
                params.put("sessid",UserSession.getSessionId2());
                params.put("goodid", goodId);
                // The deal type is sent as the order side, so a sell screen sends 2.
                params.put("bos", bosType +"");
                params.put("price", price);
                params.put("quant", quant);
                return params;
            }

            @Override
            public void onError(int code, String message, Object data) {
                hideLoading();
                ToastUtils.showText(activity, message);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                ActualsGoodOrderResponse res = (ActualsGoodOrderResponse) data;
                if (res != null){
                    ToastUtils.showText(activity, res.getInfo());
                }
                // Posts a plain string on the default EventBus so subscribers watching for that
                // string can reload. The activity is then closed even if the response body is
                // null.
                EventBus.getDefault().post("REFRESH_SPOT_DETAIL");
                activity.finish();
            }
        });
    }

    /**
     * Checks run in a fixed order, and only the first failing one is toasted: empty price or a
     * lone point, below lowPrice, above upPrice, then empty quantity. For example, with bounds 10
     * and 20, "9.5" gives the below-minimum tip. The quantity is checked only for emptiness.
     */
    private boolean validateInput(){
        String quant = ((EditText) headerView.findViewById(R.id.et_buy_num)).getText().toString();
        String price = ((EditText) headerView.findViewById(R.id.et_buy_price)).getText().toString();

        String tip = null;
        if (StringUtils.isEmpty(price) || price.equals(".")) {
            tip = "请输入金额";
        } else if (Double.valueOf(price) <  Double.valueOf(lowPrice)){
            tip = "输入金额低于最低金额";
        } else if (Double.valueOf(price) >  Double.valueOf(upPrice)){
            tip = "输入金额高于最高金额";
        } else if (StringUtils.isEmpty(quant)) {
            tip = "请输入份额";
        }

        if (StringUtils.isEmpty(tip)){
            return true;
        } else{
            ToastUtils.showText(activity, tip);
            return false;
        }
    }

    private void loadBalance(){
        showCancelableLoading();
        ApiClient.get(activity, MyBalance2Response.class,new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                // Fetches the user's funds. The daily money value fills two header fields and also
                // becomes the spending limit.
                params.put("method", "a_myfund");
                params.put("userid", UserSession.getUserId());
                params.put("sessid",UserSession.getSessionId2());
                return params;
            }

            @Override
            public void onError(int code, String message, Object data) {
                if (mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ToastUtils.showText(activity, message);
            }

            @Override
            public void onSuccess(Object data) {
                if (mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.finishRefresh();
                }

                hideLoading();
                MyBalance2Response res = (MyBalance2Response) data;
                if (res != null){
                    ((TextView) headerView.findViewById(R.id.tv_dailymoney)).setText(res.getDailymoney());
                    ((TextView) headerView.findViewById(R.id.tv_goodvalue)).setText(res.getGoodvalue());
                    ((TextView) headerView.findViewById(R.id.tv_dailydrawmoney)).setText(res.getDailydrawmoney());
                    ((TextView) headerView.findViewById(R.id.tv_whole_money)).setText(res.getDailymoney());

                    // An empty balance is treated as zero. For buy orders the count shows 0.
                    if (StringUtils.isEmpty(res.getDailymoney())){
                        availableMoney = BigDecimal.ZERO;
                        // A sell order's label shows the sellable holding instead.
                        if (dealType == 1) {
                            quantTv.setText("可买数量 "+"0");
                        }
                    } else {
                        // Once the balance is set, later price edits in the watcher use it
                        // directly.
                        availableMoney = new BigDecimal(res.getDailymoney());
                        // The price may be typed before the balance response arrives, so the
                        // buyable quantity of a buy order is recomputed here from the last price
                        // text.
                        if (!StringUtils.isEmpty(priceInput)){
                            if ((availableMoney != null) && (availableMoney.doubleValue() > 0) && (dealType ==1)){
                                BigDecimal price = new BigDecimal(priceInput);
                                BigDecimal cost = price;
                                if (!StringUtils.isEmpty(feeRate)){
                                    cost = price.multiply((new BigDecimal(feeRate)).add(BigDecimal.ONE));
                                }
                                // Same zero guard and rounding as the watcher. A price of "0"
                                // would make the cost zero, so the count is skipped.
                                if (cost.signum() != 0) {
                                    double quant = availableMoney.divide(cost,1,RoundingMode.FLOOR).doubleValue();
                                    int quantInt = (int)quant;
                                    quantTv.setText("可买数量 "+ quantInt);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /*获取买卖五档数据*/
    private void loadBuySellInfo() {
        // Fills the quote table. Sell levels are written from 5 down to 1 and buy levels from 1 up
        // to 5, one price and one quantity per level.
        showCancelableLoading();
        ApiClient.get(activity, ActualsGetGoodBSResponse.class,new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_getgoodbs5");
                params.put("userid", UserSession.getUserId());
                params.put("sessid",UserSession.getSessionId2());
                params.put("goodid", goodId);
                return params;
            }

            @Override
            public void onError(int code, String message, Object data) {
                if (mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ToastUtils.showText(activity, message);
            }

            @Override
            public void onSuccess(Object data) {
                if (mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ActualsGetGoodBSResponse res = (ActualsGetGoodBSResponse) data;
                if (res != null){
                    ActualsGetGoodBSResponse.DataEntity entity = res.getData();
                    ((TextView) headerView.findViewById(R.id.tv_good_sprice5)).setText(entity.getSprice5());
                    ((TextView) headerView.findViewById(R.id.tv_good_squant5)).setText(entity.getSquant5());
                    ((TextView) headerView.findViewById(R.id.tv_good_sprice4)).setText(entity.getSprice4());
                    ((TextView) headerView.findViewById(R.id.tv_good_squant4)).setText(entity.getSquant4());
                    ((TextView) headerView.findViewById(R.id.tv_good_sprice3)).setText(entity.getSprice3());
                    ((TextView) headerView.findViewById(R.id.tv_good_squant3)).setText(entity.getSquant3());
                    ((TextView) headerView.findViewById(R.id.tv_good_sprice2)).setText(entity.getSprice2());
                    ((TextView) headerView.findViewById(R.id.tv_good_squant2)).setText(entity.getSquant2());
                    ((TextView) headerView.findViewById(R.id.tv_good_sprice1)).setText(entity.getSprice1());
                    ((TextView) headerView.findViewById(R.id.tv_good_squant1)).setText(entity.getSquant1());

                    ((TextView) headerView.findViewById(R.id.tv_good_bprice1)).setText(entity.getBprice1());
                    ((TextView) headerView.findViewById(R.id.tv_good_bquant1)).setText(entity.getBquant1());
                    ((TextView) headerView.findViewById(R.id.tv_good_bprice2)).setText(entity.getBprice2());
                    ((TextView) headerView.findViewById(R.id.tv_good_bquant2)).setText(entity.getBquant2());
                    ((TextView) headerView.findViewById(R.id.tv_good_bprice3)).setText(entity.getBprice3());
                    ((TextView) headerView.findViewById(R.id.tv_good_bquant3)).setText(entity.getBquant3());
                    ((TextView) headerView.findViewById(R.id.tv_good_bprice4)).setText(entity.getBprice4());
                    ((TextView) headerView.findViewById(R.id.tv_good_bquant4)).setText(entity.getBquant4());
                    ((TextView) headerView.findViewById(R.id.tv_good_bprice5)).setText(entity.getBprice5());
                    ((TextView) headerView.findViewById(R.id.tv_good_bquant5)).setText(entity.getBquant5());
                }
            }
        });
    }

    private void loadStockList() {
        showCancelableLoading();
        ApiClient.get(activity, MyStockListResponse.class,new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                // Fetches the user's holdings. It fills the list and, for sell orders, the
                // sellable count.
                params.put("method", "a_mygoods");
                params.put("userid", UserSession.getUserId());
                params.put("sessid",UserSession.getSessionId2());
                return params;
            }

            @Override
            public void onError(int code, String message, Object data) {
                if (mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                ToastUtils.showText(activity, message);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object data) {
                if (mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.finishRefresh();
                }
                hideLoading();
                MyStockListResponse res = (MyStockListResponse) data;
                if (res != null){
                    // Clear, addAll and notify keep the adapter and stockItems in sync on every
                    // refresh.
                    stockItems.clear();
                    stockItems.addAll(res.getData());
                    adapter.notifyDataSetChanged();

                    if (dealType == 2){
                        boolean foundSellableStock =false;
                        // Stops at the first holding whose good id matches. Its held quantity is
                        // shown through StringUtils.formatQuantity.
                        for (int i=0; i<res.getData().size(); i++){
                            String listGoodId = res.getData().get(i).getGoodid();
                            if (goodId.equals(listGoodId)){
                                quantTv.setText("可售数量 "+ StringUtils.formatQuantity(res.getData().get(i).getActquant()));
                                foundSellableStock =true;
                                break;
                            }
                        }
                        // With no matching holding, the count shows a dash rather than zero.
                        if (!foundSellableStock){
                            quantTv.setText("可售数量 -");
                        }
                    }
                }
            }
        });
    }


}
