/*
 * Element type of the buy5 and sell5 lists in ProductDetailResponse, holding six strings, one
 * boolean and one int. It implements Serializable and has no transient fields, so all eight values
 * are written when an instance is serialized.
 */
package com.elvatix.shangyi.model.response;

import java.io.Serializable;

public class ProductDetailSubItem implements Serializable{
	private String time;
	private String price;
	private String quant;
	private String pic_private;
	private String orderno;
	private String text;
	/**
	 * showStar defaults to false and type_pri to 0 until set, whereas the string fields default to
	 * null; isShowStar follows the bean naming rule for booleans.
	 */
	private boolean showStar;
	private int type_pri;
	public String getOrderno() {
		return orderno;
	}
	public String getPic_private() {
		return pic_private;
	}
	public String getPrice() {
		return price;
	}
	public String getQuant() {
		return quant;
	}
	public String getText() {
		return text;
	}
	public String getTime() {
		return time;
	}
	public int getType_pri() {
		return type_pri;
	}
	public boolean isShowStar() {
		return showStar;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public void setPic_private(String pic_private) {
		this.pic_private = pic_private;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setQuant(String quant) {
		this.quant = quant;
	}
	public void setShowStar(boolean showStar) {
		this.showStar = showStar;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setType_pri(int type_pri) {
		this.type_pri = type_pri;
	}
	
}
