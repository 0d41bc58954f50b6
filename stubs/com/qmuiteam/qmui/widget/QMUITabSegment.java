// Stand-in for QMUI Android 1.x (QMUITabSegment): only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
     * Binds the tabs already added to the pager (the app passes useAdapterTitle false).
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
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
        selectedIndex = index;
        updateTabViews();
    }

    private void updateTabViews() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == selectedIndex;
            TextView view = (TextView) getChildAt(i);
            view.setTextColor(selected ? selectedColor : normalColor);
            view.setCompoundDrawablesWithIntrinsicBounds(null,
                    selected ? tab.selectedIcon : tab.normalIcon, null, null);
        }
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;

        // The app passes dynamicChangeIconColor false: the icons are shown as they are.
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            // The dynamicChangeIconColor argument is dropped here, so icons are never tinted; in
            // QMUI, passing true tints the icons with the normal and selected colours.
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }
}
