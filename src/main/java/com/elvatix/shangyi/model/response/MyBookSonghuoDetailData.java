/*
 * Holds one detail record as eight string values plus a nested list of MyBookSonghuoGoodItem
 * goods, with a getter and setter for each. It does not extend BaseResponse;
 * MyBookSonghuoDetailResponse carries it as its data field.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class MyBookSonghuoDetailData {
	private String aptno;
	private String dlvdate;
	private String pmobile;
	private String pid;
	private String pname;
	private String status;
	private String createtime;
	private String houseid;
	/**
	 * The goods list is stored and returned by reference, so adding to the list obtained from
	 * getGoods changes this object's contents; it is null, not empty, until setGoods runs.
	 */
	private ArrayList<MyBookSonghuoGoodItem> goods;
	
	public String getAptno() {
		return aptno;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDlvdate() {
		return dlvdate;
	}
	public ArrayList<MyBookSonghuoGoodItem> getGoods() {
		return goods;
	}
	public String getHouseid() {
		return houseid;
	}
	public String getPid() {
		return pid;
	}
	public String getPmobile() {
		return pmobile;
	}
	public String getPname() {
		return pname;
	}
	public String getStatus() {
		return status;
	}
	public void setAptno(String aptno) {
		this.aptno = aptno;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDlvdate(String dlvdate) {
		this.dlvdate = dlvdate;
	}
	public void setGoods(ArrayList<MyBookSonghuoGoodItem> goods) {
		this.goods = goods;
	}
	public void setHouseid(String houseid) {
		this.houseid = houseid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPmobile(String pmobile) {
		this.pmobile = pmobile;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	
}
