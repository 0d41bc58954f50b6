/*
 * Element of the UserHoldResponse list: five string values plus a nested list of WhItem under wh.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class UserHoldData {
	private String goodid;
	private String goodname;
	private String unit;
	private String plusquant;
	private String mindlvdate;
	/**
	 * wh is null, not empty, until setWh runs, and getWh returns the stored list itself; plusquant
	 * is not summed from the WhItem values here, so nothing keeps the two consistent.
	 */
	private ArrayList<WhItem> wh;
	public String getGoodid() {
		return goodid;
	}
	public String getGoodname() {
		return goodname;
	}
	public String getMindlvdate() {
		return mindlvdate;
	}
	public String getPlusquant() {
		return plusquant;
	}
	public String getUnit() {
		return unit;
	}
	public ArrayList<WhItem> getWh() {
		return wh;
	}
	public void setGoodid(String goodid) {
		this.goodid = goodid;
	}
	public void setGoodname(String goodname) {
		this.goodname = goodname;
	}
	public void setMindlvdate(String mindlvdate) {
		this.mindlvdate = mindlvdate;
	}
	public void setPlusquant(String plusquant) {
		this.plusquant = plusquant;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setWh(ArrayList<WhItem> wh) {
		this.wh = wh;
	}
	
}
