package com.elvatix.shangyi.model;

import com.b.a.a.a.b.a_2;
import com.elvatix.shangyi.model.response.ProductDetailSubItem;

/**
 * Entries hold a ProductDetailSubItem or else a header flag and text.
 */
public class ProductDetailSetion extends a_2<ProductDetailSubItem> {
    public ProductDetailSetion(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ProductDetailSetion(ProductDetailSubItem productDetailItem) {
        super(productDetailItem);
    }
}
