// Stand-in for QMUI Android 1.x (QMUIPagerAdapter): only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.view.ViewGroup;

/**
 * The same adapter as c_2 under its readable names: hydrate makes a page, populate puts it into
 * the container, destroy takes it out.
 */
public abstract class QMUIPagerAdapter extends c_2 {

    protected abstract Object hydrate(ViewGroup container, int position);

    protected abstract void destroy(ViewGroup container, int position, Object object);

    protected abstract void populate(ViewGroup container, Object object, int position);

    @Override
    protected final Object a(ViewGroup container, int position) {
        return hydrate(container, position);
    }

    @Override
    protected final void a(ViewGroup container, int position, Object object) {
        destroy(container, position, object);
    }

    @Override
    protected final void a(ViewGroup container, Object object, int position) {
        populate(container, object, position);
    }
}
