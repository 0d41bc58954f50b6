// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseViewHolder): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.View;

import com.b.a.a.a.c_2;

/** The real-named holder; the obfuscated helpers (b, c, d, e ...) come from c_2. */
public class BaseViewHolder extends c_2 {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        a(viewId, value);
        return this;
    }

    public <V extends View> V getView(int viewId) {
        return d(viewId);
    }
}
