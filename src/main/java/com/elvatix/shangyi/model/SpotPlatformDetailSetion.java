/*
 * Section-list entry that is either a header with a title or a row wrapping one
 * SpotPlatformDetailItemModel, for a sectioned RecyclerView adapter.
 */
package com.elvatix.shangyi.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SpotPlatformDetailSetion extends SectionEntity<SpotPlatformDetailItemModel> {
    public SpotPlatformDetailSetion(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SpotPlatformDetailSetion(SpotPlatformDetailItemModel spotPlatformDetailItemModel) {
        super(spotPlatformDetailItemModel);
    }

}
