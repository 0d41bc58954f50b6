/*
 * Extends BaseResponse with an ArrayList of BrokerItem; getData returns the stored list reference,
 * so changes a caller makes to it affect this response.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class BrokerResponse extends BaseResponse {
    private ArrayList<BrokerItem> data;

    public ArrayList<BrokerItem> getData() {
        return data;
    }

    public void setData(ArrayList<BrokerItem> data) {
        this.data = data;
    }
}
