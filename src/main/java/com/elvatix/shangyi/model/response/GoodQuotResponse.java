/*
 * Extends BaseResponse with two separate GoodQuotItem lists, data and data_l; each has its own
 * getter and setter, and either can be null while the other is set.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class GoodQuotResponse extends BaseResponse {
    private ArrayList<GoodQuotItem> data;
    private ArrayList<GoodQuotItem> data_l;

    public ArrayList<GoodQuotItem> getData() {
        return data;
    }

    public ArrayList<GoodQuotItem> getData_l() {
        return data_l;
    }

    public void setData(ArrayList<GoodQuotItem> data) {
        this.data = data;
    }

    public void setData_l(ArrayList<GoodQuotItem> data_l) {
        this.data_l = data_l;
    }
}
