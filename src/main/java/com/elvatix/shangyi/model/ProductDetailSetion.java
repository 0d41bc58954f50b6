/*
 * Section-list entry that is either a header carrying a title string or a content row wrapping one
 * ProductDetailSubItem, for a sectioned RecyclerView adapter.
 */
package com.elvatix.shangyi.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvatix.shangyi.model.response.ProductDetailSubItem;

public class ProductDetailSetion extends SectionEntity<ProductDetailSubItem> {
    public ProductDetailSetion(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ProductDetailSetion(ProductDetailSubItem productDetailItem) {
        super(productDetailItem);
    }
}
