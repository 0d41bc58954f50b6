// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseSectionQuickAdapter): only the members this app calls.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Items whose isHeader is set use the section head layout and convertHead; the others use the
 * item layout and convert.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected boolean isSectionHead(T item) {
        return item != null && item.isHeader;
    }

    @Override
    protected void bindItem(K helper, T item) {
        if (isSectionHead(item)) {
            convertHead(helper, item);
        } else {
            convert(helper, item);
        }
    }
}
