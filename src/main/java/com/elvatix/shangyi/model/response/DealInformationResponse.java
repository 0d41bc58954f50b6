/*
 * Extends BaseResponse with a list of DealInformationItem entries; the getter hands back the same
 * list reference that setData stored.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class DealInformationResponse extends BaseResponse {
    private ArrayList<DealInformationItem> data;

    public ArrayList<DealInformationItem> getData() {
        return data;
    }

    public void setData(ArrayList<DealInformationItem> data) {
        this.data = data;
    }
}
