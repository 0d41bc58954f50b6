/*
 * Static helpers that decide whether a content view sits at its top edge, where canRefresh allows
 * a refresh, or at its bottom edge, where canLoadmore allows a load-more. canScrollUp and
 * canScrollDown test one view's own scroll room, using list positions or scrollY below API 14 and
 * canScrollVertically otherwise. The event-taking methods then descend into the child under the
 * touch point. isTransformedTouchPointInView maps the point into that child's coordinates and
 * returns the offset, and the event is copied and shifted by that offset before each recursive
 * call.
 */
package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ScrollBoundaryUtil {
    public static void transformPointToViewLocal(ViewGroup parent, View view, float[] xy)
    {
        // Converts parent coordinates to child-local ones by adding the parent's scroll and
        // subtracting the child's left and top; for example, x=100 with scrollX=0 and left=40
        // gives 60.
        xy[0] += parent.getScrollX() - view.getLeft();
        xy[1] += parent.getScrollY() - view.getTop();
    }

    public static boolean canScrollUp(View mChildView) {
        if (Build.VERSION.SDK_INT < 14) {
            if (mChildView instanceof AbsListView) {
                AbsListView absListView = (AbsListView) mChildView;
                // True when the list has rows and either its first visible row is past index 0 or
                // row 0 is pushed above the top padding.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return mChildView.getScrollY() > 0;
            }
        } else {
            return mChildView.canScrollVertically(-1);
        }
    }

    public static boolean pointInView(View view, float x, float y, float slop) {
        float negSlop = -slop;
        float w = view.getWidth();
        float h = view.getHeight();
        // Half-open bounds widened by slop on every edge: with width 100 and slop 0, x=99 hits and
        // x=100 misses.
        return x >= negSlop && y >= negSlop && x < w + slop && y < h + slop;
    }

    public static boolean canRefresh(View mChildView, MotionEvent event) {
        // Refresh is blocked only by a visible view that can still scroll up; an invisible view is
        // treated like one already at its top.
        if (!(canScrollUp(mChildView) && mChildView.getVisibility() == View.VISIBLE)) {
            if (mChildView instanceof ViewGroup && event != null) {
                ViewGroup group = (ViewGroup) mChildView;
                int count = group.getChildCount();
                PointF point = new PointF();
                // Children are scanned from last to first, so the last-added child under the touch
                // is tested, and the first hit alone decides the result.
                while (count > 0) {
                    View child = group.getChildAt(count - 1);
                    if (isTransformedTouchPointInView(group, child, event.getX(), event.getY(), point)) {
                        // MotionEvent.obtain makes a copy, so shifting it leaves the caller's
                        // event coordinates unchanged.
                        event = MotionEvent.obtain(event);
                        event.offsetLocation(point.x, point.y);
                        return canRefresh(child, event);
                    }
                    count--;
                }
            }
            // Reached when this view is at its top and either the event is null or no visible
            // child lies under the touch.
            return true;
        }
        return false;
    }

    public static boolean isTransformedTouchPointInView(ViewGroup group, View view, float x, float y, PointF point) {
        final float[] loc = new float[2];
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        loc[0] = x;
        loc[1] = y;
        transformPointToViewLocal(group, view, loc);
        boolean hitTestSuccess = pointInView(view, loc[0], loc[1], 0);
        // The offset is local minus original, so passing it to offsetLocation turns parent
        // coordinates into child coordinates.
        if (hitTestSuccess && point != null) point.set(loc[0] - x, loc[1] - y);
        return hitTestSuccess;
    }

    public static boolean canScrollDown(View mChildView) {
        if (Build.VERSION.SDK_INT < 14) {
            if (mChildView instanceof AbsListView) {
                AbsListView absListView = (AbsListView) mChildView;
                return absListView.getChildCount() > 0
                        && (absListView.getLastVisiblePosition() < absListView.getChildCount() - 1 || absListView
                        .getChildAt(
                                absListView.getChildCount() - 1)
                        .getBottom() > absListView.getPaddingBottom());
            } else {
                return mChildView.getScrollY() < 0;
            }
        } else {
            return mChildView.canScrollVertically(1);
        }
    }

    public static boolean canLoadmore(View mChildView, MotionEvent event) {
        // Load-more needs a visible view stuck at its bottom that can still scroll up, so content
        // that does not scroll at all fails this first test.
        if (!canScrollDown(mChildView) && canScrollUp(mChildView) && mChildView.getVisibility() == View.VISIBLE) {
            return true;
        } else if (mChildView instanceof ViewGroup && event != null) {
            ViewGroup group = (ViewGroup) mChildView;
            int count = group.getChildCount();
            PointF point = new PointF();
            // Unlike canRefresh, children are scanned first to last, so the lowest-index visible
            // child under the touch is used.
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (isTransformedTouchPointInView(group, child, event.getX(), event.getY(), point)) {
                    event = MotionEvent.obtain(event);
                    event.offsetLocation(point.x, point.y);
                    return canLoadmore(child, event);
                }
            }
        }
        return false;
    }

    public static boolean canScrollDown(View mChildView, MotionEvent event) {
        // True if this visible view, or recursively the child under the touch, still has room to
        // scroll down.
        if (canScrollDown(mChildView) && mChildView.getVisibility() == View.VISIBLE) {
            return true;
        } else if (mChildView instanceof ViewGroup && event != null) {
            ViewGroup group = (ViewGroup) mChildView;
            int count = group.getChildCount();
            PointF point = new PointF();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (isTransformedTouchPointInView(group, child, event.getX(), event.getY(), point)) {
                    event = MotionEvent.obtain(event);
                    event.offsetLocation(point.x, point.y);
                    return canScrollDown(child, event);
                }
            }
        }
        return false;
    }
}
