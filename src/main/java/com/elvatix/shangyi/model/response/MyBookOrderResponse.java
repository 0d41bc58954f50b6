/*
 * Wraps a list of MyBookOrderItem entries alongside BaseResponse's members; data is null until
 * setData is called.
 */
package com.elvatix.shangyi.model.response;

import com.elvatix.shangyi.model.MyBookOrderItem;

import java.util.ArrayList;

public class MyBookOrderResponse extends BaseResponse {
	private ArrayList<MyBookOrderItem> data;

	public ArrayList<MyBookOrderItem> getData() {
		return data;
	}

	public void setData(ArrayList<MyBookOrderItem> data) {
		this.data = data;
	}
	
}
