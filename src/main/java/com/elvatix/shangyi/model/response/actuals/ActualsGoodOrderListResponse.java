/*
 * Wraps a list of ActualsGoodOrderListItem rows as the data payload of a BaseResponse; the list is
 * null until setData is called.
 */
package com.elvatix.shangyi.model.response.actuals;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.ArrayList;

public class ActualsGoodOrderListResponse extends BaseResponse {
    private ArrayList<ActualsGoodOrderListItem> data;

    public ArrayList<ActualsGoodOrderListItem> getData() {
        return data;
    }

    public void setData(ArrayList<ActualsGoodOrderListItem> data) {
        this.data = data;
    }
}
