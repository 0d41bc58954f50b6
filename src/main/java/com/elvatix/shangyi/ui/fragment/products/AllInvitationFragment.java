/*
 * Hosts two pages of InvitationListFragment in a swipeable pager, with two title tabs that switch
 * pages and show which one is selected. initViews builds the pager and then reads the arguments: a
 * bos of 2 keeps page 0 and styles its tab, any other value moves to page 1, and goodid is stored.
 * The adapter creates each page with bos 2 for page 0 or 1 for page 1, plus the goodid. It adds,
 * attaches and detaches pages in one child-fragment transaction per pager update. Once the user is
 * logged in, the plus button opens PurchaseActivity with an index chosen from the current page.
 */
package com.elvatix.shangyi.ui.fragment.products;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.ui.activity.products.PurchaseActivity;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

public class AllInvitationFragment extends BaseFragment {

    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.pager)
    QMUIViewPager mViewPager;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleTv1)
    TextView titleTv1;

    private QMUIPagerAdapter pagerAdapter;
    /**
     * Read from the arguments at the end of initViews. hydrate and the plus button read it
     * whenever they run.
     */
    private String goodId;

    public static AllInvitationFragment newInstance(Bundle bundle) {
        AllInvitationFragment fragment = new AllInvitationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allinvitation;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        setRightDrawable(rightTv, R.mipmap.ic_plus_white);

        initPager();

        if (getArguments() != null) {
            if (getArguments().getInt("bos") == 2) {
                updateTabStyle(0);
            } else {
                // Selecting page 1 fires onPageSelected, which styles the tabs. Page 0 is already
                // current and fires nothing, so its tab style is set directly above.
                mViewPager.setCurrentItem(1);
            }
            goodId = getArguments().getString("goodid");
        }
    }

    private void initPager() {
        pagerAdapter = new QMUIPagerAdapter() {

            // A single transaction shared by destroy and populate during one pager update. It is
            // created on first use, then committed and cleared in finishUpdate.
            private FragmentTransaction transaction;
            // The page last made primary. It is the only page whose menu visibility and
            // user-visible hint are set to true.
            private Fragment currentFragment = null;

            // Builds one tag per container id and position; for example, container id 7 and
            // position 1 give "QDFitSystemWindowViewPagerFragment:7:1". hydrate and populate use
            // it to find an existing page.
            private String makeFragmentTag(int viewId, long id) {
                return "QDFitSystemWindowViewPagerFragment:" + viewId + ":" + id;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "a" : "c";
            }

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // A page restored under its tag (after rotation or a process restore) is the
                // pager's object; a new one is made only when none exists.
                Fragment restored = getChildFragmentManager().findFragmentByTag(makeFragmentTag(container.getId(), position));
                if (restored != null) {
                    return restored;
                }
                Bundle bundle = new Bundle();
                // Page 0 gets bos 2 and page 1 gets bos 1, the same values initViews tests to pick
                // the starting page.
                bundle.putInt("bos", position == 0 ? 2 : 1);
                bundle.putString("goodid", goodId);
                return InvitationListFragment.newInstance(bundle);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                if (transaction == null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    transaction = fragmentManager.beginTransaction();
                }
                Fragment fragment = (Fragment) object;
                // Detaching keeps the fragment in the manager under its tag, so populate can
                // re-attach it instead of adding a new one.
                transaction.detach(fragment);
            }

            @Override
            protected void populate(ViewGroup container, Object object, int position) {
                String tag = makeFragmentTag(container.getId(), position);
                if (transaction == null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    transaction = fragmentManager.beginTransaction();
                }
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.attach(fragment);
                } else {
                    fragment = (Fragment) object;
                    transaction.add(container.getId(), fragment, tag);
                }
                // Every page except the current one starts hidden; setPrimaryItem later makes the
                // chosen page visible.
                if (fragment != currentFragment) {
                    fragment.setMenuVisibility(false);
                    fragment.setUserVisibleHint(false);
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                if (transaction != null) {
                    // Runs the queued adds, attaches and detaches immediately, even after state
                    // has been saved. Clearing the field lets the next update start a fresh
                    // transaction.
                    transaction.commitNowAllowingStateLoss();
                    transaction = null;
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A view belongs to a page only when it is that fragment's root view.
                return view == ((Fragment) object).getView();
            }

            @Override
            public void startUpdate(ViewGroup container) {
                // The tags and transaction.add both rely on the container id, so a pager without
                // an id cannot host the pages.
                if (container.getId() == View.NO_ID) {
                    throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
                }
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
        };
        mViewPager.setSwipeable(true);
        // The limit equals the page count of 2, so both pages stay in memory while the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTabStyle(int position) {
        if (position == 0) {
            titleTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            titleTv.setBackgroundResource(R.drawable.bg_menu_top_left_white);
            titleTv1.setTextColor(getResources().getColor(R.color.white));
            titleTv1.setBackgroundResource(R.color.transparent);
        } else if (position == 1) {
            titleTv1.setTextColor(getResources().getColor(R.color.colorPrimary));
            titleTv1.setBackgroundResource(R.drawable.bg_menu_top_right_white);
            titleTv.setTextColor(getResources().getColor(R.color.white));
            titleTv.setBackgroundResource(R.color.transparent);
        }
    }

    @OnClick({R.id.leftIcon, R.id.rightTv, R.id.titleTv, R.id.titleTv1})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.rightTv:
                // checkLogin gates the purchase screen; when it returns false, nothing opens here.
                if (UserSession.checkLogin(activity)) {
                    Bundle bundle = new Bundle();
                    // Page 0 sends index 3 and page 1 sends index 2. The pager has only these two
                    // pages, so an index is always set.
                    if (mViewPager.getCurrentItem() == 0) {
                        bundle.putInt("index", 3);
                    } else if (mViewPager.getCurrentItem() == 1) {
                        bundle.putInt("index", 2);
                    }
                    bundle.putString("goodid", goodId);
                    ActivityUtils.startActivityWithBundle(activity, PurchaseActivity.class, bundle);
                }
                break;
            case R.id.titleTv:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.titleTv1:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}
