/*
 * Adds a list of UserHoldData entries to BaseResponse's members; the list is held by reference and
 * null until set.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class UserHoldResponse extends BaseResponse{
	private ArrayList<UserHoldData> data;

	public ArrayList<UserHoldData> getData() {
		return data;
	}

	public void setData(ArrayList<UserHoldData> data) {
		this.data = data;
	}
	
}
