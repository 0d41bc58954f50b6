// Stand-in for SmartRefreshLayout 1.0: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;
import com.scwang.smartrefresh.layout.util.ViscousFluidInterpolator;

/**
 * Holds one content view. Dragging down while the content cannot scroll up moves the content down
 * by half the finger's travel and shows the header above it; letting go past the header's height
 * starts a refresh, which calls the refresh listener and holds the header open until
 * finishRefresh(). There is no pull-up load-more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private boolean enableRefresh = true;
    private boolean refreshing;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private float spinner;
    private int headerState = RefreshHeader.STATE_IDLE;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        View view = newHeader.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Index 0: the content is drawn over the header.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newHeader.onStateChanged(headerState);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    /** Ends the refresh (if any) and closes the header. */
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            setHeaderState(RefreshHeader.STATE_FINISHED);
        }
        // The header closes at once here, so the finished text shows only while it slides away;
        // SmartRefreshLayout first holds the header open for the delay its onFinish returns, then
        // closes it.
        if (!dragging) {
            animateSpinner(0);
        }
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderState(RefreshHeader.STATE_REFRESHING);
        animateSpinner(threshold());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            // Nobody will finish it.
            finishRefresh();
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Keep the gesture only if it may become a pull.
                return isEnabled() && enableRefresh && !refreshing;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (dragging) {
                    setSpinner(Math.max(0, (ev.getY() - dragStartY) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (spinner >= threshold() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (dragging || !isEnabled() || !enableRefresh || refreshing) {
            return;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (dy > touchSlop && dy > Math.abs(dx) && !contentCanScrollUp(ev)) {
            dragging = true;
            dragStartY = ev.getY();
            if (animator != null) {
                animator.cancel();
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** Asks the in-tree scroll-boundary helper, with the event moved into the content's space. */
    private boolean contentCanScrollUp(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return true;
        }
        MotionEvent local = MotionEvent.obtain(ev);
        local.offsetLocation(-content.getLeft(), -content.getTop());
        boolean canRefresh = ScrollBoundaryUtil.canRefresh(content, local);
        local.recycle();
        return !canRefresh;
    }

    // ---- spinner (how far the content is pulled down) ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    private int threshold() {
        if (header != null && header.getView().getMeasuredHeight() > 0) {
            return header.getView().getMeasuredHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void setSpinner(float value) {
        spinner = value;
        applySpinner();
        if (!refreshing && headerState != RefreshHeader.STATE_FINISHED) {
            if (value >= threshold()) {
                setHeaderState(RefreshHeader.STATE_RELEASE_TO_REFRESH);
            } else if (value > 0) {
                setHeaderState(RefreshHeader.STATE_PULLING);
            } else {
                setHeaderState(RefreshHeader.STATE_IDLE);
            }
        }
    }

    private void applySpinner() {
        View content = content();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (header != null) {
            View view = header.getView();
            view.setTranslationY(spinner - view.getMeasuredHeight());
        }
    }

    private void setHeaderState(int state) {
        if (headerState != state) {
            headerState = state;
            if (header != null) {
                header.onStateChanged(state);
            }
        }
    }

    private void animateSpinner(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == target) {
            if (target == 0 && !refreshing) {
                setHeaderState(RefreshHeader.STATE_IDLE);
            }
            return;
        }
        animator = ValueAnimator.ofFloat(spinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new ViscousFluidInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (target == 0 && !refreshing) {
                    setHeaderState(RefreshHeader.STATE_IDLE);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applySpinner();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
