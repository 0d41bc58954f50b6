/*
 * Extends BaseResponse with one account balance snapshot: twenty-four String fields for balances,
 * fees, transfers, margin, market value and the client's id and name. Every value is kept as text
 * and returned exactly as set, with no parsing, rounding or totals, so a caller that adds fees or
 * compares amounts must convert each one and handle null or non-numeric text itself. The fields
 * are independent; changing one never recalculates another.
 */
package com.elvatix.shangyi.model.response;

public class MyBalance2Response extends BaseResponse {
    private String actright;    //可提余额
    private String bargain_b;    //买入成交
    private String bargain_s;    //卖出成交
    private String cancelformfee;    //撤单费
    /**
     * Parse this before testing its size or sign: String comparison orders by characters, so
     * "9".compareTo("10") is positive even though 9 is less than 10.
     */
    private String dailyactfund;    //盈亏
    private String dailydrawmoney;    //提出
    private String dailyfrozfund;    //当日转存
    private String dailymoney;    //增减金
    private String dispchformfee;    //委托费
    /**
     * fee is only one of several fee fields here, alongside cancelformfee, dispchformfee,
     * regformfee, transformfee and otherfee; nothing sums them, so any total cost must be built by
     * the caller from each parsed value.
     */
    private String fee;    //手续费
    private String goodvalue;    //市值
    private String histfrozmoney;    //期初保证金
    private String infund;    //转入
    private String initfund;    //本金余额
    private String marginfee;    //保证金
    private String otherchange;    //其他增减
    private String otherfee;    //其他费用
    private String otherfrozfund;    //其他占用
    private String outfund;    //转出
    private String quotefrozfund;    //委托金额
    private String regformfee;    //开户费
    private String transformfee;    //转帐费
    /**
     * userid and username share names with fields in Login2Response but are separate fields on a
     * separate object; nothing keeps the two in step.
     */
    private String userid;    //客户号
    private String username;    //姓名

    /**
     * Every getter below returns the stored reference unchanged, so an unset field reads as null,
     * not "0" or an empty string.
     */
    public String getActright() {
        return actright;
    }

    public String getBargain_b() {
        return bargain_b;
    }

    public String getBargain_s() {
        return bargain_s;
    }

    public String getCancelformfee() {
        return cancelformfee;
    }

    public String getDailyactfund() {
        return dailyactfund;
    }

    public String getDailydrawmoney() {
        return dailydrawmoney;
    }

    public String getDailyfrozfund() {
        return dailyfrozfund;
    }

    public String getDailymoney() {
        return dailymoney;
    }

    public String getDispchformfee() {
        return dispchformfee;
    }

    public String getFee() {
        return fee;
    }

    public String getGoodvalue() {
        return goodvalue;
    }

    public String getHistfrozmoney() {
        return histfrozmoney;
    }

    public String getInfund() {
        return infund;
    }

    public String getInitfund() {
        return initfund;
    }

    public String getMarginfee() {
        return marginfee;
    }

    public String getOtherchange() {
        return otherchange;
    }

    public String getOtherfee() {
        return otherfee;
    }

    public String getOtherfrozfund() {
        return otherfrozfund;
    }

    public String getOutfund() {
        return outfund;
    }

    public String getQuotefrozfund() {
        return quotefrozfund;
    }

    public String getRegformfee() {
        return regformfee;
    }

    public String getTransformfee() {
        return transformfee;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Every setter replaces its field with the argument as given; passing null clears the value,
     * and no format check is made.
     */
    public void setActright(String actright) {
        this.actright = actright;
    }

    public void setBargain_b(String bargain_b) {
        this.bargain_b = bargain_b;
    }

    public void setBargain_s(String bargain_s) {
        this.bargain_s = bargain_s;
    }

    public void setCancelformfee(String cancelformfee) {
        this.cancelformfee = cancelformfee;
    }

    public void setDailyactfund(String dailyactfund) {
        this.dailyactfund = dailyactfund;
    }

    public void setDailydrawmoney(String dailydrawmoney) {
        this.dailydrawmoney = dailydrawmoney;
    }

    public void setDailyfrozfund(String dailyfrozfund) {
        this.dailyfrozfund = dailyfrozfund;
    }

    public void setDailymoney(String dailymoney) {
        this.dailymoney = dailymoney;
    }

    public void setDispchformfee(String dispchformfee) {
        this.dispchformfee = dispchformfee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGoodvalue(String goodvalue) {
        this.goodvalue = goodvalue;
    }

    public void setHistfrozmoney(String histfrozmoney) {
        this.histfrozmoney = histfrozmoney;
    }

    public void setInfund(String infund) {
        this.infund = infund;
    }

    public void setInitfund(String initfund) {
        this.initfund = initfund;
    }

    public void setMarginfee(String marginfee) {
        this.marginfee = marginfee;
    }

    public void setOtherchange(String otherchange) {
        this.otherchange = otherchange;
    }

    public void setOtherfee(String otherfee) {
        this.otherfee = otherfee;
    }

    public void setOtherfrozfund(String otherfrozfund) {
        this.otherfrozfund = otherfrozfund;
    }

    public void setOutfund(String outfund) {
        this.outfund = outfund;
    }

    public void setQuotefrozfund(String quotefrozfund) {
        this.quotefrozfund = quotefrozfund;
    }

    public void setRegformfee(String regformfee) {
        this.regformfee = regformfee;
    }

    public void setTransformfee(String transformfee) {
        this.transformfee = transformfee;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * As with the other setters, the name is stored without trimming or checking.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
