/*
 * Data bean for one order row, holding two quantities, goods name and id, price, order time, order
 * number, state and a bos value as strings, plus a selected_pri flag. Values are stored exactly as
 * given with no parsing, so callers must convert numeric fields such as price and quant
 * themselves.
 */
package com.elvatix.shangyi.model;

public class MyBookItem {
    /**
     * Kept as String, so values such as "10" and "10.0" compare unequal; parse before doing
     * arithmetic.
     */
    private String quant;
    private String coquant;
    private String goodname;
    private String goodid;
    private String price;
    private String ordertime;
    private String orderno;
    private String state;
    private String bos;

    /**
     * Primitive flag, false by default and never null, unlike the string fields above.
     */
    private boolean selected_pri;

    public String getBos() {
        return bos;
    }

    public String getCoquant() {
        return coquant;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getPrice() {
        return price;
    }

    public String getQuant() {
        return quant;
    }

    public String getState() {
        return state;
    }


    public void setBos(String bos) {
        this.bos = bos;
    }

    public void setCoquant(String coquant) {
        this.coquant = coquant;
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

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuant(String quant) {
        this.quant = quant;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSelected_pri() {
        return selected_pri;
    }

    public void setSelected_pri(boolean selected_pri) {
        this.selected_pri = selected_pri;
    }
}
