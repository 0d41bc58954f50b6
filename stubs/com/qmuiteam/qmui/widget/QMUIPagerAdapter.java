// Stand-in for QMUI Android 1.x (QMUIPagerAdapter): only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * A PagerAdapter built from three steps: hydrate makes a page object, populate puts it into the
 * container and destroy takes it out. A page taken out is kept and handed to the next populate of
 * its position instead of making a new one.
 */
public abstract class QMUIPagerAdapter extends PagerAdapter {
    private final SparseArray<Object> removedItems = new SparseArray<>();

    /** Makes the page object for a position. */
    protected abstract Object hydrate(ViewGroup container, int position);

    /** Takes a page out of the container. */
    protected abstract void destroy(ViewGroup container, int position, Object object);

    /** Puts a page into the container. */
    protected abstract void populate(ViewGroup container, Object object, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = removedItems.get(position);
        if (item == null) {
            item = hydrate(container, position);
        } else {
            removedItems.remove(position);
        }
        populate(container, item, position);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroy(container, position, object);
        removedItems.put(position, object);
    }
}
