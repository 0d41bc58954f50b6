/*
 * Draws dividers in a RecyclerView in two passes. getItemOffsets reserves size pixels after each
 * item, and onDraw paints a filled rectangle into that reserved gap. Both check the axis through
 * isVertical on every call, so they follow the layout manager's current orientation.
 */
package com.elvatix.shangyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given size and colour after every item: below it in a vertical list, to its
 * right in a horizontal one. The direction is taken from the list's LinearLayoutManager (every
 * caller's list has one), not from the orientation argument.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.size = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isVertical(RecyclerView parent) {
        // The cast throws ClassCastException if the list's layout manager is not a
        // LinearLayoutManager; GridLayoutManager extends it, so it passes.
        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation()
                == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adds the child's bottom margin and current translation to its bottom edge, so
                // the line moves with items while they animate; e.g. bottom 200, margin 8 and
                // translationY -10.4 give a top of 198.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
