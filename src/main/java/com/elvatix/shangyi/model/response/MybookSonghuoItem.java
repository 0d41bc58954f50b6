/*
 * Element of the MybookSonghuoResponse list with just two string values, aptno and createtime,
 * each null until its setter is called.
 */
package com.elvatix.shangyi.model.response;

public class MybookSonghuoItem {
	private String aptno;
	private String createtime;
	
	public String getAptno() {
		return aptno;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setAptno(String aptno) {
		this.aptno = aptno;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	
}
