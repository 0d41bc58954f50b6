/*
 * Carries a product detail as one Data object plus two lists, buy5 and sell5, of
 * ProductDetailSubItem, on top of BaseResponse's members. Data is a non-static inner class, so
 * each Data instance is tied to an enclosing ProductDetailResponse, and creating one outside this
 * class needs the form outer.new Data(). Nearly every value is a string and nothing here parses,
 * validates or cross-checks them, so price and quantity arithmetic happens wherever the values are
 * read.
 */
package com.elvatix.shangyi.model.response;

import java.util.ArrayList;

public class ProductDetailResponse extends BaseResponse{
	private Data data;
	/**
	 * buy5 and sell5 are independent lists; nothing here limits their size or keeps them the same
	 * length, and each is returned by reference, so changes made through a getter change this
	 * response.
	 */
	private ArrayList<ProductDetailSubItem> buy5;
	private ArrayList<ProductDetailSubItem> sell5;
	public ArrayList<ProductDetailSubItem> getBuy5() {
		return buy5;
	}

	public Data getData() {
		return data;
	}

	public ArrayList<ProductDetailSubItem> getSell5() {
		return sell5;
	}

	public void setBuy5(ArrayList<ProductDetailSubItem> buy5) {
		this.buy5 = buy5;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setSell5(ArrayList<ProductDetailSubItem> sell5) {
		this.sell5 = sell5;
	}
	/**
	 * Declared public and non-static, so it holds a hidden reference to the ProductDetailResponse
	 * it was created from and cannot be instantiated without one.
	 */
	public class Data {
		/**
		 * All price, money and date values below are kept as strings exactly as given; no field is
		 * derived from another, so for example highprice and lowprice are never checked against
		 * price.
		 */
		private String avgprice;
		private String breedname;
		private String delivdate;
		private String dlvaddr;
		private String dlvscale;
		private String goodid;
		private String goodname;
		private String price;
		private String tastedate;
		private String totalmoney;
		private String totalquant;
		private String unit;
		private String impdate;
		private String renegebuy;
		private String feebuy;
		private String feesell;
		private String renegesell;
		private String fstprice;
		private String lastprice;
		private String highprice;
		private String lowprice;
		private String apppic;
		private String detailpic;
		private String pricemove;
		/**
		 * maxholdqty is an int, unlike its string neighbours, so it reads as 0 rather than null
		 * when never set, and a caller cannot tell an unset value from a real 0.
		 */
		private int maxholdqty;
		private String marginbuy;
		private String marginsell;
		/**
		 * qtymove is the second int field and behaves the same way: 0 by default, with no range
		 * check in setQtymove, so negative values are stored unchanged.
		 */
		private int qtymove;
		public String getApppic() {
			return apppic;
		}
		public String getAvgprice() {
			return avgprice;
		}
		public String getBreedname() {
			return breedname;
		}
		public String getDelivdate() {
			return delivdate;
		}
		public String getDetailpic() {
			return detailpic;
		}
		public String getDlvaddr() {
			return dlvaddr;
		}
		public String getDlvscale() {
			return dlvscale;
		}
		public String getFeebuy() {
			return feebuy;
		}
		public String getFeesell() {
			return feesell;
		}
		public String getFstprice() {
			return fstprice;
		}
		public String getGoodid() {
			return goodid;
		}
		public String getGoodname() {
			return goodname;
		}
		public String getHighprice() {
			return highprice;
		}
		public String getImpdate() {
			return impdate;
		}
		public String getLastprice() {
			return lastprice;
		}
		public String getLowprice() {
			return lowprice;
		}
		public String getMarginbuy() {
			return marginbuy;
		}
		public String getMarginsell() {
			return marginsell;
		}
		/**
		 * Returns the primitive directly, so there is no null case for this getter.
		 */
		public int getMaxholdqty() {
			return maxholdqty;
		}
		public String getPrice() {
			return price;
		}
		public String getPricemove() {
			return pricemove;
		}
		public int getQtymove() {
			return qtymove;
		}
		public String getRenegebuy() {
			return renegebuy;
		}
		public String getRenegesell() {
			return renegesell;
		}
		public String getTastedate() {
			return tastedate;
		}
		public String getTotalmoney() {
			return totalmoney;
		}
		public String getTotalquant() {
			return totalquant;
		}
		public String getUnit() {
			return unit;
		}
		public void setApppic(String apppic) {
			this.apppic = apppic;
		}
		public void setAvgprice(String avgprice) {
			this.avgprice = avgprice;
		}
		public void setBreedname(String breedname) {
			this.breedname = breedname;
		}
		public void setDelivdate(String delivdate) {
			this.delivdate = delivdate;
		}
		public void setDetailpic(String detailpic) {
			this.detailpic = detailpic;
		}
		public void setDlvaddr(String dlvaddr) {
			this.dlvaddr = dlvaddr;
		}
		public void setDlvscale(String dlvscale) {
			this.dlvscale = dlvscale;
		}
		public void setFeebuy(String feebuy) {
			this.feebuy = feebuy;
		}
		public void setFeesell(String feesell) {
			this.feesell = feesell;
		}
		public void setFstprice(String fstprice) {
			this.fstprice = fstprice;
		}
		public void setGoodid(String goodid) {
			this.goodid = goodid;
		}
		public void setGoodname(String goodname) {
			this.goodname = goodname;
		}
		public void setHighprice(String highprice) {
			this.highprice = highprice;
		}
		public void setImpdate(String impdate) {
			this.impdate = impdate;
		}
		public void setLastprice(String lastprice) {
			this.lastprice = lastprice;
		}
		public void setLowprice(String lowprice) {
			this.lowprice = lowprice;
		}
		public void setMarginbuy(String marginbuy) {
			this.marginbuy = marginbuy;
		}
		public void setMarginsell(String marginsell) {
			this.marginsell = marginsell;
		}
		/**
		 * Accepts any int, including negatives, without checks.
		 */
		public void setMaxholdqty(int maxholdqty) {
			this.maxholdqty = maxholdqty;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public void setPricemove(String pricemove) {
			this.pricemove = pricemove;
		}
		public void setQtymove(int qtymove) {
			this.qtymove = qtymove;
		}
		public void setRenegebuy(String renegebuy) {
			this.renegebuy = renegebuy;
		}
		public void setRenegesell(String renegesell) {
			this.renegesell = renegesell;
		}
		public void setTastedate(String tastedate) {
			this.tastedate = tastedate;
		}
		public void setTotalmoney(String totalmoney) {
			this.totalmoney = totalmoney;
		}
		public void setTotalquant(String totalquant) {
			this.totalquant = totalquant;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		
	}
	

}
