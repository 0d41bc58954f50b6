/*
 * Adds a single MyBookSonghuoDetailData object, not a list, to BaseResponse's members; it is null
 * until set.
 */
package com.elvatix.shangyi.model.response;

public class MyBookSonghuoDetailResponse extends BaseResponse {
	private MyBookSonghuoDetailData data;

	public MyBookSonghuoDetailData getData() {
		return data;
	}

	public void setData(MyBookSonghuoDetailData data) {
		this.data = data;
	}
	
}
