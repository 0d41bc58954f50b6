/*
 * Data bean for one order-deal record with thirteen string fields: goods name and id, quantity,
 * price and order price, fund, deal id and time, deadline, impdate, apppic, bos and state. Each
 * field has a plain getter and setter with no parsing or checks, so every field is null until set
 * and any numeric or date meaning is left to callers.
 */
package com.elvatix.shangyi.model;

public class MyBookOrderItem {

    private String impdate;
    /**
     * Held separately from price, and nothing here links the two, so any total such as price times
     * quant must be computed by the caller.
     */
    private String orderprice;
    private String quant;
    private String goodname;
    private String goodid;
    private String bos;
    private String fund;
    private String dealtime;
    private String apppic;
    private String dealid;
    /**
     * Stored as raw text alongside dealtime and impdate, with no date format enforced.
     */
    private String deadline;
    private String price;
    private String state;

    public String getApppic() {
        return apppic;
    }

    public String getBos() {
        return bos;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getDealid() {
        return dealid;
    }

    public String getDealtime() {
        return dealtime;
    }

    public String getFund() {
        return fund;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getImpdate() {
        return impdate;
    }

    public String getOrderprice() {
        return orderprice;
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

    public void setApppic(String apppic) {
        this.apppic = apppic;
    }

    public void setBos(String bos) {
        this.bos = bos;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setDealid(String dealid) {
        this.dealid = dealid;
    }

    public void setDealtime(String dealtime) {
        this.dealtime = dealtime;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setImpdate(String impdate) {
        this.impdate = impdate;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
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
}
