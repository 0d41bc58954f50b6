// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (SectionEntity, obfuscated name): only the members this app calls.
package com.b.a.a.a.b;

import com.chad.library.adapter.base.entity.SectionEntity;

/** The fields isHeader, header and t come from SectionEntity. */
public abstract class a_2<T> extends SectionEntity<T> {

    public a_2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public a_2(T t) {
        super(t);
    }
}
