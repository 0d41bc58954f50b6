/*
 * Extends BaseResponse with an ArrayList of KLineItem candles, null until setData stores a list.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class KLineResponse extends BaseResponse {
    private ArrayList<KLineItem> data;

    public ArrayList<KLineItem> getData() {
        return data;
    }

    public void setData(ArrayList<KLineItem> data) {
        this.data = data;
    }
}
