/*
 * Wraps one BookOrderDetailData as the data of a BaseResponse; data stays null until setData is
 * called.
 */
package com.elvatix.shangyi.model.response;

public class BookOrderDetailResponse extends BaseResponse {
    private BookOrderDetailData data;

    public BookOrderDetailData getData() {
        return data;
    }

    public void setData(BookOrderDetailData data) {
        this.data = data;
    }
}
