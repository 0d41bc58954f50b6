/*
 * Section-list entry that is either a header carrying a title string or a row wrapping one
 * HomeItemModel, for a sectioned RecyclerView adapter.
 */
package com.elvatix.shangyi.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HomeSetion extends SectionEntity<HomeItemModel> {


    public HomeSetion(boolean isHeader, String header) {
        super(isHeader, header);
    }


    public HomeSetion(HomeItemModel homeItemModel) {
        super(homeItemModel);
    }
}
