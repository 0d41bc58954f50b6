/*
 * Holds seventeen string values on top of BaseResponse's inherited members, each reachable through
 * a plain getter and setter pair. No field is parsed, checked or combined with another here, so
 * any arithmetic or formatting happens wherever the values are read.
 */
package com.elvatix.shangyi.model.response;

public class MyBalanceResponse extends BaseResponse {
	/**
	 * Every field starts as null and stays null until its setter runs, so a reader must handle
	 * null for any value that was never filled in.
	 */
	private String username;
	private String userid;
	/**
	 * Amounts are kept as text exactly as given; a caller turning one into a number has to parse
	 * it and deal with an empty or malformed string itself.
	 */
	private String avaifund;
	private String frofund;
	private String accsfund;
	private String dailyrec;
	private String dailypay;
	private String dailyfee;
	private String dailydefee;
	private String margin;
	private String premargin;
	private String inmoney;
	private String outmoney;
	private String dailyrededit;
	private String dailydedit;
	private String dailyback;
	private String dailyremargin;
	
	/**
	 * Accessors are ordered alphabetically by field name rather than in declaration order; each
	 * returns the stored reference unchanged.
	 */
	public String getAccsfund() {
		return accsfund;
	}
	public String getAvaifund() {
		return avaifund;
	}
	public String getDailyback() {
		return dailyback;
	}
	public String getDailydedit() {
		return dailydedit;
	}
	public String getDailydefee() {
		return dailydefee;
	}
	public String getDailyfee() {
		return dailyfee;
	}
	public String getDailypay() {
		return dailypay;
	}
	public String getDailyrec() {
		return dailyrec;
	}
	public String getDailyrededit() {
		return dailyrededit;
	}
	public String getDailyremargin() {
		return dailyremargin;
	}
	public String getFrofund() {
		return frofund;
	}
	public String getInmoney() {
		return inmoney;
	}
	public String getMargin() {
		return margin;
	}
	public String getOutmoney() {
		return outmoney;
	}
	public String getPremargin() {
		return premargin;
	}
	public String getUserid() {
		return userid;
	}
	public String getUsername() {
		return username;
	}
	/**
	 * Setters store the argument as is, including null, with no trimming or validation.
	 */
	public void setAccsfund(String accsfund) {
		this.accsfund = accsfund;
	}
	public void setAvaifund(String avaifund) {
		this.avaifund = avaifund;
	}
	public void setDailyback(String dailyback) {
		this.dailyback = dailyback;
	}
	public void setDailydedit(String dailydedit) {
		this.dailydedit = dailydedit;
	}
	public void setDailydefee(String dailydefee) {
		this.dailydefee = dailydefee;
	}
	public void setDailyfee(String dailyfee) {
		this.dailyfee = dailyfee;
	}
	public void setDailypay(String dailypay) {
		this.dailypay = dailypay;
	}
	public void setDailyrec(String dailyrec) {
		this.dailyrec = dailyrec;
	}
	public void setDailyrededit(String dailyrededit) {
		this.dailyrededit = dailyrededit;
	}
	public void setDailyremargin(String dailyremargin) {
		this.dailyremargin = dailyremargin;
	}
	public void setFrofund(String frofund) {
		this.frofund = frofund;
	}
	public void setInmoney(String inmoney) {
		this.inmoney = inmoney;
	}
	public void setMargin(String margin) {
		this.margin = margin;
	}
	public void setOutmoney(String outmoney) {
		this.outmoney = outmoney;
	}
	public void setPremargin(String premargin) {
		this.premargin = premargin;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
