/*
 * Describes one order row for a good, holding its orderno, orderprice, orderquant, actquant, time
 * and oppuserid values as Strings. It is a plain element type with no response envelope of its
 * own; ActualsGoodOrderListResponse collects it into a list.
 */
package com.elvatix.shangyi.model.response.actuals;

public class ActualsGoodOrderListItem {
    private String actquant;
    private String goodid;
    private String goodname;
    private String oppuserid;
    private String orderno;
    private String orderprice;
    private String orderquant;
    /**
     * time is held as text with no parsing, so sorting rows by time depends on the format the
     * source supplies.
     */
    private String time;

    /**
     * Getters and setters pass values through unchanged, and fields that are not set stay null.
     */
    public String getActquant() {
        return actquant;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getOppuserid() {
        return oppuserid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public String getOrderquant() {
        return orderquant;
    }

    public String getTime() {
        return time;
    }

    public void setActquant(String actquant) {
        this.actquant = actquant;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setOppuserid(String oppuserid) {
        this.oppuserid = oppuserid;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public void setOrderquant(String orderquant) {
        this.orderquant = orderquant;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
