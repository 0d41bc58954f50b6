/*
 * Adds a list of MybookSonghuoItem entries to BaseResponse's members; the list is returned by
 * reference and is null until set.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class MybookSonghuoResponse extends BaseResponse {
	private ArrayList<MybookSonghuoItem> data;

	public ArrayList<MybookSonghuoItem> getData() {
		return data;
	}

	public void setData(ArrayList<MybookSonghuoItem> data) {
		this.data = data;
	}
	
	
}
