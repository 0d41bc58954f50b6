// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseQuickAdapter): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a.a_2;

import java.util.List;

/** The real-named adapter; all behaviour and the obfuscated members come from a_2. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends a_2<T, K> {

    protected Context mContext;

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** For BaseSectionQuickAdapter. */
    protected BaseQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected abstract void convert(K helper, T item);

    @Override
    protected void a(K helper, T item) {
        convert(helper, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K newHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = b;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = super.onCreateViewHolder(parent, viewType);
        mContext = b;
        return holder;
    }
}
