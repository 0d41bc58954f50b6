/*
 * Extends BaseResponse with a list of GoodsItem entries, stored and returned by reference through
 * setData and getData.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class GoodsResponse extends BaseResponse {
    private ArrayList<GoodsItem> data;

    public ArrayList<GoodsItem> getData() {
        return data;
    }

    public void setData(ArrayList<GoodsItem> data) {
        this.data = data;
    }
}
