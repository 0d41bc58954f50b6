/*
 * Holds the detail record of one deal as plain String fields, each read and written through a
 * matching getter and setter with no parsing, validation or defaults. Every field is null until
 * its setter is called. Amounts, quantities, dates and status codes all stay text, so any
 * arithmetic or comparison is left to the caller, which must parse them and cope with null or
 * non-numeric values.
 */
package com.elvatix.shangyi.model.response;

public class BookOrderDetailData {
    private String apppic;
    /**
     * Because bos is a String, a check for one side must use a String comparison such as
     * "1".equals(bos), not an int test; null or any other text matches neither side.
     */
    private String bos;    //买卖标志:1买2卖
    private String dealid;
    private String dealno;    //成交号
    private String dealtime;    //成交时间
    private String dlvdate;    //交货日期
    private String dlvenddate;    //交割月
    private String fee;    //手续费
    /**
     * fund is not linked to goodmoney or fee in code: setting either of those never updates fund,
     * so the sum in the comment holds only if whoever supplies the values keeps it.
     */
    private String fund;    //货款+手续费
    private String goodid;    //商品code
    private String goodmoney;    //货款
    private String impdate;    //过户日期
    private String impgoodmoney;    //过户后货款
    private String impquant;    //已过户(提货)数量
    /**
     * impstatus is text, so a caller testing it must compare Strings, e.g. "0".equals(impstatus),
     * which is false when the field is null.
     */
    private String impstatus;    //过户状态:0过户中;
    private String opimpquant;    //其他委托(未完成过户单)已委托数量
    private String orderno;    //委托单号
    private String payfee;    //已付手续费
    private String payfund;    //已支付货款+手续费
    private String paymoney;    //实付货款
    private String price;    //单价
    /**
     * quant, impquant and opimpquant are independent Strings; nothing here checks that transferred
     * quantities stay within quant, so any remaining quantity must be computed and bounded by the
     * caller.
     */
    private String quant;    //成交数量
    private String refund;    //实退货款+手续费
    private String remoney;    //未付货款

    /**
     * Each getter returns the stored reference directly, so an unset field comes back as null
     * rather than an empty string or "0".
     */
    public String getApppic() {
        return apppic;
    }

    public String getBos() {
        return bos;
    }

    public String getDealid() {
        return dealid;
    }

    public String getDealno() {
        return dealno;
    }

    public String getDealtime() {
        return dealtime;
    }

    public String getDlvdate() {
        return dlvdate;
    }

    public String getDlvenddate() {
        return dlvenddate;
    }

    public String getFee() {
        return fee;
    }

    public String getFund() {
        return fund;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodmoney() {
        return goodmoney;
    }

    public String getImpdate() {
        return impdate;
    }

    public String getImpgoodmoney() {
        return impgoodmoney;
    }

    public String getImpquant() {
        return impquant;
    }

    public String getImpstatus() {
        return impstatus;
    }

    public String getOpimpquant() {
        return opimpquant;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPayfee() {
        return payfee;
    }

    public String getPayfund() {
        return payfund;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getPrice() {
        return price;
    }

    public String getQuant() {
        return quant;
    }

    public String getRefund() {
        return refund;
    }

    public String getRemoney() {
        return remoney;
    }

    public void setApppic(String apppic) {
        this.apppic = apppic;
    }

    public void setBos(String bos) {
        this.bos = bos;
    }

    public void setDealid(String dealid) {
        this.dealid = dealid;
    }

    public void setDealno(String dealno) {
        this.dealno = dealno;
    }

    public void setDealtime(String dealtime) {
        this.dealtime = dealtime;
    }

    public void setDlvdate(String dlvdate) {
        this.dlvdate = dlvdate;
    }

    public void setDlvenddate(String dlvenddate) {
        this.dlvenddate = dlvenddate;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodmoney(String goodmoney) {
        this.goodmoney = goodmoney;
    }

    public void setImpdate(String impdate) {
        this.impdate = impdate;
    }

    public void setImpgoodmoney(String impgoodmoney) {
        this.impgoodmoney = impgoodmoney;
    }

    public void setImpquant(String impquant) {
        this.impquant = impquant;
    }

    public void setImpstatus(String impstatus) {
        this.impstatus = impstatus;
    }

    public void setOpimpquant(String opimpquant) {
        this.opimpquant = opimpquant;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPayfee(String payfee) {
        this.payfee = payfee;
    }

    public void setPayfund(String payfund) {
        this.payfund = payfund;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuant(String quant) {
        this.quant = quant;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    /**
     * Like every setter here, this replaces the field with the given reference; passing null
     * clears it.
     */
    public void setRemoney(String remoney) {
        this.remoney = remoney;
    }
}
