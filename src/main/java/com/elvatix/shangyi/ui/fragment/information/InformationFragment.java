/*
 * Screen with a title bar, four tab labels each paired with a divider view, and a four-page view
 * pager whose pages are InformationListFragment instances. Tapping a tab, calling selectTab, or
 * swiping all lead to updateTabState, which recolors the labels so they match the pager. The
 * adapter keeps its pages in the child fragment manager, tagged by container id and position. It
 * batches adds, attaches and detaches into one transaction that is committed when an update
 * finishes.
 */
package com.elvatix.shangyi.ui.fragment.information;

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

public class InformationFragment extends BaseFragment {

    @BindView(R.id.pager)
    QMUIViewPager mViewPager;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tabTv1)
    TextView tabTv1;
    @BindView(R.id.tabTv2)
    TextView tabTv2;
    @BindView(R.id.tabTv3)
    TextView tabTv3;
    @BindView(R.id.tabTv4)
    TextView tabTv4;
    @BindView(R.id.dev1)
    View dev1;
    @BindView(R.id.dev2)
    View dev2;
    @BindView(R.id.dev3)
    View dev3;
    @BindView(R.id.dev4)
    View dev4;

    private QMUIPagerAdapter pagerAdapter;

    private ArrayList<TextView> tabViews = new ArrayList<>();
    private ArrayList<View> devViews = new ArrayList<>();

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    /**
     * Indexes tabViews and devViews by the same position, so both lists must hold their four views
     * in the same order before this runs. The selected tab gets primary-colored text on white and
     * its divider shown, except the fourth tab, whose divider is only ever hidden. Every other tab
     * gets grey text on a light background with its divider hidden.
     */
    private void updateTabState(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == index) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                tabViews.get(i).setBackgroundResource(R.color.white);
                if (i != 3) {
                    devViews.get(i).setVisibility(View.VISIBLE);
                }
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.txt_555555));
                tabViews.get(i).setBackgroundResource(R.color.bg_eeeeee);
                devViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets a caller switch tabs from outside. The page changes with a smooth scroll, and when it
     * does, onPageSelected repeats the same state update.
     */
    public void selectTab(int index) {
        updateTabState(index);
        mViewPager.setCurrentItem(index, true);
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        titleTv.setText("资讯中心");
        // The pager is set up before the tab lists are filled; updateTabState at the end runs only
        // once they hold all four views.
        initPager();
        tabViews.add(tabTv1);
        tabViews.add(tabTv2);
        tabViews.add(tabTv3);
        tabViews.add(tabTv4);

        devViews.add(dev1);
        devViews.add(dev2);
        devViews.add(dev3);
        devViews.add(dev4);

        for (int i = 0; i < tabViews.size(); i++) {
            // Copied into a final local so each listener keeps its own tab number.
            final int index = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTabState(index);
                    mViewPager.setCurrentItem(index, true);
                }
            });
        }
        updateTabState(0);
    }

    private void initPager() {
        pagerAdapter = new QMUIPagerAdapter() {
            private Fragment mCurrentPrimaryItem = null;
            private FragmentTransaction mCurTransaction;

            // Built from the pager's view id and the position, so a page keeps the same tag across
            // updates and can be found again.
            private String makeFragmentName(int viewId, long id) {
                return "QDFitSystemWindowViewPagerFragment:"
                        + viewId + ":"
                        + id;
            }

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                Bundle args = new Bundle();
                args.putInt("index", position + 1);
                return InformationListFragment.newInstance(args);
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
                long itemId = position;
                String name = makeFragmentName(container.getId(), itemId);

                if (mCurTransaction == null) {
                    mCurTransaction = getChildFragmentManager().beginTransaction();
                }

                Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
                if (fragment != null) {
                    mCurTransaction.attach(fragment);
                } else {
                    fragment = (Fragment) object;
                    mCurTransaction.add(container.getId(), fragment,
                            makeFragmentName(container.getId(), itemId));
                }
                if (fragment != mCurrentPrimaryItem) {
                    fragment.setMenuVisibility(false);
                    fragment.setUserVisibleHint(false);
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == ((Fragment) object).getView();
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "a";
                    case 1:
                        return "b";
                    case 2:
                        return "c";
                }
                return "c";
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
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
                }
            }

            @Override
            public void startUpdate(ViewGroup container) {
                if (container.getId() == View.NO_ID) {
                    throw new IllegalStateException("ViewPager with adapter " + this
                            + " requires a view id");
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                if (mCurTransaction != null) {
                    mCurTransaction.commitNowAllowingStateLoss();
                    mCurTransaction = null;
                }
            }
        };
        mViewPager.setSwipeable(true);
        // The limit equals the page count of 4, so every page stays alive once created.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
