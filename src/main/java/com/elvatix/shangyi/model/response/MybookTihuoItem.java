/*
 * Holds one element of the MybookTihuoResponse list as eleven string values with a getter and
 * setter each; nothing here parses dates or quantities or relates one field to another.
 */
package com.elvatix.shangyi.model.response;

public class MybookTihuoItem {
	private String dlvdate;
	private String goodid;
	private String goodname;
	/**
	 * realquant and dlvquant are two separate strings; no code here compares them or derives one
	 * from the other, and unit is likewise kept apart rather than joined to either.
	 */
	private String realquant;
	private String unit;
	private String dlvquant;
	/**
	 * state is free text, not an enum, so any value given is accepted and callers must match it as
	 * a string.
	 */
	private String state;
	private String regdate;
	private String whid;
	private String whname;
	private String billid;
	
	public String getBillid() {
		return billid;
	}
	public String getDlvdate() {
		return dlvdate;
	}
	public String getDlvquant() {
		return dlvquant;
	}
	public String getGoodid() {
		return goodid;
	}
	public String getGoodname() {
		return goodname;
	}
	public String getRealquant() {
		return realquant;
	}
	public String getRegdate() {
		return regdate;
	}
	public String getState() {
		return state;
	}
	public String getUnit() {
		return unit;
	}
	public String getWhid() {
		return whid;
	}
	public String getWhname() {
		return whname;
	}
	public void setBillid(String billid) {
		this.billid = billid;
	}
	public void setDlvdate(String dlvdate) {
		this.dlvdate = dlvdate;
	}
	public void setDlvquant(String dlvquant) {
		this.dlvquant = dlvquant;
	}
	public void setGoodid(String goodid) {
		this.goodid = goodid;
	}
	public void setGoodname(String goodname) {
		this.goodname = goodname;
	}
	public void setRealquant(String realquant) {
		this.realquant = realquant;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setWhid(String whid) {
		this.whid = whid;
	}
	public void setWhname(String whname) {
		this.whname = whname;
	}
	
}
