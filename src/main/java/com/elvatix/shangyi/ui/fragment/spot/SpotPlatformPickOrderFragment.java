/*
 * Shows the pick-order screen for one good: a header with the good id and name from the arguments,
 * a search box, and a two-page pager that holds one SpotPlatformPickOrderListFragment per page.
 * initViews fills the header, builds the pager, wires the search box and tab row, then selects tab
 * 0. updateTabs keeps tab colours, content markers and bottom bars matched to the current page,
 * whether the change comes from a tap or a swipe. Each page receives a copy of the arguments plus
 * an index of 1 or 2.
 */
package com.elvatix.shangyi.ui.fragment.spot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * 实货吃单页面：两个标签页各显示一个 SpotPlatformPickOrderListFragment
 */

public class SpotPlatformPickOrderFragment extends BaseFragment {
    @BindView(R.id.pager)
    QMUIViewPager mViewPager;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleTv1)
    TextView titleTv1;
    @BindView(R.id.tabTv1)
    TextView tabTv1;
    @BindView(R.id.tabTv2)
    TextView tabTv2;
    @BindView(R.id.dev1)
    View dev1;
    @BindView(R.id.dev2)
    View dev2;
    @BindView(R.id.edi)
    EditText edi;
    @BindView(R.id.bottomDev1)
    View bottomDev1;
    @BindView(R.id.bottomDev2)
    View bottomDev2;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.doCancel)
    TextView doCancel;

    private QMUIPagerAdapter pagerAdapter;
    /**
     * These three lists are parallel: position i in each one belongs to tab i, and updateTabs
     * depends on their sizes being equal.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();
    private ArrayList<View> contentViews = new ArrayList<>();
    private ArrayList<View> bottomViews = new ArrayList<>();

    /**
     * Trimmed search text, refreshed after every edit; input that is only whitespace counts as
     * empty.
     */
    private String keyword;

    public static SpotPlatformPickOrderFragment newInstance(Bundle bundle) {
        SpotPlatformPickOrderFragment fragment = new SpotPlatformPickOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initPager() {
        // Hosts the child fragments by hand: the add, attach and detach calls from one update pass
        // go into a single transaction, and finishUpdate commits it.
        pagerAdapter = new QMUIPagerAdapter() {
            // The page now shown; only this one gets menu visibility and the user-visible hint.
            private Fragment mCurrentPrimaryItem = null;
            private FragmentTransaction transaction;

            // Combines the pager's view id and the page. For example, page 1 in a pager with id 42
            // gives the suffix :42:1, so the page can be found again in the child fragment
            // manager.
            private String generateTag(int viewId, long id) {
                return "QDFitSystemWindowViewPagerFragment:" + viewId + ":" + id;
            }

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // A page restored under its tag (after rotation or a process restore) is the
                // pager's object; a new one is made only when none exists.
                Fragment restored = getChildFragmentManager().findFragmentByTag(generateTag(container.getId(), position));
                if (restored != null) {
                    return restored;
                }
                // The arguments are cloned so each page gets its own bundle; the 0-based position
                // becomes index 1 or 2, which the list page sends as its bos value.
                Bundle bundle = (Bundle) getArguments().clone();
                bundle.putInt("index", position+1);

                return SpotPlatformPickOrderListFragment.newInstance(bundle);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                if (transaction == null) {
                    transaction = getChildFragmentManager().beginTransaction();
                }
                // Detaching keeps the fragment in the manager under its tag, so populate can
                // attach it again instead of building a new one.
                transaction.detach((Fragment) object);
            }

            @Override
            protected void populate(ViewGroup container, Object object, int itemId) {
                String tag = generateTag(container.getId(), itemId);
                if (transaction == null) {
                    transaction = getChildFragmentManager().beginTransaction();
                }

                // A fragment already stored under this tag is used instead of the passed object;
                // otherwise the passed object is added under the tag.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.attach(fragment);
                } else {
                    fragment = (Fragment) object;
                    transaction.add(container.getId(), fragment, tag);
                }
                // Pages other than the primary one start hidden from the menu and the hint; only
                // setPrimaryItem turns these on.
                if (fragment != mCurrentPrimaryItem) {
                    fragment.setMenuVisibility(false);
                    fragment.setUserVisibleHint(false);
                }
            }

            @Override
            public void startUpdate(ViewGroup container) {
                // A container id is needed because it is both the target for add and part of every
                // tag.
                if (container.getId() == View.NO_ID) {
                    throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                if (transaction != null) {
                    // A synchronous commit means getView in isViewFromObject already returns the
                    // page's view right after the update; allowing state loss avoids an exception
                    // if this runs after state was saved.
                    transaction.commitNowAllowingStateLoss();
                    transaction = null;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == ((Fragment) object).getView();
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                Fragment targetPrimaryItem = (Fragment) object;
                // Acts only on a real change: the old page is hidden first, then the new one is
                // shown.
                if (targetPrimaryItem != mCurrentPrimaryItem) {
                    if (mCurrentPrimaryItem != null) {
                        mCurrentPrimaryItem.setMenuVisibility(false);
                        mCurrentPrimaryItem.setUserVisibleHint(false);
                    }
                    if (targetPrimaryItem != null) {
                        targetPrimaryItem.setMenuVisibility(true);
                        targetPrimaryItem.setUserVisibleHint(true);
                    }
                    mCurrentPrimaryItem = targetPrimaryItem;
                }
            }

            @Override
            public CharSequence getPageTitle(int i) {
                if(i == 0)
                    return "a";
                else
                    return "b";
            }
        };

        mViewPager.setSwipeable(true);
        // The limit equals the page count of 2, so both list pages stay alive and keep their
        // loaded rows while the user swipes.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab row here; tab taps also update it themselves.
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spotplatform_pickorder;
    }



    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Without arguments the header keeps its layout text.
        if (bundle != null) {
            titleTv1.setText(bundle.getString("good_id"));
            titleTv.setText(bundle.getString("good_name"));
        }
        // 设置状态栏的间距
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        initPager();

        edi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, so the key code is checked only when
                // an event exists; returning true consumes Send or Enter.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LogUtils.logError("去搜索");
                    ToastUtils.showText(activity, "去搜索");
                    return true;
                }
                return false;
            }
        });

        edi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace alone trims to empty and hides the clear button.
                keyword = edi.getText().toString().trim();
                if(StringUtils.isEmpty(keyword)) {
                    doCancel.setVisibility(View.GONE);
                }else {
                    doCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        tabViews.add(tabTv1);
        tabViews.add(tabTv2);
        contentViews.add(dev1);
        contentViews.add(dev2);
        bottomViews.add(bottomDev1);
        bottomViews.add(bottomDev2);

        for (int i=0; i<tabViews.size(); i++ ) {
            // The anonymous listener cannot capture the changing loop variable, so each tab gets
            // its own final copy.
            final int index = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // setCurrentItem fires onPageSelected only when the page actually changes, so
                    // the tabs are updated directly here; false skips the scroll animation.
                    updateTabs(index);
                    mViewPager.setCurrentItem(index, false);
                }
            });
        }

        // Runs after the lists are filled; called earlier, its loop would find no tabs and do
        // nothing.
        updateTabs(0);
    }

    /**
     * Highlights the tab at index and shows its content and bottom bar, while greying and hiding
     * all the others; an index outside 0..1 leaves every tab unselected.
     */
    private void updateTabs(int index) {
        for (int i=0; i<tabViews.size(); i++ ) {

            if(i == index) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                tabViews.get(i).setBackgroundResource(R.color.white);
                contentViews.get(i).setVisibility(View.VISIBLE);
                bottomViews.get(i).setVisibility(View.VISIBLE);
            }else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.txt_555555));
                tabViews.get(i).setBackgroundResource(R.color.bg_eeeeee);
                contentViews.get(i).setVisibility(View.GONE);
                bottomViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.leftIcon, R.id.doCancel})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon://点击左侧图标
                activity.finish();
                break;
            case R.id.doCancel:
                // Clearing the text also triggers afterTextChanged, which hides the button as
                // well.
                edi.setText("");
                doCancel.setVisibility(View.GONE);
                break;
        }
    }
}
