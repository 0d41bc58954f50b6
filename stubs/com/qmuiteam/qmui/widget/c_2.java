// Stand-in for QMUI Android 1.x (QMUIPagerAdapter, obfuscated name): only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * A PagerAdapter built from three steps: a(container, position) makes a page object,
 * a(container, object, position) puts it into the container and a(container, position, object)
 * takes it out. A page taken out is kept and handed to the next populate of its position instead
 * of making a new one.
 */
public abstract class c_2 extends PagerAdapter {
    private final SparseArray<Object> removedItems = new SparseArray<>();

    /** Makes the page object for a position (hydrate). */
    protected abstract Object a(ViewGroup container, int position);

    /** Takes a page out of the container (destroy). */
    protected abstract void a(ViewGroup container, int position, Object object);

    /** Puts a page into the container (populate). */
    protected abstract void a(ViewGroup container, Object object, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = removedItems.get(position);
        if (item == null) {
            item = a(container, position);
        } else {
            removedItems.remove(position);
        }
        a(container, item, position);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
        removedItems.put(position, object);
    }
}
