/*
 * Pairs BaseResponse's members with a list of MyBookItem entries; getData returns the stored list
 * itself, not a copy.
 */
package com.elvatix.shangyi.model.response;

import com.elvatix.shangyi.model.MyBookItem;

import java.util.ArrayList;

public class MyBookResponse extends BaseResponse {
	private ArrayList<MyBookItem> data;

	public ArrayList<MyBookItem> getData() {
		return data;
	}

	public void setData(ArrayList<MyBookItem> data) {
		this.data = data;
	}
	
}
