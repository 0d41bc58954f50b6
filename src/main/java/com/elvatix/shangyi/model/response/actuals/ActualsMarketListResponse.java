/*
 * Wraps a list of ActualsMarketItem rows as the data payload of a BaseResponse; the list stays
 * null until setData is called.
 */
package com.elvatix.shangyi.model.response.actuals;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.ArrayList;

public class ActualsMarketListResponse extends BaseResponse {

    private ArrayList<ActualsMarketItem> data;

    public ArrayList<ActualsMarketItem> getData() {
        return data;
    }

    public void setData(ArrayList<ActualsMarketItem> data) {
        this.data = data;
    }
}
