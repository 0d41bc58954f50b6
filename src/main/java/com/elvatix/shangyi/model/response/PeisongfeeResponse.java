/*
 * Adds one PeisongfeeData object to BaseResponse's members, held by reference and null until set.
 */
package com.elvatix.shangyi.model.response;

public class PeisongfeeResponse extends BaseResponse{
	private PeisongfeeData data;

	public PeisongfeeData getData() {
		return data;
	}

	public void setData(PeisongfeeData data) {
		this.data = data;
	}
	
	
}
