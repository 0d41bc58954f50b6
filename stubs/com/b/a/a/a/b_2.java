// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseSectionQuickAdapter, obfuscated name): only the members this app calls.
package com.b.a.a.a;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Items whose isHeader is set use the section head layout and convertHead, a(K, SectionEntity); the
 * others use the item layout and convert, a(K, T).
 */
public abstract class b_2<T extends SectionEntity, K extends c_2> extends a_2<T, K> {

    public b_2(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /** convertHead */
    protected abstract void a(K helper, SectionEntity item);

    @Override
    protected boolean isSectionHead(T item) {
        return item != null && item.isHeader;
    }

    @Override
    protected void bindItem(K helper, T item) {
        if (isSectionHead(item)) {
            a(helper, (SectionEntity) item);
        } else {
            a(helper, item);
        }
    }
}
