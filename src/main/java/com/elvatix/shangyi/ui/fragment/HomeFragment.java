/*
 * Shows a list whose header holds an image carousel, a search box and four shortcut entries,
 * followed by sectioned rows fetched from the server. initViews builds the adapter and header,
 * then calls loadData, which starts two independent requests: the banner response fills the
 * carousel, and the index response is flattened into header rows and item rows appended to the
 * adapter. Both requests share the base class's loading indicator, and each hides it when it
 * completes. Emptying the search text scrolls the list back to the top through scrollToPosition,
 * which may finish later in HomeScrollListener using pendingScroll and pendingScrollPosition.
 */
package com.elvatix.shangyi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.HomeItemModel;
import com.elvatix.shangyi.model.HomeSetion;
import com.elvatix.shangyi.model.response.info.BannerResponse;
import com.elvatix.shangyi.model.response.info.IndexInfoResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.BannerGlideLoader;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.CommunityCellarActivity;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.activity.account.LoginOrRegistActivity;
import com.elvatix.shangyi.ui.activity.products.ProductsActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformActivity;
import com.elvatix.shangyi.ui.adapter.HomeSectionAdapter;
import com.elvatix.shangyi.ui.fragment.base.BaseListFragment;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import com.lzy.okgo.model.HttpParams;

public class HomeFragment extends BaseListFragment implements View.OnClickListener {
    /**
     * Updated on every scroll by HomeScrollListener; scrollToPosition reads the layout manager
     * into a local of the same name instead of using this field.
     */
    int firstVisiblePosition;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.mSwipeRefreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * These header views are looked up in createHeaderView rather than bound, because they live in
     * the separately inflated header layout, not in the fragment layout.
     */
    private Banner banner;
    LinearLayout registLayout;
    LinearLayout productsLayout;
    LinearLayout spotPlatformLayout;
    LinearLayout communityCellarLayout;

    private EditText searchEdit;
    /**
     * Trimmed search text, refreshed after every edit; only whether it is empty is acted on here.
     */
    private String keyword;

    /**
     * Backing list handed to HomeSectionAdapter in initViews; bindIndexInfo adds rows through
     * adapter.addData.
     */
    private ArrayList<HomeSetion> sections = new ArrayList<>();


    private HomeSectionAdapter adapter;
    /**
     * Target position and flag for a scroll that must finish after a smooth scroll has brought the
     * row on screen; scrollToPosition sets them and HomeScrollListener consumes them when
     * scrolling goes idle.
     */
    private int pendingScrollPosition = 0;
    private boolean pendingScroll = false;


    /**
     * Builds one list: a section header row, one item row per notice entity, a second header row,
     * then one row per event entity. For example, two notices and three events give 1 + 2 + 1 + 3
     * = 7 rows. Both getSace() and getEvent() must return non-null lists, since their size is read
     * directly. Setting totalPages to 1 makes this a single page, and the rows are appended
     * between onLoadStart and onLoadFinished, on top of whatever the adapter already holds.
     */
    private void bindIndexInfo(IndexInfoResponse response) {
        List<HomeSetion> list = new ArrayList<>();
        list.add(new HomeSetion(true, "中心公告"));
        for (int i = 0; i < response.getSace().size(); i++) {
            IndexInfoResponse.SaceEntity entity = response.getSace().get(i);
            HomeItemModel model = new HomeItemModel();
            model.setInfoId(entity.getInfoid());
            model.setImportant(entity.getImportant());
            model.setDate(entity.getDate());
            model.setContent(entity.getTitle());
            model.setH5url(entity.getH5url());
            list.add(new HomeSetion(model));
        }

        list.add(new HomeSetion(true, "中心动态"));
        for (int i = 0; i < response.getEvent().size(); i++) {
            IndexInfoResponse.EventEntity entity = response.getEvent().get(i);
            HomeItemModel model = new HomeItemModel();
            model.setInfoId(entity.getInfoid());
            model.setImportant(entity.getImportant());
            model.setDate(entity.getDate());
            model.setContent(entity.getTitle());
            model.setH5url(entity.getH5url());
            list.add(new HomeSetion(model));
        }
        totalPages = 1;
        onLoadStart(adapter);
        if (list != null && list.size() > 0) {
            adapter.addData(list);

        }
        onLoadFinished(adapter);


    }


    /**
     * Hides the carousel for a null or empty list and shows it otherwise; a null list stops there,
     * while an empty one still goes through the configuration below with no images. Autoplay
     * advances every 3000 ms. A click opens the tapped entity's href in MyWebViewActivity under
     * the "url" and "title" bundle keys, and does nothing when the href is empty.
     */
    private void bindBanners(final List<BannerResponse.DataEntity> banners) {
        if (banners == null || banners.size() < 1) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        if (banners == null) {
            return;
        }
        List<Object> bannerResources = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BannerResponse.DataEntity entity : banners) {
            bannerResources.add(entity.getUrl());
            // An empty title per image keeps the title list the same length as the image list, so
            // both line up by index.
            titles.add("");
        }
        this.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        this.banner.setImageLoader(new BannerGlideLoader());
        this.banner.setImages(bannerResources);
        this.banner.setBannerTitles(titles);
        this.banner.isAutoPlay(true);
        this.banner.setDelayTime(3000);
        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (StringUtils.isEmpty(banners.get(position).getHref())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", banners.get(position).getHref());
                bundle.putString("title", "广告");
                ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
            }
        });
        // start() comes last, so the carousel runs with the images, loader and click listener
        // already set.
        this.banner.start();
    }


    public static HomeFragment newInstance() {

        return new HomeFragment();
    }

    /**
     * Brings the adapter item at position to the top of the list, choosing among three ways by
     * where it lies relative to the visible rows. Example: with rows 4 to 9 visible, position 2
     * scrolls straight there; position 6 scrolls by the top offset of child 6 - 4 = 2; position 15
     * is first scrolled into view, and pendingScroll is left set so HomeScrollListener finishes
     * the job.
     */
    private void scrollToPosition(int position) {
        pendingScrollPosition = position;
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstVisiblePosition) {
            // 如果要跳转的位置在第一个可见项之前，则smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisiblePosition) {
            // 如果要跳转的位置在可见范围内，则通过smoothScrollBy来滑动到指定位置
            int top = mRecyclerView.getChildAt(position - firstVisiblePosition).getTop();
            // Child indices count from the first visible row, so the top of that child is exactly
            // the distance still to scroll.
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 然后通过onScrollStateChanged的状态判定滚动是否停滞
            mRecyclerView.smoothScrollToPosition(position);
            // Only this branch defers; the other two branches finish in a single call.
            pendingScroll = true;
        }
    }


    /**
     * Inflates the list header and wires its controls: the search box, four shortcut layouts
     * routed to onClick, and a cancel button whose visibility follows whether the trimmed text is
     * empty. Pressing send or Enter in the search box only shows a toast and consumes the event.
     * This method assigns the banner field, so it must run before a banner response arrives.
     */
    private View createHeaderView() {
        // Inflated without a parent, so the root's layout_* attributes are not applied here; the
        // adapter places it as a header.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_home_header, null);
        banner = headerView.findViewById(R.id.banner);
        searchEdit = headerView.findViewById(R.id.edi);//搜索框
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {//搜索框
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the call comes from an IME action rather than a key press, so
                // it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ToastUtils.showText(activity, "去搜索");
                    return true;
                }

                // Returning false leaves any other action to the default handling.
                return false;
            }
        });

        registLayout = headerView.findViewById(R.id.toRegist);
        registLayout.setOnClickListener(this);

        productsLayout = headerView.findViewById(R.id.toProducts);
        productsLayout.setOnClickListener(this);

        spotPlatformLayout = headerView.findViewById(R.id.toSpotPlatform);
        spotPlatformLayout.setOnClickListener(this);

        communityCellarLayout = headerView.findViewById(R.id.ll_community_cellar);
        communityCellarLayout.setOnClickListener(this);

        final TextView cancelButton = headerView.findViewById(R.id.doCancel);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {// 输入文本之后调用
                keyword = searchEdit.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    cancelButton.setVisibility(View.GONE);
                    // Any change that empties the field, including the cancel button's setText,
                    // returns the list to position 0.
                    scrollToPosition(0);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                // setText("") fires afterTextChanged, which also hides the button and scrolls to
                // the top.
                searchEdit.setText("");
                cancelButton.setVisibility(View.GONE);
            }
        });


        return headerView;
    }

    /**
     * Requests the banner list with no extra parameters. On success a non-null response goes to
     * bindBanners; on error the message is shown. The loading indicator is hidden in both cases.
     */
    private void loadBanners() {
        showCancelableLoading();

        ApiClient.getBanner(activity, BannerResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                // No query parameters are added.
                return params;
            }

            @Override
            public void onError(int statusCode, String message, Object errorData) {
                hideLoading();
                ToastUtils.showText(activity, message);

            }

            @Override
            public void onSuccess(Object bean) {
                hideLoading();
                BannerResponse banner = (BannerResponse) bean;
                if (banner != null) {
                    bindBanners(banner.getData());
                }


            }
        });
    }


    /**
     * Requests the notice and event lists. On success a non-null response goes to bindIndexInfo;
     * on error the message is shown and, unlike loadBanners, finishRefreshing is also called.
     */
    private void loadIndexInfo() {
        showCancelableLoading();

        ApiClient.getIndexInfo(activity, IndexInfoResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                return params;
            }

            @Override
            public void onError(int statusCode, String message, Object errorData) {
                hideLoading();
                ToastUtils.showText(activity, message);
                finishRefreshing();


            }

            @Override
            public void onSuccess(Object bean) {
                hideLoading();
                IndexInfoResponse info = (IndexInfoResponse) bean;
                if (info != null) {
                    bindIndexInfo(info);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Runs on first display and on every pull-to-refresh. After the base class handles the refresh
     * and load-more state, both requests are started at once; they may finish in either order, and
     * each updates only its own part of the screen.
     */
    @Override
    protected void loadData(boolean refresh) {
        super.loadData(refresh);
        updateLoadMoreState(refresh, adapter);
        loadBanners();
        loadIndexInfo();

    }


    /**
     * The adapter and header must exist before loadData runs, because the request callbacks write
     * to the adapter and to the banner created in the header; the first load starts here with
     * refresh set to true.
     */
    @Override
    public void initViews() {
        super.initViews();
        this.setStatusBarPadding();
        titleTv.setText("上艺中心");
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        adapter = new HomeSectionAdapter(R.layout.listitem_home, R.layout.listitem_home_session, sections);
        adapter.addHeaderView(createHeaderView());
        adapter.setEmptyView(createEmptyView());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new HomeScrollListener());
        loadData(true);
    }
    /**
     * Finishes scrolls deferred by scrollToPosition and keeps firstVisiblePosition current.
     */
    class HomeScrollListener extends RecyclerView.OnScrollListener {
        // 滚动状态改变时回调
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 滚动停止后，再把待跳转项滑动到顶部
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Cleared first so that the follow-up smoothScrollBy, which also ends in the idle
                // state, does not trigger another correction.
                pendingScroll = false;
                // Example: pending position 15 with rows 12 to 18 visible after the scroll gives n
                // = 3, so child 3's top offset is scrolled away; if the row is still off screen, n
                // falls outside the child range and nothing more is done.
                int n = pendingScrollPosition - layoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && n < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(n).getTop();
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        }

        // 滚动后的事件回调
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        }
    }

    /**
     * Routes the four header shortcuts by view id. Only the spot platform entry checks login and
     * sends a logged-out user to the login screen instead; its early return has the same effect as
     * a break.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toRegist:
                ActivityUtils.startActivity(activity, LoginOrRegistActivity.class);
                break;
            case R.id.toProducts:
                ActivityUtils.startActivity(activity, ProductsActivity.class);
                break;
            case R.id.toSpotPlatform:
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(activity, LoginOrRegistActivity.class);
                    return;
                }
                ActivityUtils.startActivity(activity, SpotPlatformActivity.class);
                break;
            case R.id.ll_community_cellar:
                ActivityUtils.startActivity(activity, CommunityCellarActivity.class);
                break;
            default:
                break;
        }
    }
}
