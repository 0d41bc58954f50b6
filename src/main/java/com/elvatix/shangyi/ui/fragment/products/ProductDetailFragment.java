/*
 * Shows one product's detail screen: a header with banner images and product fields, then a
 * sectioned list of up to five sell offers, up to five buy offers, up to five recent deals and a
 * detail picture, plus a slide-up panel for placing a buy or sell order. loadData issues the
 * product-detail and deal-info requests without waiting between them, and each success may rebuild
 * the whole list through bindDetail, which also records the section positions used by the title
 * tabs and the scroll listener. bottom1 or bottom2 sets tradeType and opens the panel, a tap on a
 * matching row picks price and order number, and doBuy opens a confirm dialog whose handler
 * message 8004 calls placeOrder, which refreshes the data on success. String events on EventBus
 * handle back and refresh; registration happens in initViews and is undone in onDestroy.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.BannerItem;
import com.elvatix.shangyi.model.ProductDetailSetion;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.DealInformationResponse;
import com.elvatix.shangyi.model.response.ProductDetailResponse;
import com.elvatix.shangyi.model.response.ProductDetailSubItem;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.BannerGlideLoader;
import com.elvatix.shangyi.tool.DialogHelper;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.me.MyBookActivity;
import com.elvatix.shangyi.ui.activity.products.PurchaseActivity;
import com.elvatix.shangyi.ui.adapter.ProductDetailAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.model.HttpParams;

public class ProductDetailFragment extends BaseListFragment {

    @BindView(R.id.productNameTv)
    TextView productNameTv;
    /**
     * These header views are not bound by ButterKnife; createHeaderView assigns them from the
     * inflated header layout, so they stay null until initViews has called it.
     */
    TextView proNameView;
    TextView feeView;
    TextView guaranteeView;
    TextView impDateView;
    TextView delivDateView;
    TextView dlvScaleView;
    TextView dlvAddrView;

    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.bottomDialog)
    RelativeLayout bottomDialog;
    @BindView(R.id.numLin)
    LinearLayout numLin;
    @BindView(R.id.doMinus)
    ImageView doMinus;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.doAdd)
    ImageView doAdd;
    @BindView(R.id.doBuy)
    TextView doBuy;
    @BindView(R.id.doCancel)
    ImageView doCancel;
    @BindView(R.id.userIdTv)
    TextView userIdTv;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleTv1)
    TextView titleTv1;
    @BindView(R.id.titleTv2)
    TextView titleTv2;
    @BindView(R.id.dev)
    View dev;
    @BindView(R.id.dev1)
    View dev1;
    @BindView(R.id.dev2)
    View dev2;

    @BindView(R.id.toDetail)
    TextView toDetail;

    /**
     * Adapter position of the first visible item, updated on every scroll by
     * ScrollListener.onScrolled.
     */
    int scrollPosition;

    @BindView(R.id.bottom1)
    LinearLayout bottom1;
    @BindView(R.id.bottom2)
    LinearLayout bottom2;
    @BindView(R.id.bottom3)
    LinearLayout bottom3;
    @BindView(R.id.bottom4)
    LinearLayout bottom4;

    /**
     * Quantity step from the product's qtymove; it is also the starting quantity shown in numTv
     * and the lowest value doMinus will leave.
     */
    private int moveQty;
    /**
     * price and orderNo come from the picked row, are sent with the order, and are set back to
     * null when showBuyPanel drops a pick from the other side.
     */
    private String price;
    private String orderNo;
    /**
     * lowestSellItem is the sell row at index 4 and highestBuyItem the buy row at index 0, the
     * starred rows; they gate bottom1/bottom2 and stand in when a picked row's price is "-".
     */
    private ProductDetailSubItem selectedItem;
    private ProductDetailSubItem lowestSellItem;
    private ProductDetailSubItem highestBuyItem;

    ProductDetailResponse productDetailResponse;
    DealInformationResponse dealInfoResponse;
    private ProductDetailAdapter adapter;
    private Banner banner;
    /**
     * Starts empty and is handed to the adapter; bindDetail later replaces the adapter's data with
     * setNewData rather than filling this list.
     */
    private ArrayList<ProductDetailSetion> sectionItems = new ArrayList<>();
    private String goodId;
    /**
     * Adapter position of the "商品详情" section header. Example: 5 sell rows, 5 buy rows, 3 deals
     * gives 1+5+1+5+1+3+1 = 17; the header view takes adapter position 0, so list index 16 of that
     * header is adapter position 17.
     */
    private int itemCount = 0;
    /**
     * Set when scrollToSection targets a row below the visible range; the scroll listener finishes
     * the alignment to pendingScrollPos once scrolling stops.
     */
    private boolean pendingScroll = false;
    private int pendingScrollPos = 0;
    /**
     * 1 means buying from sell offers, 2 means selling to buy offers; it picks the panel colours
     * and clickable rows and is sent as "bos" with the order.
     */
    private int tradeType = 1;
    /**
     * Adapter position of the "求购要约" header: 2 plus the number of sell rows, so 7 when there are
     * five.
     */
    private int buyHeaderPos = 2;
    /**
     * Set as soon as the show or hide animation starts, not when it ends; row clicks and the back
     * event read it.
     */
    private boolean dialogShown = false;
    /**
     * When true, showBanners configures the banner but does not start it.
     */
    private boolean bannerPaused = false;

    /**
     * The bundle is expected to carry "goodid", which initViews reads.
     */
    public static ProductDetailFragment newInstance(Bundle bundle) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productdetail;
    }

    /**
     * Loading is hidden by the deal-info success or by either error callback; the product-detail
     * success path does not hide it.
     */
    @Override
    protected void loadData(boolean refresh) {
        super.loadData(refresh);
        updateLoadMoreState(refresh, adapter);
        showCancelableLoading();
        loadProductDetail();
        loadDealInfo();
    }

    /**
     * Order matters here: the header view is created before loadData so bindDetail has its text
     * views and banner, and the adapter exists before loadData hands it to updateLoadMoreState.
     */
    @Override
    public void initViews() {
        super.initViews();
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);


        Bundle bundle = getArguments();
        if (bundle != null) {
            goodId = bundle.getString("goodid");
        }

        adapter = new ProductDetailAdapter(R.layout.listitem_productdetail, R.layout.listitem_productdetail_session, sectionItems);
        adapter.setGoodId(goodId);
        adapter.addHeaderView(createHeaderView());
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Row taps only change the pick while the trade panel is open.
                if (dialogShown) {
                    ProductDetailSetion section = (ProductDetailSetion) baseAdapter.getItem(position);
                    if (section != null) {
                        if (!section.isHeader) {
                            ProductDetailSubItem row = section.t;
                            if (row != null) {
                                // Buying (tradeType 1) accepts only sell rows and selling
                                // (tradeType 2) only buy rows. Other rows, such as deal rows, are
                                // ignored and leave the pick as it was.
                                if(tradeType == 1 && row.getType_pri() == 1 || tradeType == 2 && row.getType_pri() == 2) {
                                    selectedItem = row;
                                    // A picked row whose price is "-" is swapped for the starred
                                    // row of the same side, so the panel never shows "-" from a
                                    // direct pick.
                                    if (!StringUtils.isEmpty(selectedItem.getPrice()) && selectedItem.getPrice().equals("-")) {
                                        if (tradeType == 1) {
                                            selectedItem = lowestSellItem;
                                        } else if (tradeType == 2) {
                                            selectedItem = highestBuyItem;
                                        }
                                    }
                                    // moneyTv now shows the real price, which moves it off the
                                    // "0.00" text that doBuy and message 8010 treat as no pick.
                                    price = StringUtils.nullToEmpty(selectedItem.getPrice());
                                    orderNo = StringUtils.nullToEmpty(selectedItem.getOrderno());
                                    moneyTv.setText(price);
                                }
                            }
                        }
                    }
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new ScrollListener());
        userIdTv.setText("当前登录账号：" + StringUtils.nullToEmpty(UserSession.getUserName()));
        loadData(true);

        // Parks the trade panel off the bottom of the screen until showBuyPanel animates it in.
        ViewCompat.setY(bottomDialog, screenHeight);
    }

    private void bindDetail(ProductDetailResponse productDetailResponse) {
        String detailPic = "";
        if (productDetailResponse != null) {
            ProductDetailResponse.Data data = productDetailResponse.getData();
            if (data != null) {
                productNameTv.setText(StringUtils.nullToEmpty(data.getGoodname()));
                proNameView.setText(StringUtils.nullToEmpty(data.getGoodname()) + "/" + StringUtils.nullToEmpty(data.getGoodid()));
                feeView.setText("手续费：" + StringUtils.nullToEmpty(data.getFeebuy()) + StringUtils.nullToEmpty(data.getUnit()));
                guaranteeView.setText("保证金标准：" + StringUtils.nullToEmpty(data.getMarginbuy()) + StringUtils.nullToEmpty(data.getUnit()));
                impDateView.setText("履约时间：" + StringUtils.nullToEmpty(data.getImpdate()));
                delivDateView.setText("交货时间：" + StringUtils.nullToEmpty(data.getDelivdate()));
                moveQty = data.getQtymove();
                numTv.setText(moveQty + "");
                dlvAddrView.setText("交货地址：" + StringUtils.nullToEmpty(data.getDlvaddr()));
                dlvScaleView.setText("交货标准：" + StringUtils.nullToEmpty(data.getDlvscale()));
                detailPic = StringUtils.nullToEmpty(data.getDetailpic());
                String apppic = data.getApppic();
                if (!StringUtils.isEmpty(apppic)) {
                    String[] pics = apppic.split("#@");
                    if (pics != null && pics.length > 0) {
                        ArrayList<BannerItem> items = new ArrayList<>();
                        for (int i = 0; i < 3 && i < pics.length; i++) {
                            if (!StringUtils.isEmpty(pics[i])) {
                                BannerItem item = new BannerItem();
                                item.setImgUrl(pics[i]);
                                items.add(item);
                            }
                        }
                        showBanners(items);
                    }
                }
            }
        }
        // Reset because bindDetail reruns on every response; without this the positions would keep
        // growing.
        itemCount = 0;
        buyHeaderPos = 2;

        ArrayList<ProductDetailSetion> datas = new ArrayList<>();
        datas.add(new ProductDetailSetion(true, "销售要约"));
        itemCount++;
        // At most five sell rows. With fewer than five, no row gets the star and lowestSellItem is
        // left as it was before this call.
        for (int i = 0; i < (productDetailResponse.getSell5().size() > 5 ? 5 : productDetailResponse.getSell5().size()); i++) {
            ProductDetailSubItem data = productDetailResponse.getSell5().get(i);
            if (i == 4) {
                lowestSellItem = data;
            }
            // type_pri 1 marks a sell row, which the row-click handler accepts only when tradeType
            // is 1.
            data.setType_pri(1);
            if (i == 4) {
                data.setShowStar(true);
            } else {
                data.setShowStar(false);
            }
            datas.add(new ProductDetailSetion(data));
            itemCount++;
            buyHeaderPos++;
        }
        datas.add(new ProductDetailSetion(true, "求购要约"));
        itemCount++;
        // At most five buy rows; the first one is starred and becomes highestBuyItem, and type_pri
        // 2 ties these rows to tradeType 2.
        for (int i = 0; i < (productDetailResponse.getBuy5().size() > 5 ? 5 : productDetailResponse.getBuy5().size()); i++) {
            ProductDetailSubItem data = productDetailResponse.getBuy5().get(i);
            if (i == 0) {
                highestBuyItem = data;
            }
            data.setType_pri(2);
            if (i == 0) {
                data.setShowStar(true);
            } else {
                data.setShowStar(false);
            }
            datas.add(new ProductDetailSetion(data));
            itemCount++;
        }
        // The deal section appears only if deal info has already arrived; otherwise loadDealInfo
        // rebuilds the list when it does.
        if (dealInfoResponse != null) {
            datas.add(new ProductDetailSetion(true, "成交信息"));
            itemCount++;

            if (dealInfoResponse != null && dealInfoResponse.getData() != null && dealInfoResponse.getData().size() > 0) {
                // Each deal is copied into a fresh ProductDetailSubItem carrying only price,
                // quantity and time.
                for (int i = 0; i < (dealInfoResponse.getData().size() < 5 ? dealInfoResponse.getData().size() : 5); i++) {
                    ProductDetailSubItem item = new ProductDetailSubItem();
                    item.setPrice(dealInfoResponse.getData().get(i).getPrice());
                    item.setQuant(dealInfoResponse.getData().get(i).getQuant());
                    item.setTime(dealInfoResponse.getData().get(i).getDate());
                    item.setShowStar(false);
                    datas.add(new ProductDetailSetion(item));
                    itemCount++;
                }
            }
        }

        // This header is not counted in itemCount while the detail item after it is, which keeps
        // itemCount equal to this header's adapter position.
        datas.add(new ProductDetailSetion(true, "商品详情"));

        ProductDetailSubItem detailItem = new ProductDetailSubItem();
        detailItem.setPic_private(detailPic);
        datas.add(new ProductDetailSetion(detailItem));
        itemCount++;


        // Always true here since the list holds at least the headers; setNewData replaces whatever
        // was shown.
        if (datas != null && datas.size() > 0) {
            adapter.setNewData(datas);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * "PRO_DETAIL_BACK" closes the open panel, or the screen when none is open.
     * "REFRESH_PRODETAIL_DATA" clears both responses so a deal-info reply cannot rebind stale
     * detail, closes the panel, scrolls to the top and calls refreshData 1000 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (!StringUtils.isEmpty(event)) {
            if (event.equals("PRO_DETAIL_BACK")) {
                if (dialogShown) {
                    hideBuyPanel();
                } else {
                    activity.finish();
                }
            } else if (event.equals("REFRESH_PRODETAIL_DATA")) {
                LogUtils.logError("刷新详情数据");
                productDetailResponse = null;
                dealInfoResponse = null;
                hideBuyPanel();
                scrollToSection(0);
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Slides the panel up by animating translationY from its height to 0 over 200 ms. Callers must
     * set tradeType first, since the pick check and the colours and label read it.
     */
    public void showBuyPanel() {
        // A pick made on the other side (its row's type_pri is that side's tradeType) does not
        // carry over: the panel opens with no price picked.
        if (selectedItem != null && selectedItem.getType_pri() != tradeType) {
            selectedItem = null;
            price = null;
            orderNo = null;
            moneyTv.setText("0.00");
        }

        if (tradeType == 1) {
            numLin.setBackgroundResource(R.drawable.bg_bb0c38_edge_2);
            moneyTv.setBackgroundResource(R.drawable.bg_bb0c38_edge_2);
            doMinus.setBackgroundResource(R.color.colorPrimary);
            doAdd.setBackgroundResource(R.color.colorPrimary);
            doBuy.setBackgroundResource(R.drawable.bg_corner_bb0c38_7);
            doBuy.setText("立即买入");
        } else if (tradeType == 2) {
            numLin.setBackgroundResource(R.drawable.bg_007aff_edge_2);
            moneyTv.setBackgroundResource(R.drawable.bg_007aff_edge_2);
            doMinus.setBackgroundResource(R.color.bg_007AFF);
            doAdd.setBackgroundResource(R.color.bg_007AFF);
            doBuy.setBackgroundResource(R.drawable.bg_corner_007aff_7);
            doBuy.setText("立即销售");
        }

        bottomDialog.setPivotX(bottomDialog.getWidth() / 2);
        bottomDialog.setPivotY(0);

        AnimatorSet animatorSet0 = new AnimatorSet();
        ObjectAnimator tranY0 = ObjectAnimator.ofFloat(
                bottomDialog,
                "translationY",
                bottomDialog.getHeight(),
                0);
        animatorSet0.setDuration(200);
        animatorSet0.setInterpolator(new DecelerateInterpolator());
        animatorSet0.play(tranY0);
        animatorSet0.start();
        dialogShown = true;
    }

    /**
     * Slides the panel back down over 200 ms; the current pick, price and quantity stay as they
     * are for the next opening.
     */
    public void hideBuyPanel() {
        bottomDialog.setPivotX(bottomDialog.getWidth() / 2);
        bottomDialog.setPivotY(0);

        AnimatorSet animatorSet1 = new AnimatorSet();
        ObjectAnimator tranY1 = ObjectAnimator.ofFloat(
                bottomDialog,
                "translationY",
                0,
                bottomDialog.getHeight());
        animatorSet1.setDuration(200);
        animatorSet1.setInterpolator(new DecelerateInterpolator());
        animatorSet1.play(tranY1);
        animatorSet1.start();
        dialogShown = false;
    }

    /**
     * bottom1/bottom2 open the panel for buying or selling, titleTv, titleTv1 and titleTv2 move
     * the tab underline and scroll to a section, doAdd/doMinus step the quantity, and doBuy starts
     * the order flow.
     */
    @OnClick({R.id.leftIcon, R.id.doAdd, R.id.doMinus, R.id.doBuy, R.id.doCancel, R.id.titleTv, R.id.titleTv1, R.id.titleTv2, R.id.bottom1, R.id.bottom2, R.id.bottom3, R.id.bottom4, R.id.toDetail})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.bottom1:
                // Opens only when the starred sell row has a real price, neither empty nor "-";
                // the list scrolls to adapter position 1, the "销售要约" header.
                if(lowestSellItem != null && !(StringUtils.isEmpty(lowestSellItem.getPrice()) ||
                        lowestSellItem.getPrice().equals("-"))) {
                    if (UserSession.checkLogin(activity)) {
                        scrollToSection(1);
                        tradeType = 1;
                        showBuyPanel();
                    }
                } else {
                    ToastUtils.showText(activity, "没有记录");
                }
                break;
            case R.id.bottom2:
                // Same check for the starred buy row; scrolls to the "求购要约" header at
                // buyHeaderPos.
                if(highestBuyItem != null && !(StringUtils.isEmpty(highestBuyItem.getPrice()) ||
                        highestBuyItem.getPrice().equals("-"))) {
                    if (UserSession.checkLogin(activity)) {
                        scrollToSection(buyHeaderPos);
                        tradeType = 2;
                        showBuyPanel();
                    }
                } else {
                    ToastUtils.showText(activity, "没有记录");
                }
                break;
            case R.id.bottom3:
                if (UserSession.checkLogin(activity)) {
                    // Message codes 8001 and 8002 on this handler open PurchaseActivity with index
                    // 2 or 3.
                    DialogHelper.showPurchaseInviteDialog(activity, handler);
                }
                break;
            case R.id.bottom4:
                if (UserSession.checkLogin(activity)) {
                    ActivityUtils.startActivity(activity, MyBookActivity.class);
                }
                break;
            case R.id.toDetail:
                // Goes through handler message 8010 so the no-pick check runs before
                // PurchaseActivity opens.
                handler.sendEmptyMessage(8010);
                break;
            case R.id.titleTv:
                dev.setVisibility(View.VISIBLE);
                dev1.setVisibility(View.GONE);
                dev2.setVisibility(View.GONE);
                scrollToSection(0);
                break;
            case R.id.titleTv1:
                dev.setVisibility(View.GONE);
                dev1.setVisibility(View.VISIBLE);
                dev2.setVisibility(View.GONE);
                scrollToSection(1);
                break;
            case R.id.titleTv2:
                dev.setVisibility(View.GONE);
                dev1.setVisibility(View.GONE);
                dev2.setVisibility(View.VISIBLE);
                LogUtils.logError("detailIndex: " + itemCount);
                // itemCount is the adapter position of the "商品详情" header.
                scrollToSection(itemCount);
                break;
            case R.id.doMinus:
                // Lowers by one step only while above a step. With moveQty 10: 30, 20, 10, then it
                // stays at 10.
                int n = Integer.parseInt(numTv.getText().toString());
                if (n > moveQty) {
                    n -= moveQty;
                }
                numTv.setText(n + "");
                break;
            case R.id.doAdd:
                // Adds one step with no upper bound.
                int m = Integer.parseInt(numTv.getText().toString());
                m += moveQty;
                numTv.setText(m + "");
                break;
            case R.id.doBuy:
                // "0.00" means no price is picked, the text showBuyPanel sets when it drops a
                // pick.
                if (moneyTv.getText().toString().trim().equals("0.00")) {
                    ToastUtils.showText(activity, "请从销售要约分组选择价格");
                    return;
                }
                if(!StringUtils.isEmpty(price) && price.equals("-")) {
                    ToastUtils.showText(activity, "价格异常");
                    return;
                }
                // The confirm dialog gets the handler; message 8004 on that handler places the
                // order through placeOrder.
                DialogHelper.showPurchaseConfirmDialog(activity, tradeType, productDetailResponse.getData().getGoodname(), productDetailResponse.getData().getGoodid(), numTv.getText().toString(), price, handler, false);
                break;
            case R.id.doCancel:
                hideBuyPanel();
                break;
        }
    }

    /**
     * Three cases by where pos lies. At or above the first visible row, smoothScrollToPosition
     * brings it to the top. Inside the visible range it scrolls by the child's top offset, e.g.
     * first 3, pos 5 reads child 2. Below the visible range it scrolls into view and sets
     * pendingScroll.
     */
    private void scrollToSection(int pos) {
        pendingScrollPos = pos;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        if (pos <= first) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else if (pos <= last) {
            View targetView = mRecyclerView.getChildAt(pos - first);
            int top = targetView.getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // target not laid out yet: scroll it into view, then align it to the top once scrolling stops
            mRecyclerView.smoothScrollToPosition(pos);
            pendingScroll = true;
        }
    }

    /**
     * Finishes deferred section scrolls and keeps the tab underline in step with the first visible
     * position.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The range check covers a target that still isn't laid out after the scroll.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                int first = layoutManager.findFirstVisibleItemPosition();
                int pos = pendingScrollPos - first;
                if (pos >= 0 && pos < mRecyclerView.getChildCount()) {
                    View targetView = mRecyclerView.getChildAt(pos);
                    int top = targetView.getTop();
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            // Position 0 is the banner header; 1 up to itemCount - 1 are the trading sections;
            // exactly itemCount is the detail header. Past that, with the detail picture at the
            // top, the underline is left as it was.
            if (scrollPosition == 0) {
                dev.setVisibility(View.VISIBLE);
                dev1.setVisibility(View.GONE);
                dev2.setVisibility(View.GONE);
            } else if (scrollPosition > 0 && scrollPosition < itemCount) {
                dev.setVisibility(View.GONE);
                dev1.setVisibility(View.VISIBLE);
                dev2.setVisibility(View.GONE);
            } else {
                if (scrollPosition == itemCount) {
                    dev.setVisibility(View.GONE);
                    dev1.setVisibility(View.GONE);
                    dev2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * One empty title is added per image so the image and title lists stay the same length. The
     * banner auto-plays every 3000 ms, and its click listener does nothing.
     */
    private void showBanners(ArrayList<BannerItem> bannerItems) {
        if (bannerItems != null && bannerItems.size() >= 1) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        ArrayList<String> images = new ArrayList();
        ArrayList<String> titles = new ArrayList();
        for (BannerItem item : bannerItems) {
            images.add(item.getImgUrl());
            titles.add("");
        }

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerGlideLoader());
        banner.setImages(images);
        banner.setBannerTitles(titles);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        if (!bannerPaused) {
            banner.start();
        }
    }

    /**
     * Sends the picked price and orderNo, the quantity shown in numTv, and tradeType as "bos". On
     * success it shows the server's info text, closes the panel and refreshes; on error it closes
     * the panel after showing the message.
     */
    private void placeOrder() {
        ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "orderbos_query");
                params.put("userid", UserSession.getUserId());
                params.put("bos", tradeType);
                params.put("goodid", goodId);
                params.put("price", price);
                params.put("quant", numTv.getText().toString());
                params.put("orderno", orderNo);
                params.put("sessid", UserSession.getSessionId());
                return params;
            }

            @Override
            public void onError(int returnCode, String responseInfo, Object data) {
                hideLoading();
                ToastUtils.showText(activity, responseInfo);
                hideBuyPanel();
            }

            @Override
            public void onSuccess(Object response) {
                BaseResponse responsePackage = (BaseResponse) response;
                ToastUtils.showText(activity, responsePackage.getInfo());
                hideBuyPanel();
                refreshData();
            }
        });
    }

    /**
     * Stores the response before binding, because loadDealInfo only binds once
     * productDetailResponse is set.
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
            public void onError(int returnCode, String responseInfo, Object data) {
                hideLoading();
                ToastUtils.showText(activity, responseInfo);
                onLoadError(adapter);
            }

            @Override
            public void onSuccess(Object response) {
                onLoadStart(adapter);
                productDetailResponse = (ProductDetailResponse) response;
                if (productDetailResponse != null) {
                    bindDetail(productDetailResponse);
                }
                onLoadFinished(adapter);
            }
        });
    }

    /**
     * Whichever of the two responses arrives second gives the full list: deal info arriving first
     * is only stored, and bindDetail picks it up when the product detail lands.
     */
    private void loadDealInfo() {
        ApiClient.get(activity, DealInformationResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "gooddeal_query");
                params.put("goodid", goodId);
                return params;
            }

            @Override
            public void onError(int returnCode, String responseInfo, Object data) {
                hideLoading();
                ToastUtils.showText(activity, responseInfo);
                onLoadError(adapter);
            }

            @Override
            public void onSuccess(Object result) {
                hideLoading();
                dealInfoResponse = (DealInformationResponse) result;
                if (dealInfoResponse != null && productDetailResponse != null) {
                    bindDetail(productDetailResponse);
                }
            }
        });
    }

    /**
     * Handles 8001 and 8002 by opening PurchaseActivity with index 2 or 3, 8004 by placing the
     * order, and 8010 by opening PurchaseActivity with the picked row. It returns false for every
     * message.
     */
    SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case 8001:
                    bundle = new Bundle();
                    bundle.putInt("index", 2);
                    bundle.putString("goodid", goodId);
                    ActivityUtils.startActivityWithBundle(activity, PurchaseActivity.class, bundle);
                    break;
                case 8002:
                    bundle = new Bundle();
                    bundle.putInt("index", 3);
                    bundle.putString("goodid", goodId);
                    ActivityUtils.startActivityWithBundle(activity, PurchaseActivity.class, bundle);
                    break;
                case 8004:
                    placeOrder();
                    break;
                case 8010:
                    // Same no-pick guard as doBuy; without a pick selectedItem could be null.
                    if (moneyTv.getText().toString().trim().equals("0.00")) {
                        ToastUtils.showText(activity, "请从销售要约分组选择价格");
                        return false;
                    }
                    bundle = new Bundle();
                    // Index 1 for buying and 4 for selling; selectedItem travels as the
                    // serializable "data" extra.
                    bundle.putInt("index", tradeType == 1 ? 1 : 4);
                    bundle.putString("goodid", goodId);
                    bundle.putSerializable("data", selectedItem);
                    ActivityUtils.startActivityWithBundle(activity, PurchaseActivity.class, bundle);
                    break;
            }
            return false;
        }
    });

    /**
     * Inflated with no parent because the adapter adds it as a list header; the banner and header
     * text views are taken from it here.
     */
    private View createHeaderView() {
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_product_detail_header, null);

        banner = v.findViewById(R.id.banner);
        proNameView = v.findViewById(R.id.proNameTv);
        feeView = v.findViewById(R.id.feeTv);
        guaranteeView = v.findViewById(R.id.guaTv);
        impDateView = v.findViewById(R.id.impdateTv);
        delivDateView = v.findViewById(R.id.delivdateTv);
        dlvScaleView = v.findViewById(R.id.dlvscaleTv);
        dlvAddrView = v.findViewById(R.id.dlvaddrTv);

        return v;
    }



}
