/*
 * Element of the UserHoldData wh list as four strings, wh_name, user_hold, wh_id and act_qty, each
 * with a getter and setter. act_qty stays text, so comparing it numerically needs parsing first,
 * and every field is null until set.
 */
package com.elvatix.shangyi.model.response;

public class WhItem {
	private String wh_name;
	private String user_hold;
	private String wh_id;
	private String act_qty;
	public String getAct_qty() {
		return act_qty;
	}
	public String getUser_hold() {
		return user_hold;
	}
	public String getWh_id() {
		return wh_id;
	}
	public String getWh_name() {
		return wh_name;
	}
	public void setAct_qty(String act_qty) {
		this.act_qty = act_qty;
	}
	public void setUser_hold(String user_hold) {
		this.user_hold = user_hold;
	}
	public void setWh_id(String wh_id) {
		this.wh_id = wh_id;
	}
	public void setWh_name(String wh_name) {
		this.wh_name = wh_name;
	}
	
}
