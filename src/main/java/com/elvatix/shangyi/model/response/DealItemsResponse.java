/*
 * Extends BaseResponse with a list of DealItem points plus a float baseprice. baseprice is 0 when
 * never set, and nothing here relates it to the items' prices.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class DealItemsResponse extends BaseResponse {
    private float baseprice;
    private ArrayList<DealItem> data;

    public float getBaseprice() {
        return baseprice;
    }

    public ArrayList<DealItem> getData() {
        return data;
    }

    public void setBaseprice(float baseprice) {
        this.baseprice = baseprice;
    }

    public void setData(ArrayList<DealItem> data) {
        this.data = data;
    }
}
