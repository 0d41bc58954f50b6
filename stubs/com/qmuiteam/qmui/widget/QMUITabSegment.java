// Stand-in for QMUI Android 1.x (QMUITabSegment): only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs (icon above text). Bound to a ViewPager, the selected tab follows the
 * pager's page, and tapping a tab shows its page.
 */
public class QMUITabSegment extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private int selectedIndex = -1;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        updateTabViews();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        updateTabViews();
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateTabViews();
        return this;
    }

    /**
     * Binds the tabs to the pager. With useAdapterTitle the tabs are remade from the adapter's
     * page titles; otherwise the tabs already added are kept.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(null, null, adapter.getPageTitle(i), false));
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        markSelected(pager.getCurrentItem());
    }

    public void selectTab(int index) {
        markSelected(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void markSelected(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        updateTabViews();
    }

    private void updateTabViews() {
        for (int i = 0; i < tabs.size() && i < getChildCount(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == selectedIndex;
            int color = selected ? selectedColor : normalColor;
            Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            if (icon != null && tab.dynamicChangeIconColor) {
                icon = icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            TextView view = (TextView) getChildAt(i);
            view.setTextColor(color);
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;
        private final boolean dynamicChangeIconColor;

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
        }
    }
}
