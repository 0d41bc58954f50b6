/*
 * Shows the ordering mall: a horizontal breed menu above a paged goods list, with a keyword box
 * and five sort tabs. Every load goes through loadData, which refetches the breed menu while the
 * selected breed id is "0" and then requests one goods page. That request is built from the shared
 * fields breedId, keyword and orderStr, plus the base class's pageIndex. The breed menu, the
 * search box and the sort tabs each change one of those fields and then call refreshData.
 * initViews has to run before the first load, because the loaders and their callbacks use the
 * adapters it creates.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BreedItem;
import com.elvatix.shangyi.model.response.BreedResponse;
import com.elvatix.shangyi.model.response.GoodsResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.ScreenUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.products.ProductDetailActivity;
import com.elvatix.shangyi.ui.adapter.BreedMenuAdapter;
import com.elvatix.shangyi.ui.adapter.GoodsAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;
import com.elvatix.shangyi.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表界面
 */
public class ProductsListFragment extends BaseListFragment {

    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.edi)
    EditText edi;
    @BindView(R.id.menuRecyclerview)
    RecyclerView menuRecyclerview;

    /**
     * The five sort tabs. Each has a matching sortFlag arrow below and its own direction flag,
     * sortAsc1 to sortAsc5.
     */
    @BindView(R.id.select1)
    LinearLayout select1;
    @BindView(R.id.select2)
    LinearLayout select2;
    @BindView(R.id.select3)
    LinearLayout select3;
    @BindView(R.id.select4)
    LinearLayout select4;
    @BindView(R.id.select5)
    LinearLayout select5;

    @BindView(R.id.sortFlag1)
    ImageView sortFlag1;
    @BindView(R.id.sortFlag2)
    ImageView sortFlag2;
    @BindView(R.id.sortFlag3)
    ImageView sortFlag3;
    @BindView(R.id.sortFlag4)
    ImageView sortFlag4;
    @BindView(R.id.sortFlag5)
    ImageView sortFlag5;
    @BindView(R.id.doCancel)
    TextView doCancel;

    /**
     * Feeds menuRecyclerview. After loadBreeds succeeds, its first item is the local 全部 entry with
     * id "0".
     */
    private BreedMenuAdapter breedAdapter;
    /**
     * Receives the goods pages that loadGoods appends. It is created in initViews before the first
     * load.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Holds the trimmed search box text set by afterTextChanged. It is sent as goodid only when it
     * is non-empty.
     */
    private String keyword;
    /**
     * The order sent as orderstr. It is null until a sort tab is first clicked, and empty after
     * select1 is clicked.
     */
    private String orderStr;
    /**
     * Index 0, empty, is select1's 综合 (the server's own order). Tabs select2 to select5 use
     * indices 1 to 4, so select2 sends "price asc" or "price desc".
     */
    private final String[] sortAscNames = new String[]{"", "price asc", "sprice asc", "bprice asc", "new asc"};
    /**
     * Descending counterparts at the same indices as sortAscNames.
     */
    private final String[] sortDescNames = new String[]{"", "price desc", "sprice desc", "bprice desc", "new desc"};
    /**
     * True means the tab's next click switches to ascending. For example, the first click on
     * select2 sends "price asc" and shows the up arrow, and the second sends "price desc" and
     * shows the down arrow. Each tab keeps its own flag, so clicking another tab leaves this one
     * unchanged.
     */
    private boolean sortAsc1 = true;
    private boolean sortAsc2 = true;
    private boolean sortAsc3 = true;
    private boolean sortAsc4 = true;
    private boolean sortAsc5 = true;
    /**
     * The breed filter sent with each goods request. "0" is the id of the 全部 entry, and while that
     * entry is selected loadData also refetches the breed menu; the initial "0" makes the first
     * load fetch it.
     */
    private String breedId = "0";

    public static ProductsListFragment newInstance() {
        return new ProductsListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_products;
    }

    /**
     * Refreshes the breed menu only while 全部 is selected, then always requests the page that
     * pageIndex points at. updateLoadMoreState is handed goodsAdapter, so initViews must have
     * created the adapter before this runs.
     */
    @Override
    protected void loadData(boolean isFirstLoad) {
        super.loadData(isFirstLoad);
        updateLoadMoreState(isFirstLoad, goodsAdapter);
        if (breedId.equals("0")) {
            loadBreeds();
        }

        loadGoods();
    }

    /**
     * 加载品种
     */
    private void loadBreeds() {
        // The menu request always asks for breedid "0", whatever breed is currently selected.
        NetworkClient.ResultCallback callback = new NetworkClient.ResultCallback() {

            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "breed_query");
                params.put("breedid", "0");
                return params;
            }

            @Override
            public void onError(int code, String error, Object data) {
                // On failure the menu keeps the items it already has.
                hideLoading();
                ToastUtils.showText(activity, error);
            }

            @Override
            public void onSuccess(Object response) {
                // The 全部 entry with id "0" is built locally and put first, so the menu has at
                // least one item even when the server returns none or the response is null.
                List<BreedItem> breedList = new ArrayList<>();
                BreedItem allEntry = new BreedItem();
                allEntry.setBreedname("全部");
                allEntry.setBreedid("0");
                breedList.add(allEntry);
                // The cast matches the BreedResponse.class passed to ApiClient.get below.
                BreedResponse data = (BreedResponse) response;
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    breedList.addAll(data.getData());
                }
                // setNewData replaces the whole menu rather than appending to it.
                breedAdapter.setNewData(breedList);
            }
        };

        ApiClient.get(activity, BreedResponse.class, callback);
    }

    /**
     * 加载商品
     */
    private void loadGoods() {
        NetworkClient.ResultCallback callback = new NetworkClient.ResultCallback() {

            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "goods_query");
                // Example: with 全部 selected, keyword "A1" and select2 clicked once, the request
                // carries breedid "0", orderstr "price asc" and goodid "A1" for page pageIndex.
                params.put("breedid", breedId);
                params.put("pageno", pageIndex);
                params.put("orderstr", orderStr);
                if (!StringUtils.isEmpty(keyword)) {
                    params.put("goodid", keyword);
                }
                return params;
            }

            @Override
            public void onError(int code, String error, Object data) {
                hideLoading();
                ToastUtils.showText(activity, error);
                // The error is passed to the base list logic through onLoadError, with the goods
                // adapter.
                onLoadError(goodsAdapter);
            }

            @Override
            public void onSuccess(Object result) {
                // onLoadStart runs before the adapter changes and onLoadFinished runs after, on
                // every success path including a null response.
                onLoadStart(goodsAdapter);
                GoodsResponse data = (GoodsResponse) result;
                if (data != null) {
                    // totalPages is derived from the server's total count by calcPageCount, for
                    // the load-more logic.
                    totalPages = calcPageCount(data.getCount());
                    if (data.getData() != null && data.getData().size() > 0) {
                        // A non-empty page is appended, so later pages extend the earlier ones.
                        goodsAdapter.addData(data.getData());
                    } else {
                        // An empty page clears the list, so the empty view set in initViews can
                        // show.
                        goodsAdapter.setNewData(null);
                    }
                }
                onLoadFinished(goodsAdapter);
            }
        };

        ApiClient.get(activity, GoodsResponse.class, callback);
    }

    @Override
    public void initViews() {
        super.initViews();

        setStatusBarPadding();
        //顶部标题
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("订货商城");
        //搜索
        edi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs on the keyboard send action or on an Enter key event. The event can
                // be null for IME actions, which is why it is checked before use. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        //输入内容改变的监听
        edi.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only stores the keyword and toggles doCancel. A request starts only when
                // the text becomes empty, in which case refreshData is called with an empty
                // keyword and no goodid is sent, or when the send action above fires.
                keyword = edi.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    doCancel.setVisibility(View.GONE);
                    refreshData();
                } else {
                    doCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        //品种
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuRecyclerview.setLayoutManager(linearLayoutManager);
        breedAdapter = new BreedMenuAdapter();
        menuRecyclerview.addItemDecoration(new ListDividerDecoration(activity,
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dpToPx(0), getResources().getColor(R.color.bg_dddddd)));
        breedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The selection is stored before notifyDataSetChanged so every row redraws with
                // the new highlight. breedId then takes the tapped item's id, so tapping 全部 sets
                // it back to "0".
                breedAdapter.setSelectedPos(position);
                breedAdapter.notifyDataSetChanged();
                breedId = breedAdapter.getItem(position).getBreedid();
                showCancelableLoading();
                refreshData();
            }
        });
        menuRecyclerview.setAdapter(breedAdapter);

        //商品
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setEmptyView(createEmptyView());
        addDividerDecoration(0);
        setLoadMoreListener(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bun = new Bundle();
                // The tapped item's goodid is stored under the key "goodid", the same key
                // TradeListFragment reads from its arguments.
                bun.putString("goodid", goodsAdapter.getItem(position).getGoodid());
                ActivityUtils.startActivityWithBundle(activity, ProductDetailActivity.class, bun);
            }
        });
        mRecyclerView.setAdapter(goodsAdapter);

        //首次加载
        showCancelableLoading();
        // Runs last because loadData and the callbacks it starts use goodsAdapter and
        // breedAdapter, which are created above.
        loadData(true);
    }

    @OnClick({R.id.leftIcon, R.id.select1, R.id.select2, R.id.select3, R.id.select4, R.id.select5, R.id.doCancel})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;

            case R.id.doCancel:
                // Clearing the text fires afterTextChanged with an empty keyword, and that calls
                // refreshData, so this case needs no reload of its own.
                edi.setText("");
                doCancel.setVisibility(View.GONE);
                break;

            case R.id.select1:
                // select1 uses index 0, where both entries are empty. Either direction therefore
                // sends an empty orderstr, and only the arrow alternates.
                if (sortAsc1) {
                    sortAsc1 = false;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = sortAscNames[0];
                } else {
                    sortAsc1 = true;
                    sortFlag1.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = sortDescNames[0];
                }
                showCancelableLoading();
                refreshData();
                break;

            case R.id.select2:
                if (sortAsc2) {
                    sortAsc2 = false;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = sortAscNames[1];
                } else {
                    sortAsc2 = true;
                    sortFlag2.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = sortDescNames[1];
                }
                showCancelableLoading();
                refreshData();
                break;

            case R.id.select3:
                if (sortAsc3) {
                    sortAsc3 = false;
                    sortFlag3.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = sortAscNames[2];
                } else {
                    sortAsc3 = true;
                    sortFlag3.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = sortDescNames[2];
                }
                showCancelableLoading();
                refreshData();
                break;

            case R.id.select4:
                if (sortAsc4) {
                    sortAsc4 = false;
                    sortFlag4.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = sortAscNames[3];
                } else {
                    sortAsc4 = true;
                    sortFlag4.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = sortDescNames[3];
                }
                showCancelableLoading();
                refreshData();
                break;

            // select5 sends "new asc" or "new desc" from index 4, following the same alternation
            // as the other tabs.
            case R.id.select5:
                if (sortAsc5) {
                    sortAsc5 = false;
                    sortFlag5.setImageResource(R.mipmap.ic_arrow_double_up);
                    orderStr = sortAscNames[4];
                } else {
                    sortAsc5 = true;
                    sortFlag5.setImageResource(R.mipmap.ic_arrow_double_down);
                    orderStr = sortDescNames[4];
                }
                showCancelableLoading();
                refreshData();
                break;

        }
    }
}
