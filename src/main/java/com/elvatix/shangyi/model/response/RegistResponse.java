/*
 * Adds one RegistResData object to BaseResponse's members, null until setData runs.
 */
package com.elvatix.shangyi.model.response;

public class RegistResponse extends BaseResponse{
	private RegistResData data;

	public RegistResData getData() {
		return data;
	}

	public void setData(RegistResData data) {
		this.data = data;
	}
	
}
