/*
 * Adds a list of MybookTihuoItem entries to BaseResponse's members; getData hands back the same
 * list object, null until set.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class MybookTihuoResponse extends BaseResponse {
	private ArrayList<MybookTihuoItem> data;

	public ArrayList<MybookTihuoItem> getData() {
		return data;
	}

	public void setData(ArrayList<MybookTihuoItem> data) {
		this.data = data;
	}
	
	
}
