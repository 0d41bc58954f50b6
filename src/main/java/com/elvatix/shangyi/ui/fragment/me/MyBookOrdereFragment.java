/*
 * Hosts the book-order screen: two tabs over a two-page pager, each page a MyBookOrderListFragment
 * created with index position + 1, so page 0 lists current orders and page 1 the history.
 * initViews sets the title bar, builds the pager, fills three parallel view lists in tab order and
 * marks tab 0. After that, tab clicks and page swipes both go through selectTab to repaint the tab
 * row. The pager adapter manages its child fragments itself, batching attach, add and detach into
 * one transaction per update pass and moving the user-visible hint to the primary page.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * 我的订货订单，分当前订单与历史订单两页
 */
public class MyBookOrdereFragment extends BaseFragment {
    @BindView(R.id.pager)
    QMUIViewPager mViewPager;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.tabTv1)
    TextView tabTv1;
    @BindView(R.id.tabTv2)
    TextView tabTv2;

    @BindView(R.id.dev1)
    View dev1;
    @BindView(R.id.dev2)
    View dev2;

    @BindView(R.id.boDev1)
    View boDev1;
    @BindView(R.id.boDev2)
    View boDev2;

    private QMUIPagerAdapter pagerAdapter;
    /**
     * tabTexts, tabDividers and boDividers are parallel lists where element i belongs to tab i;
     * selectTab indexes all three with the same i, so they must stay the same length.
     */
    private ArrayList<TextView> tabTexts = new ArrayList<>();
    private ArrayList<View> tabDividers = new ArrayList<>();
    private ArrayList<View> boDividers = new ArrayList<>();

    public static MyBookOrdereFragment newInstance() {
        return new MyBookOrdereFragment();
    }

    /**
     * Paints tab index as selected and every other tab as unselected. The upper divider is made
     * visible only for tab 0; for index 1 tabDividers[1] is not touched here. Called before the
     * lists are filled, the loop runs zero times.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabTexts.size(); i++) {
            if (i == index) {
                tabTexts.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                tabTexts.get(i).setBackgroundResource(R.color.white);
                if (i != 1) {
                    tabDividers.get(i).setVisibility(View.VISIBLE);
                }
                boDividers.get(i).setVisibility(View.VISIBLE);
            } else {
                tabTexts.get(i).setTextColor(getResources().getColor(R.color.txt_555555));
                tabTexts.get(i).setBackgroundResource(R.color.bg_eeeeee);
                tabDividers.get(i).setVisibility(View.GONE);
                boDividers.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void initPager() {
        pagerAdapter = new QMUIPagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == ((Fragment) object).getView();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position != 0) {
                    return "b";
                }
                return "a";
            }

            // transaction collects the fragment operations of one update pass; currentFragment is
            // the page last handed to setPrimaryItem.
            private FragmentTransaction transaction;
            private Fragment currentFragment = null;

            // Always builds a new list fragment; populate drops it in favour of one already
            // registered under the page's tag. Position 0 gets index 1 (current), position 1 gets
            // index 2 (history).
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position + 1);
                return MyBookOrderListFragment.newInstance(bundle);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                // The transaction is opened lazily by whichever of destroy or populate runs first
                // in a pass and is shared until finishUpdate commits it.
                if (transaction == null) {
                    transaction = getChildFragmentManager().beginTransaction();
                }
                // Detaching rather than removing keeps the fragment in the child manager under its
                // tag, so populate can attach the same instance again.
                transaction.detach(((Fragment) object));
            }

            @Override
            protected void populate(ViewGroup container, Object object, int position) {
                // Example: container id 42 and position 1 give
                // "QDFitSystemWindowViewPagerFragment:42:1"; the same pair always yields the same
                // tag, which is how a detached page is found again.
                final String tag = makeTag(container.getId(), position);
                if (transaction == null) {
                    transaction = getChildFragmentManager().beginTransaction();
                }
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.attach(fragment);
                } else {
                    fragment = (Fragment) object;
                    transaction.add(container.getId(), fragment, tag);
                }

                // Pages other than the current one start hidden from menus and user visibility;
                // setPrimaryItem turns the current one on.
                if (fragment != currentFragment) {
                    fragment.setMenuVisibility(false);
                    fragment.setUserVisibleHint(false);
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                if (transaction != null) {
                    // Commits the whole batch immediately even after state has been saved, then
                    // clears the field so the next pass opens a fresh transaction.
                    transaction.commitNowAllowingStateLoss();
                    transaction = null;
                }
            }

            private String makeTag(int viewId, long id) {
                return "QDFitSystemWindowViewPagerFragment:" + viewId + ":" + id;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                Fragment fragment = ((Fragment) object);
                if (fragment != currentFragment) {
                    if (currentFragment != null) {
                        currentFragment.setMenuVisibility(false);
                        currentFragment.setUserVisibleHint(false);
                    }
                    if (fragment != null) {
                        fragment.setMenuVisibility(true);
                        fragment.setUserVisibleHint(true);
                    }
                    currentFragment = fragment;
                }
            }

            @Override
            public void startUpdate(ViewGroup container) {
                // The container id is part of every tag and the target of add, so a pager without
                // an id is rejected before any transaction starts.
                if (container.getId() == View.NO_ID) {
                    throw new IllegalStateException("ViewPager with adapter " + this
                            + " requires a view id");
                }
            }

        };

        mViewPager.setSwipeable(true);
        // The limit equals the page count, 2, so both list fragments stay alive while swiping
        // between them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step with swipes as well as with tab clicks.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mybookorder;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();

        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("我的订货订单");

        initPager();
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Filled after initPager but before selectTab(0); the order of the adds fixes which text,
        // divider and bottom line share an index.
        tabTexts.add(tabTv1);
        tabTexts.add(tabTv2);
        tabDividers.add(dev1);
        tabDividers.add(dev2);
        boDividers.add(boDev1);
        boDividers.add(boDev2);

        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            tabTexts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                    // When the page actually changes, onPageSelected calls selectTab again with
                    // the same index, which repaints to the same result.
                    mViewPager.setCurrentItem(index, true);
                }
            });
        }

        selectTab(0);
    }
}
