/*
 * Response model that adds one list of BankItem entries, data, to BaseResponse, with a plain
 * getter and setter.
 */
package com.elvatix.shangyi.model.response.me;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.ArrayList;

public class BankResponse extends BaseResponse {

    private ArrayList<BankItem> data;

    public ArrayList<BankItem> getData() {
        return data;
    }

    public void setData(ArrayList<BankItem> data) {
        this.data = data;
    }
}
