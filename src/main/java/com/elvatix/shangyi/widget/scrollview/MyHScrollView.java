/*
 * Broadcasts horizontal scrolling. onScrollChanged first lets HorizontalScrollView update, then
 * passes the same positions to every listener in the order they were added.
 */
package com.elvatix.shangyi.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A HorizontalScrollView that tells its listeners every scroll, so the rows of a table can follow
 * the header's scroller.
 */
public class MyHScrollView extends HorizontalScrollView {
    private final List<OnScrollChangedListener> listeners = new ArrayList<>();

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        // Listeners stay for the view's lifetime, and one added twice is called twice per scroll.
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : listeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
