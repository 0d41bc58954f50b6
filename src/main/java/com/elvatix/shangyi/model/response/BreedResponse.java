/*
 * Extends BaseResponse with a list of BreedItem entries; getData returns null if setData was never
 * called.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class BreedResponse extends BaseResponse {
    private ArrayList<BreedItem> data;

    public ArrayList<BreedItem> getData() {
        return data;
    }

    public void setData(ArrayList<BreedItem> data) {
        this.data = data;
    }
}
