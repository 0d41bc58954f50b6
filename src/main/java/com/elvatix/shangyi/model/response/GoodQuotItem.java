/*
 * Holds one quote row as seven Strings (goodid, goodname, orderno, orderuser, price, quant, time)
 * and a boolean showStar. Price and quant stay text, so sorting or summing them needs parsing by
 * the caller.
 */
package com.elvatix.shangyi.model.response;

public class GoodQuotItem {
    private String goodid;
    private String goodname;
    private String orderno;
    private String orderuser;
    private String price;
    private String quant;
    private String time;
    /**
     * showStar is the only non-String field; a new item has it false until setShowStar(true) is
     * called, and changing it leaves the other fields untouched.
     */
    private boolean showStar;

    public String getGoodid() {
        return goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrderuser() {
        return orderuser;
    }

    public String getPrice() {
        return price;
    }

    public String getQuant() {
        return quant;
    }

    public String getTime() {
        return time;
    }

    public boolean isShowStar() {
        return showStar;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrderuser(String orderuser) {
        this.orderuser = orderuser;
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

    public void setTime(String time) {
        this.time = time;
    }
}
