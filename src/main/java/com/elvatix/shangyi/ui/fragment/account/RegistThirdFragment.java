/*
 * Shows the account-opening screen as two pages in a ViewPager with a hand-built two-tab header
 * above it. initViews sets up the title bar and the pager, then fills two parallel lists so that
 * entry i of each list belongs to page i. Tab taps and page swipes both go through selectTab,
 * which keeps the header and the pager in step. The pager adapter builds page fragments from this
 * fragment's own arguments and adds, attaches or detaches them in one child-fragment transaction
 * committed per pager update. It also tracks the current page so that only that page has its menu
 * and user-visible flags on.
 */
package com.elvatix.shangyi.ui.fragment.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

public class RegistThirdFragment extends BaseFragment {

    @BindView(R.id.mePager)
    QMUIViewPager mViewPager;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.tabTv1)
    TextView tabTv1;
    @BindView(R.id.tabTv2)
    TextView tabTv2;
    @BindView(R.id.dev1)
    View dev1;
    @BindView(R.id.dev2)
    View dev2;
    @BindView(R.id.titleWrapperLin)
    LinearLayout titleWrapperLin;
    private QMUIPagerAdapter pagerAdapter;


    /**
     * Tab labels and their indicator views; selectTab indexes both lists with the same index, so
     * they must stay the same size and in page order.
     */
    private ArrayList<TextView> tabTextViews = new ArrayList<>();
    private ArrayList<View> tabIndicators = new ArrayList<>();

    @OnClick({R.id.leftIcon})
    void OnClick(View vv) {
        switch (vv.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
        }
    }

    public static RegistThirdFragment newInstance(Bundle args) {
        RegistThirdFragment fragment = new RegistThirdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registthird;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        titleTv.setText("开户申请");
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back_black);
        titleWrapperLin.setBackgroundColor(getResources().getColor(R.color.white));
        titleTv.setTextColor(getResources().getColor(R.color.txt_555555));
        // The pager is set up before the lists are filled; a selectTab call in between would loop
        // over empty lists and change nothing.
        initPager();
        tabTextViews.add(tabTv1);
        tabTextViews.add(tabTv2);
        tabIndicators.add(dev1);
        tabIndicators.add(dev2);
        for (int i = 0; i < tabTextViews.size(); i++) {
            // Each listener captures its own final copy of the index instead of the loop variable.
            final int tabIndex = i;
            tabTextViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tabIndex);
                    // Passing false jumps to the page without scrolling; onPageSelected then calls
                    // selectTab again with the same index, which changes nothing further.
                    mViewPager.setCurrentItem(tabIndex, false);
                }
            });
        }
        // Starts with the first tab, which matches the pager's initial item 0.
        selectTab(0);
    }

    /**
     * For position 1, tab 1 gets the primary colour, a white background and a visible indicator,
     * while tab 0 turns grey on the eeeeee background with its indicator gone. A position outside
     * 0..1 greys out every tab.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabTextViews.size(); i++) {
            if (i == position) {
                tabTextViews.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                tabTextViews.get(i).setBackgroundResource(R.color.white);
                tabIndicators.get(i).setVisibility(View.VISIBLE);
            } else {
                tabTextViews.get(i).setTextColor(getResources().getColor(R.color.txt_555555));
                tabTextViews.get(i).setBackgroundResource(R.color.bg_eeeeee);
                tabIndicators.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void initPager() {

        pagerAdapter = new QMUIPagerAdapter() {

            // One transaction is shared by the destroy and populate calls of a single update; it
            // is created lazily and committed and cleared in finishUpdate.
            private FragmentTransaction transaction;
            private Fragment currentFragment = null;

            // For container id X and page 1 this gives "QDFitSystemWindowViewPagerFragment:X:1",
            // unique per pager and page, so findFragmentByTag can find the same fragment again
            // after a detach.
            private String makeFragmentTag(int viewId, long id) {
                return "QDFitSystemWindowViewPagerFragment:" + viewId + ":" +
                        id;
            }

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                switch (position) {
                    case 0:
                        return RegistThirdLeftFragment.newInstance(getArguments());
                    default:
                        return RegistThirdRightFragment.newInstance(getArguments());
                }
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                // Detaching rather than removing keeps the fragment in the manager under its tag,
                // so populate can attach it again later.
                if (transaction == null) {
                    transaction =
                            getChildFragmentManager().beginTransaction();
                }
                transaction.detach((Fragment) object);
            }

            @Override
            protected void populate(ViewGroup container, Object object, int position) {
                // 每一个分页都有自己独立的fragment(tag唯一)
                final String tag = makeFragmentTag(container.getId(), position);
                if (transaction == null) {
                    transaction =
                            getChildFragmentManager().beginTransaction();
                }
                // If a fragment already holds this tag, it is reattached and the newly built
                // object is ignored; otherwise the new object is added under the tag.
                Fragment fragment =
                        getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.attach(fragment);
                } else {
                    fragment = (Fragment) object;
                    transaction.add(container.getId(), fragment, tag);
                }
                if (fragment != currentFragment) {
                    // 非当前页的fragment隐藏菜单并标记为不可见
                    fragment.setMenuVisibility(false);
                    fragment.setUserVisibleHint(false);
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                if (transaction != null) {
                    // The transaction runs synchronously, so the page fragments' views exist
                    // before the pager calls isViewFromObject; the commit is also allowed after
                    // the state has been saved.
                    transaction.commitNowAllowingStateLoss();
                    transaction = null;
                }
            }

            @Override
            public int getCount() {
                // Fixed at two pages; the offscreen limit below is taken from this count.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "a";
                    default:
                        return "c";
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A page is matched by comparing against the fragment's root view, which is null
                // until that fragment has created its view.
                return view == ((Fragment) object).getView();
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                Fragment fragment = (Fragment) object;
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
                // The container id is needed both as the target of fragment adds and inside every
                // tag.
                if (container.getId() == View.NO_ID) {
                    throw new IllegalStateException("ViewPager with " +
                            "adapter " + this + " requires a view id");
                }
            }
        };
        mViewPager.setSwipeable(true);
        // With the limit equal to the page count, both pages stay within the retained range while
        // the user swipes between them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the header the same way a tab tap does.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
