/*
 * Extends BaseResponse with a list of CityEntity records, held in the data field and null until
 * setData is called.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class CityResponse extends BaseResponse {
    private ArrayList<CityEntity> data;

    public ArrayList<CityEntity> getData() {
        return data;
    }

    public void setData(ArrayList<CityEntity> data) {
        this.data = data;
    }
}
