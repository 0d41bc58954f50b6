package com.elvatix.shangyi.model;

import com.b.a.a.a.b.a_2;

/**
 * Entries hold a SpotPlatformDetailItemModel or else a header flag and text.
 */
public class SpotPlatformDetailSetion extends a_2<SpotPlatformDetailItemModel> {
    public SpotPlatformDetailSetion(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SpotPlatformDetailSetion(SpotPlatformDetailItemModel spotPlatformDetailItemModel) {
        super(spotPlatformDetailItemModel);
    }

}
