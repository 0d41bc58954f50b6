/*
 * Describes one element of the MyBookSonghuoDetailData goods list as five strings with a getter
 * and setter each.
 */
package com.elvatix.shangyi.model.response;

public class MyBookSonghuoGoodItem {
	private String goodid;
	private String goodname;
	private String spec;
	private String year;
	/**
	 * Quantity and year are text too, so comparing or summing them needs parsing first; like every
	 * field here they are null until set.
	 */
	private String quant;
	
	public String getGoodid() {
		return goodid;
	}
	public String getGoodname() {
		return goodname;
	}
	public String getQuant() {
		return quant;
	}
	public String getSpec() {
		return spec;
	}
	public String getYear() {
		return year;
	}
	public void setGoodid(String goodid) {
		this.goodid = goodid;
	}
	public void setGoodname(String goodname) {
		this.goodname = goodname;
	}
	public void setQuant(String quant) {
		this.quant = quant;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public void setYear(String year) {
		this.year = year;
	}
	

	
}
