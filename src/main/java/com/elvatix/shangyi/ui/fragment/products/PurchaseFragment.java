/*
 * Trades one good on a screen whose layout and actions depend on the page type passed in the
 * arguments. Types 1 and 4 act on an existing offer row: the user enters only a quantity and the
 * price comes from that row. Types 2 and 3 publish a new offer with an editable price and
 * quantity. initViews reads the arguments, builds the matching header and fires three independent
 * requests; the detail reply fills the header, sets the step sizes and fee and margin amounts, and
 * then starts the balance request, which turns those amounts into a maximum quantity. The commit
 * button validates input and opens a confirm dialog, and the dialog's handler message starts one
 * of two submit requests; each posts a refresh event and closes the activity.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.ProductDetailSetion;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.DealInformationResponse;
import com.elvatix.shangyi.model.response.GoodQuotResponse;
import com.elvatix.shangyi.model.response.MyBalanceResponse;
import com.elvatix.shangyi.model.response.ProductDetailResponse;
import com.elvatix.shangyi.model.response.ProductDetailSubItem;
import com.elvatix.shangyi.tool.DialogHelper;
import com.elvatix.shangyi.tool.NumberUtils;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.adapter.ProductDetailAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PurchaseFragment extends BaseListFragment {


    /**
     * Bound by ButterKnife from the fragment layout; initViews changes the commit button's text
     * and background and the title per page type.
     */
    @BindView(R.id.doCommit)
    TextView doCommit;
    @BindView(R.id.titleTv)
    TextView titleTv;

    /**
     * These header widgets are created in createHeaderView, so which of them are non-null depends
     * on the page type. nameTv and priceEdit exist only for types 2 and 3; proNameTv, codeTv,
     * breedNameTv, unitTv and maxHoldTv exist only for types 1 and 4. bindProductDetail touches
     * each one only under the matching page-type check.
     */
    private EditText quantEdit, priceEdit;
    private TextView nameTv;

    TextView impDateTv, delivDateTv, proNameTv, feeTv, guaranteeTv, dlvAddrTv, dlvScaleTv;

    TextView totalMoneyTv, totalQuantTv;

    TextView codeTv, breedNameTv;
    private TextView maxHoldTv;

    private TextView unitTv;

    TextView sellerNameTv, publishTimeTv, sellMoneyTv;

    /**
     * Shows the running total that the text watchers recompute on every edit.
     */
    @BindView(R.id.bottomMoneyTv)
    TextView bottomMoneyTv;

    @BindView(R.id.leftIcon)
    TextView leftIcon;


    /**
     * Both come from the arguments ("goodid" and "data"). detailItem is the offer row the user
     * picked, and it supplies the price and order number for types 1 and 4.
     */
    private String goodId;
    /**
     * Last replies of the detail and deal-history requests. Each reply callback checks for the
     * other, so the list ends up built from both whichever arrives last.
     */
    ProductDetailResponse productDetail;
    private ProductDetailSubItem detailItem;
    DealInformationResponse dealInfo;


    /**
     * Read from the "index" argument as 1 to 4. Any other value, including 0 when there is no
     * bundle, gets a plain header with no views bound.
     */
    private int pageType;
    /**
     * Step sizes for the plus and minus buttons, set only in bindProductDetail. Until the detail
     * arrives, stepQuant is 0, so the quantity buttons change nothing, and stepPrice is null.
     */
    private int stepQuant;
    private BigDecimal stepPrice;

    /** Zero until bindProductDetail reads them from a detail with data. */
    private BigDecimal feeAmount = BigDecimal.ZERO, marginAmount = BigDecimal.ZERO;

    private ProductDetailAdapter adapter;
    /**
     * Initial empty backing list for the adapter; later lists replace it through setNewData.
     */
    private ArrayList<ProductDetailSetion> sections = new ArrayList<>();

    /**
     * The bundle is expected to carry "index" and "goodid", and may carry the selected row as
     * "data".
     */
    public static PurchaseFragment newInstance(Bundle bundle) {
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase;
    }

    /**
     * Fills the header from the detail data and rebuilds the whole list. Both callers pass only
     * non-null responses. The fee and margin amounts stored here are what loadBalance divides by,
     * which is why the detail callback binds before it requests the balance.
     */
    private void bindProductDetail(ProductDetailResponse response) {

        // 用于展示 求购要约 和 销售要约 成交信息的 列表

        if (response != null) {
            ProductDetailResponse.Data data = response.getData();
            if (data != null) {

                // These text views exist only in header layout 1, which is used by types 1 and 4.
                if (pageType == 1 || pageType == 4) {
                    proNameTv.setText("商品名称：" + StringUtils.nullToEmpty(data.getGoodname()));
                    codeTv.setText("商品代码：" + StringUtils.nullToEmpty(data.getGoodid()));
                    breedNameTv.setText("品类：" + StringUtils.nullToEmpty(data.getBreedname()));
                    unitTv.setText("单位：" + StringUtils.nullToEmpty(data.getUnit()));
                }

                // nameTv exists only in header layout 2, which is used by types 2 and 3.
                if (pageType == 2 || pageType == 3) {
                    nameTv.setText(StringUtils.nullToEmpty(data.getGoodname()));
                }

                impDateTv.setText("履约时间：" + StringUtils.nullToEmpty(data.getImpdate()));
                delivDateTv.setText("交货时间：" + StringUtils.nullToEmpty(data.getDelivdate()));

                // Only type 1 shows the buy-side fee and margin; types 2, 3 and 4 show the
                // sell-side values. The good's unit is appended to each.
                feeTv.setText("手续费：" + StringUtils.nullToEmpty(pageType == 1 ? data.getFeebuy() : data.getFeesell()) + StringUtils.nullToEmpty(data.getUnit()));
                guaranteeTv.setText("保证金标准：" + StringUtils.nullToEmpty(pageType == 1 ? data.getMarginbuy() : data.getMarginsell()) + StringUtils.nullToEmpty(data.getUnit()));

                // The same buy or sell choice is stored as numbers. An empty string gives zero,
                // and when both are zero loadBalance leaves the maximum quantity untouched.
                if (pageType == 1) {
                    feeAmount = StringUtils.isEmpty(data.getFeebuy())
                            ? BigDecimal.ZERO : new BigDecimal(data.getFeebuy());
                    marginAmount = StringUtils.isEmpty(data.getMarginbuy())
                            ? BigDecimal.ZERO : new BigDecimal(data.getMarginbuy());
                } else {
                    feeAmount = StringUtils.isEmpty(data.getFeesell())
                            ? BigDecimal.ZERO : new BigDecimal(data.getFeesell());
                    marginAmount = StringUtils.isEmpty(data.getMarginsell())
                            ? BigDecimal.ZERO : new BigDecimal(data.getMarginsell());
                }


                // A quantity step of 0 from the server is replaced by 1 below, so the buttons
                // always move the quantity once the detail is bound.
                stepQuant = data.getQtymove();

                dlvAddrTv.setText("交货地址：" + StringUtils.nullToEmpty(data.getDlvaddr()));
                dlvScaleTv.setText("交货标准：" + StringUtils.nullToEmpty(data.getDlvscale()));

                // pricemove is passed through NumberUtils.formatNumberString before parsing; an
                // empty value gives a price step of 1.
                stepPrice = StringUtils.isEmpty(data.getPricemove()) ? BigDecimal.ONE
                        : new BigDecimal(NumberUtils.formatNumberString(data.getPricemove()));
                if (stepQuant == 0) {
                    stepQuant = 1;
                }


            }
        }
        // Row order is a section header, five sell rows, a section header, five buy rows, a
        // section header, then the deals. Exactly five entries are read from each of the sell and
        // buy lists.
        ArrayList<ProductDetailSetion> rows = new ArrayList<>();
        rows.add(new ProductDetailSetion(true, "销售要约"));
        for (int i = 0; i < 5; i++) {
            ProductDetailSubItem subItem = response.getSell5().get(i);
            ProductDetailSetion setion = new ProductDetailSetion(subItem);
            rows.add(setion);
        }
        rows.add(new ProductDetailSetion(true, "求购要约"));
        for (int i = 0; i < 5; i++) {
            ProductDetailSubItem subItem = response.getBuy5().get(i);
            ProductDetailSetion setion = new ProductDetailSetion(subItem);
            rows.add(setion);
        }

        rows.add(new ProductDetailSetion(true, "成交信息"));
        // Deals are capped at five: 3 deals give 3 rows, and 8 deals give the first 5. Each row
        // copies the deal's price, quantity and date with the star hidden. With no deal reply yet,
        // the last section has only its header.
        if (dealInfo != null && dealInfo.getData() != null && dealInfo.getData().size() > 0) {
            int maxAllow = dealInfo.getData().size() < 5 ? dealInfo.getData().size() : 5;
            for (int i = 0; i < maxAllow; i++) {
                ProductDetailSubItem item = new ProductDetailSubItem();
                item.setPrice(dealInfo.getData().get(i).getPrice());
                item.setQuant(dealInfo.getData().get(i).getQuant());
                item.setTime(dealInfo.getData().get(i).getDate());
                item.setShowStar(false);
                ProductDetailSetion setion = new ProductDetailSetion(item);
                rows.add(setion);
            }
        }

        if (rows != null && rows.size() > 0) {
            // setNewData replaces the whole list, so binding twice (detail reply, then deal reply)
            // does not duplicate rows.
            adapter.setNewData(rows);
        }
    }

    /**
     * Takes an existing offer and runs on dialogHandler message 8004. bos is 1 for type 1 and 2
     * for type 4. Price and order number come from detailItem, and the quantity is quantInput,
     * captured when the confirm dialog was opened. On success it shows the server's info text,
     * posts the refresh event and finishes the activity at once.
     */
    private void submitOrder() {
        ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "orderbos_query");
                params.put("userid", UserSession.getUserId()); // 用户名
                params.put("bos", pageType == 4 ? 2 : pageType); // 1-买 2-卖
                params.put("goodid", goodId);
                params.put("price", getSelectedPrice());
                params.put("quant", quantInput);
                params.put("orderno", detailItem.getOrderno());
                params.put("sessid", UserSession.getSessionId());
                return params;
            }

            @Override
            public void onError(int code, final String message, Object data) {
                hideLoading();
                ToastUtils.showText(activity, message);
            }

            @Override
            public void onSuccess(final Object result) {
                final BaseResponse response = (BaseResponse) result;
                ToastUtils.showText(activity, response.getInfo());
                EventBus.getDefault().post("REFRESH_PRODETAIL_DATA");
                activity.finish();
            }
        });
    }

    /**
     * Falls back to "0" when no offer row was passed in the arguments.
     */
    private String getSelectedPrice() {
        if (detailItem != null) {
            return detailItem.getPrice();
        }
        return "0";
    }

    /**
     * Publishes a new offer and runs on dialogHandler message 9004. It sends priceInput and
     * quantInput as validated by checkInput, with bos from getBosType. On success the activity is
     * finished 150 ms later through messageHandler, not immediately as in submitOrder.
     */
    private void submitDelegate() {
        showCancelableLoading();
        ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "depute_query");
                params.put("userid", UserSession.getUserId()); // 用户名
                params.put("bos", getBosType());
                params.put("goodid", goodId);
                params.put("price", priceInput);
                params.put("quant", quantInput);
                params.put("sessid", UserSession.getSessionId());
                return params;
            }

            @Override
            public void onError(int code, final String message, Object data) {
                hideLoading();
                ToastUtils.showText(activity, message);
            }

            @Override
            public void onSuccess(final Object result) {
                hideLoading();
                final BaseResponse response = (BaseResponse) result;
                ToastUtils.showText(activity, response.getInfo());
                EventBus.getDefault().post("REFRESH_PRODETAIL_DATA");

                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                }, 150);

            }
        });
    }

    /**
     * Maps the page type to the offer side: type 2 gives 1, type 3 gives 2, and any other type
     * gives 0.
     */
    private int getBosType() {
        if (pageType == 2) {
            return 1;
        }
        if (pageType == 3) {
            return 2;
        }
        return 0;
    }

    @OnClick({R.id.doCommit, R.id.leftIcon})
    void OnClick(View view) {
        // The back icon closes the activity. The commit button follows either the new-offer path
        // or the existing-offer path.
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doCommit:
                // Both paths name the good from productDetail, so nothing is confirmed before a
                // detail with data has arrived.
                if (productDetail == null || productDetail.getData() == null) {
                    break;
                }
                // Types 2 and 3 validate both price and quantity through checkInput. The other
                // types check only the quantity, since their price comes from the chosen row.
                if (pageType == 2 || pageType == 3) {
                    if (checkInput()) {
                        DialogHelper.showPurchaseConfirmJDialog(activity,
                                productDetail.getData().getGoodname(),
                                productDetail.getData().getGoodid(),
                                quantInput,
                                priceInput,
                                pageType,
                                dialogHandler);
                    }
                } else {
                    // Empty or zero quantity is refused with a toast. "0" and "00" both parse to 0
                    // and are refused. The return here and the break below both leave the handler.
                    quantInput = quantEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(quantInput) || Integer.parseInt(quantInput) == 0) {
                        ToastUtils.showText(activity, pageType == 1 ? "请输入购买数量" : "请输入销售数量");
                        return;
                    }

                    // The dialog receives 2 for type 4 and the page type otherwise, the same
                    // mapping submitOrder uses for bos. The price is "" when no row was passed.
                    DialogHelper.showPurchaseConfirmDialog(activity,
                            pageType == 4 ? 2 : pageType,
                            productDetail.getData().getGoodname(),
                            productDetail.getData().getGoodid(),
                            quantInput,
                            detailItem != null ? detailItem.getPrice() : "",
                            dialogHandler,
                            false);

                }
                break;
        }
    }

    /**
     * Checks the price first, then the quantity, and stores each trimmed value in priceInput and
     * quantInput for submitDelegate to send later. A field holding only whitespace is emptied and
     * focused, and the toast uses the current title text. A quantity of 0 passes here, unlike the
     * check for types 1 and 4.
     */
    public boolean checkInput() {
        priceInput = priceEdit.getText().toString().trim();
        if (StringUtils.isEmpty(priceInput)) {
            priceEdit.setText("");
            priceEdit.requestFocus();
            ToastUtils.showText(activity, "请输入" + titleTv.getText().toString() + "价格");
            return false;
        }
        quantInput = quantEdit.getText().toString().trim();
        if (StringUtils.isEmpty(quantInput)) {
            quantEdit.setText("");
            quantEdit.requestFocus();
            ToastUtils.showText(activity, "请输入" + titleTv.getText().toString() + "量");
            return false;
        }
        return true;
    }

    /**
     * Snapshot of the inputs taken when the confirm dialog opens. The submit methods send these
     * values rather than the live edit text, so edits made while the dialog is open are not sent.
     */
    private String priceInput, quantInput;


    /**
     * The three requests are started one after another without waiting, so their replies can
     * arrive in any order.
     */
    @Override
    protected void loadData(boolean isReload) {
        super.loadData(isReload);
        updateLoadMoreState(isReload, adapter);

        loadProductDetail();
        loadDealInfo();
        loadQuotes();
    }


    // 成交信息
    private void loadDealInfo() {
        ApiClient.get(activity, DealInformationResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "gooddeal_query");
                params.put("goodid", goodId);
                return params;
            }

            @Override
            public void onError(int code, final String message, Object data) {
                hideLoading();
                ToastUtils.showText(activity, message);
                onLoadError(adapter);
            }

            @Override
            public void onSuccess(final Object response) {
                hideLoading();
                dealInfo = (DealInformationResponse) response;

                // 在这成交信息和商品详情都加载完成后，才绑定数据到列表。
                if (dealInfo != null && productDetail != null) {
                    bindProductDetail(productDetail);
                }

            }
        });
    }

    /**
     * Sends the page index and bos 1 for type 1 or 2 otherwise. The reply is not used; only a
     * failure has a visible effect.
     */
    private void loadQuotes() {
        ApiClient.get(activity, GoodQuotResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "goodquot_query");
                params.put("goodid", goodId);
                params.put("pageno", pageIndex);
                params.put("bos", pageType == 1 ? 1 : 2);
                return params;
            }

            @Override
            public void onError(int code, final String message, Object data) {
                hideLoading();
                ToastUtils.showText(activity, message);
                onLoadError(adapter);
            }

            @Override
            public void onSuccess(final Object response) {


            }
        });
    }

    /**
     * Its success callback wraps binding in onLoadStart and onLoadFinished and requests the
     * balance only after bindProductDetail has set feeAmount and marginAmount.
     */
    private void loadProductDetail() {
        ApiClient.get(activity, ProductDetailResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "gooddetail_query");
                params.put("goodid", goodId);
                return params;
            }

            @Override
            public void onError(int code, final String message, Object data) {
                hideLoading();
                ToastUtils.showText(activity, message);
                onLoadError(adapter);
            }

            @Override
            public void onSuccess(final Object response) {
                onLoadStart(adapter);

                productDetail = (ProductDetailResponse) response;
                if (productDetail != null) {
                    bindProductDetail(productDetail);
                    loadBalance();
                }
                onLoadFinished(adapter);
            }
        });
    }

    /**
     * Needs the user id and session id. On failure the error code is passed to handleErrorCode
     * after the toast.
     */
    private void loadBalance() {
        showCancelableLoading();
        ApiClient.get(activity, MyBalanceResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "userinfo_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                return params;
            }

            @Override
            public void onError(int code, final String message, Object data) {
                hideLoading();
                ToastUtils.showText(activity, message);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(final Object result) {
                hideLoading();
                final MyBalanceResponse response = (MyBalanceResponse) result;
                if (response != null) {
                    // Available funds are shown as received; an empty value sets the maximum
                    // quantity to "0".
                    totalMoneyTv.setText(StringUtils.nullToEmpty(response.getAvaifund()));
                    if (StringUtils.isEmpty(response.getAvaifund())) {
                        totalQuantTv.setText("0");
                    } else {
                        BigDecimal total = new BigDecimal(response.getAvaifund());

                        // feeAmount and marginAmount stay zero when the detail had no data,
                        // and then the quantity is left as it was.
                        if (feeAmount.add(marginAmount).doubleValue() > 0 &&
                                total.doubleValue() > 0) {
                            // The maximum quantity is floor(available / (fee + margin)). For
                            // example, 1000 / (5 + 45) = 20.0 gives 20, and 130 / 50 = 2.6
                            // (floored at one decimal) is cast to 2.
                            int count = (int) total.divide(
                                    feeAmount.add(marginAmount), 1, RoundingMode.FLOOR).doubleValue();
                            totalQuantTv.setText("" + count);
                        }
                    }
                }
            }
        });
    }


    // codes sent back by the confirm dialogs
    SafeHandler dialogHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 9004 starts submitDelegate and 8004 starts submitOrder; any other code is
            // ignored. Returning false leaves the message unmarked as handled.
            switch (msg.what) {
                case 9004:
                    submitDelegate();
                    break;
                case 8004:
                    submitOrder();
                    break;
            }
            return false;
        }
    });

    /**
     * pageType is read before createHeaderView because it picks the header layout. goodId and
     * detailItem are also read first, because the adapter takes goodId and the header fills its
     * seller and price rows from detailItem.
     */
    @Override
    public void initViews() {
        super.initViews();
        setStatusBarPadding();


        setRightDrawable(leftIcon, R.mipmap.ic_back);

        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = bundle.getInt("index");
            if (pageType == 1) {
                titleTv.setText("购买");
            } else if (pageType == 2) {
                titleTv.setText("求购要约");
                doCommit.setText("发布求购");
            } else if (pageType == 3) {
                titleTv.setText("销售要约");
                doCommit.setText("发布销售");
                doCommit.setBackgroundResource(R.color.bg_007AFF);
            } else if (pageType == 4) {
                titleTv.setText("销售");
                doCommit.setText("确认销售");
                doCommit.setBackgroundResource(R.color.bg_007AFF);
            }


            goodId = bundle.getString("goodid"); // 商品代码
            detailItem = (ProductDetailSubItem) bundle.getSerializable("data");

        }

        // The adapter starts on the empty sections list, with the header and empty view attached
        // before it is set on the RecyclerView. Pull-to-refresh is disabled, and loadData(true)
        // starts the requests.
        adapter = new ProductDetailAdapter(R.layout.listitem_productdetail, R.layout.listitem_productdetail_session, sections);
        adapter.setGoodId(goodId);
        adapter.addHeaderView(createHeaderView());
        adapter.setEmptyView(createEmptyView());
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setEnableRefresh(false);


        loadData(true);
    }

    /**
     * Inflates and wires the header for the current page type and keeps references to its views in
     * fields for bindProductDetail and loadBalance.
     */
    private View createHeaderView() {
        View headerView;
        if (pageType == 1 || pageType == 4) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.layout_purchase_header_1, null);
            impDateTv = headerView.findViewById(R.id.impdateTv);
            delivDateTv = headerView.findViewById(R.id.delivdateTv);
            proNameTv = headerView.findViewById(R.id.proNameTv);
            codeTv = headerView.findViewById(R.id.codeTv);
            breedNameTv = headerView.findViewById(R.id.breednameTv);
            feeTv = headerView.findViewById(R.id.feeTv);
            guaranteeTv = headerView.findViewById(R.id.guaTv);
            dlvScaleTv = headerView.findViewById(R.id.dlvscaleTv);
            dlvAddrTv = headerView.findViewById(R.id.dlvaddrTv);
            totalMoneyTv = headerView.findViewById(R.id.totalmoneyTv);
            totalQuantTv = headerView.findViewById(R.id.totalquantTv);

            unitTv = headerView.findViewById(R.id.unitTv);
            maxHoldTv = headerView.findViewById(R.id.maxholdqtyTv);

            quantEdit = headerView.findViewById(R.id.edi);
            // For types 1 and 4 the total is the chosen row's fixed price times the typed
            // quantity.
            quantEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateTotalByPrice();
                }
            });

            ImageView minusBtn = headerView.findViewById(R.id.doMinus);
            ImageView addBtn = headerView.findViewById(R.id.doAdd);

            minusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strCount = quantEdit.getText().toString().trim();
                    if (!StringUtils.isEmpty(strCount)) {
                        int count = Integer.parseInt(strCount);
                        // Subtracts a step only while the count is above it, so the button never
                        // reaches zero. With a step of 10, 15 becomes 5, and both 10 and 5 stay as
                        // they are.
                        count = (count > stepQuant ? count - stepQuant : count);
                        quantEdit.setText("" + count);
                    }
                }
            });

            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strCount = quantEdit.getText().toString().trim();
                    int count = 0;
                    if (!StringUtils.isEmpty(strCount)) {
                        // An empty field becomes one step; otherwise one step is added.
                        count = Integer.parseInt(strCount) + stepQuant;
                        quantEdit.setText("" + count);
                    } else {
                        quantEdit.setText("" + stepQuant);
                    }
                }
            });

            sellerNameTv = headerView.findViewById(R.id.sellerNameTv);
            publishTimeTv = headerView.findViewById(R.id.publishTimeTv);
            sellMoneyTv = headerView.findViewById(R.id.sellMoneyTv);

            // Fills the party, time, quantity and price rows from the chosen offer row.
            if (detailItem != null) {
                sellerNameTv.setText("卖家：" + detailItem.getText());
                publishTimeTv.setText("发布时间：" + detailItem.getTime());
                maxHoldTv.setText("数量：" + detailItem.getQuant());
                sellMoneyTv.setText((pageType == 4
                        ? "购买价格：" : "销售价格：")
                        + StringUtils.nullToEmpty(detailItem.getPrice()));
            }
            // Type 4 overwrites the party label set just above and relabels the quantity captions,
            // so this must run after the common fill.
            if (pageType == 4) {
                if (detailItem != null) {
                    sellerNameTv.setText("买家：" + detailItem.getText());
                }
                ((TextView) headerView.findViewById(R.id.tv1)).setText("输入销售数量");
                ((TextView) headerView.findViewById(R.id.tv2)).setText("可售数量：");
            }

        } else if (pageType == 2 || pageType == 3) {

            headerView = LayoutInflater.from(activity).inflate(R.layout.layout_purchase_header_2, null);
            impDateTv = headerView.findViewById(R.id.impdateTv);
            delivDateTv = headerView.findViewById(R.id.delivdateTv);
            feeTv = headerView.findViewById(R.id.feeTv);
            guaranteeTv = headerView.findViewById(R.id.guaTv);
            dlvScaleTv = headerView.findViewById(R.id.dlvscaleTv);
            dlvAddrTv = headerView.findViewById(R.id.dlvaddrTv);
            totalMoneyTv = headerView.findViewById(R.id.totalmoneyTv);
            totalQuantTv = headerView.findViewById(R.id.totalquantTv);


            nameTv = headerView.findViewById(R.id.nameTv);

            quantEdit = headerView.findViewById(R.id.edi);
            // For types 2 and 3 the total comes from both the price and quantity fields.
            quantEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateTotalByQuant();
                }
            });

            ImageView minusBtn = headerView.findViewById(R.id.doMinus);
            ImageView addBtn = headerView.findViewById(R.id.doAdd);

            minusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strCount = quantEdit.getText().toString().trim();
                    if (!StringUtils.isEmpty(strCount)) {
                        int count = Integer.parseInt(strCount);
                        count = (count > stepQuant ? count - stepQuant : count);
                        quantEdit.setText("" + count);
                        // setText leaves the cursor at the start, so it is moved to the end.
                        quantEdit.setSelection(quantEdit.getText().toString().trim().length());
                    }
                }
            });

            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strCount = quantEdit.getText().toString().trim();
                    int count = 0;
                    if (!StringUtils.isEmpty(strCount)) {
                        count = Integer.parseInt(strCount) + stepQuant;
                        quantEdit.setText("" + count);
                    } else {
                        quantEdit.setText("" + stepQuant);
                    }
                    quantEdit.setSelection(quantEdit.getText().toString().trim().length());
                }
            });


            priceEdit = headerView.findViewById(R.id.edi1);
            if (pageType == 3) {
                ((TextView) headerView.findViewById(R.id.buyMoneyDesTv)).setText("销售价格");
                ((TextView) headerView.findViewById(R.id.buyCountDesTv)).setText("销售数量");
                priceEdit.setHint("输入销售要约价格");
                quantEdit.setHint("输入销售要约量");
                ((TextView) headerView.findViewById(R.id.tv1)).setText("可售数量：");
            }
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps at most two decimals: "12.345" is cut to "12.34". That setText fires
                    // this watcher again, and on the second pass the two-decimal value updates the
                    // total.
                    String strPrice = s.toString().trim();
                    int pos = strPrice.indexOf(".");
                    if (pos != -1) {
                        String end = strPrice.substring(pos + 1);
                        if (end.length() > 2) {
                            priceEdit.setText(strPrice.substring(0, pos + 3));
                            priceEdit.setSelection(priceEdit.getText().toString().trim().length());
                        } else {
                            updateTotalByQuant();
                        }
                    } else {
                        updateTotalByQuant();
                    }
                }
            });


            ImageView minus1Btn = headerView.findViewById(R.id.doMinus1);
            ImageView add1Btn = headerView.findViewById(R.id.doAdd1);

            minus1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strPrice = priceEdit.getText().toString().trim();
                    if (!StringUtils.isEmpty(strPrice)) {
                        BigDecimal price = new BigDecimal(strPrice);
                        // Subtracts a step only when the price is strictly above it. With a step
                        // of 0.5, 1.2 becomes 0.7, and 0.5 stays. The result is formatted through
                        // NumberUtils.formatNumber on its double value.
                        price = (price.compareTo(stepPrice) == 1 ? price.subtract(stepPrice) : price);
                        priceEdit.setText(NumberUtils.formatNumber(price.doubleValue()));
                        priceEdit.setSelection(priceEdit.getText().toString().trim().length());
                    }
                }
            });

            add1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strPrice = priceEdit.getText().toString().trim();
                    BigDecimal price = BigDecimal.ZERO;
                    if (!StringUtils.isEmpty(strPrice)) {
                        price = new BigDecimal(strPrice);
                        price = price.add(stepPrice);
                        priceEdit.setText(NumberUtils.formatNumber(price.doubleValue()));
                    } else {
                        // An empty price field becomes one price step.
                        priceEdit.setText(NumberUtils.formatNumber(stepPrice.doubleValue()));
                    }
                    priceEdit.setSelection(priceEdit.getText().toString().trim().length());
                }
            });

        } else {
            // Other page types get layout 1 with none of its views bound to fields.
            headerView = LayoutInflater.from(activity).inflate(R.layout.layout_purchase_header_1, null);
        }
        return headerView;
    }

    /**
     * Used by the type 2 and type 3 header: total = typed price × typed quantity, for example 12.5
     * × 4 = 50. If either field is empty, the total shows 0.00.
     */
    private void updateTotalByQuant() {
        String sp = priceEdit.getText().toString();
        String sq = quantEdit.getText().toString();
        if (!StringUtils.isEmpty(sp) && !StringUtils.isEmpty(sq)) {
            BigDecimal price = new BigDecimal(sp);
            BigDecimal quant = new BigDecimal(sq);
            BigDecimal total = price.multiply(quant);
            bottomMoneyTv.setText("合计：￥" + NumberUtils.formatNumber(total.doubleValue()));
        } else {
            bottomMoneyTv.setText("合计：￥0.00");
        }
    }

    /**
     * Used by the type 1 and type 4 header: the price comes from the chosen offer row instead of a
     * field, and an empty price or quantity shows 0.00.
     */
    private void updateTotalByPrice() {
        String sp = detailItem.getPrice();
        String sq = quantEdit.getText().toString();
        if (!StringUtils.isEmpty(sp) && !StringUtils.isEmpty(sq)) {
            BigDecimal price = new BigDecimal(sp);
            BigDecimal quant = new BigDecimal(sq);
            BigDecimal total = price.multiply(quant);
            bottomMoneyTv.setText("合计：￥" + NumberUtils.formatNumber(total.doubleValue()));
        } else {
            bottomMoneyTv.setText("合计：￥0.00");
        }
    }
}
