/*
 * Extends BaseResponse with a list of KucunItem entries; getData returns whatever list setData
 * last stored.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class KucunResponse extends BaseResponse {
    private ArrayList<KucunItem> data;

    public ArrayList<KucunItem> getData() {
        return data;
    }

    public void setData(ArrayList<KucunItem> data) {
        this.data = data;
    }
}
