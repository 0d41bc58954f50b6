/*
 * initViews registers for EventBus, adds the tabs, then builds the pager with its child-fragment
 * adapter. The adapter creates pages in hydrate and attaches them in populate, reusing any
 * fragment the child manager already holds under the same tag. currentPosition follows the page
 * made primary, and onResume reselects it for logged-out users. A ShowInfoListEvent selects tab 1
 * and forwards the event's index to the InformationFragment page.
 */
package com.elvatix.shangyi.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.event.ShowInfoListEvent;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.elvatix.shangyi.ui.fragment.information.InformationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts three pages in a pager under a tab bar. The tab order in initTabs must match hydrate
 * positions 0 to 2.
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.tabs)
    QMUITabSegment mTabSegment;
    @BindView(R.id.pager)
    QMUIViewPager mViewPager;

    private QMUIPagerAdapter pagerAdapter;
    private InformationFragment informationFragment;
    /**
     * Index of the page most recently made primary; starts at 0.
     */
    private int currentPosition=0;
    private void initPager() {
        pagerAdapter = new QMUIPagerAdapter() {

            // One transaction gathers every attach, add and detach call of an update pass;
            // finishUpdate commits it and resets it to null.
            private FragmentTransaction mCurTransaction = null;
            private Fragment mCurrentPrimaryItem = null;

            // Builds the tag each page is stored under in the child fragment manager, from the
            // pager's view id and the position; populate looks pages up by it.
            private String makeFragmentName(int viewId, long id) {
                return "QDFitSystemWindowViewPagerFragment:" + viewId + ":" + id;
            }


            @Override
            public void finishUpdate(ViewGroup container) {
                if (mCurTransaction != null) {
                    // Applies the gathered changes synchronously and does not throw if the state
                    // has already been saved.
                    mCurTransaction.commitNowAllowingStateLoss();
                    mCurTransaction = null;
                }
            }

            @Override
            public void startUpdate(ViewGroup container) {
                // Page tags and the add call both use the container id, so a pager without one
                // cannot host the fragments.
                if (container.getId() == View.NO_ID) {
                    throw new IllegalStateException("ViewPager with adapter " + this
                            + " requires a view id");
                }
            }

            @Override
            public int getCount() {
                // Matches the three hydrate cases and the three tabs, and is also used as the
                // offscreen page limit.
                return 3;
            }


            @Override
            protected Object hydrate(ViewGroup container, int position) {

                switch (position) {
                    case 0:
                        return HomeFragment.newInstance();
                    case 1:
                        // Kept for onMessageEvent; populate swaps in the restored page after a
                        // recreation.
                        informationFragment=InformationFragment.newInstance();
                        return informationFragment;
                    case 2:
                        return MeFragment.newInstance();
                }
                // Any position outside 0 to 2 falls back to a new MeFragment.
                return MeFragment.newInstance();
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                if (mCurTransaction == null) {
                    mCurTransaction = getChildFragmentManager().beginTransaction();
                }
                mCurTransaction.detach((Fragment) object);
            }

            @Override
            protected void populate(ViewGroup container, Object object, int position) {
                final long itemId = position;

                // Do we already have this fragment?
                String name = makeFragmentName(container.getId(), itemId);
                if (mCurTransaction == null) {
                    mCurTransaction = getChildFragmentManager().beginTransaction();
                }
                Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
                // When a fragment already exists under the tag, it is reattached and the freshly
                // hydrated object goes unused.
                if (fragment != null) {
                    mCurTransaction.attach(fragment);
                } else {
                    fragment = (Fragment) object;
                    mCurTransaction.add(container.getId(), fragment, name);
                }
                if (position == 1) {
                    informationFragment = (InformationFragment) fragment;
                }
                // Pages other than the current primary start with their menu hidden and marked as
                // not visible; setPrimaryItem switches them on.
                if (fragment != mCurrentPrimaryItem) {
                    fragment.setMenuVisibility(false);
                    fragment.setUserVisibleHint(false);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "Button";
                    case 1:
                        return "CollapsingTopBar";
                    default:
                        return "About";
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == ((Fragment) object).getView();
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Swaps the visibility flags only when the primary page changes, and records its
                // position in currentPosition.
                Fragment fragment = (Fragment) object;
                if (fragment != mCurrentPrimaryItem) {
                    if (mCurrentPrimaryItem != null) {
                        mCurrentPrimaryItem.setMenuVisibility(false);
                        mCurrentPrimaryItem.setUserVisibleHint(false);
                    }
                    if (fragment != null) {
                        fragment.setMenuVisibility(true);
                        fragment.setUserVisibleHint(true);
                    }
                    mCurrentPrimaryItem = fragment;
                    LogUtils.logError("当前项："+position);
                    currentPosition=position;
                }
            }
        };
        mViewPager.setSwipeable(true);
        // A limit equal to the page count keeps every page within range, so none is destroyed
        // while swiping.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        // false keeps the tabs added in initTabs instead of titles from getPageTitle.
        mTabSegment.setupWithViewPager(mViewPager, false);

    }


    /**
     * Adds three tabs, each with a normal and a selected icon, in the same order as pager
     * positions 0 to 2; the two colors apply to tab text.
     */
    private void initTabs() {
        // 未选中的 tab 的文字颜色
        int normalColor = getResources().getColor(R.color.txt_555555);
        // 选中 tab 的文字颜色
        int selectColor = getResources().getColor(R.color.bg_BB0D38);
        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);
        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_tab_1_normal),
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_tab_1_selected),
                "主页", false);
        QMUITabSegment.Tab tab2 = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_tab_2_normal),
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_tab_2_selected),
                "资讯中心", false);
        QMUITabSegment.Tab tab3 = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_tab_3_normal),
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_tab_3_selected),
                "我", false);
        mTabSegment.addTab(tab1)
                .addTab(tab2)
                .addTab(tab3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews() {
        // Registered before the views are set up and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initTabs();
        initPager();

    }

    /**
     * Pairs with the register call in initViews.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it changes views. informationFragment must already have
     * been set through hydrate or populate for position 1 before this runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowInfoListEvent event) {
        LogUtils.logError("info click:"+event.getInfoIndex());
        mTabSegment.selectTab(1);
        informationFragment.selectTab(event.getInfoIndex());
    }

    /**
     * Only when no user is logged in, the tab at currentPosition is selected again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!UserSession.isLoggedIn()){
            mTabSegment.selectTab(currentPosition);
        }
    }
}
