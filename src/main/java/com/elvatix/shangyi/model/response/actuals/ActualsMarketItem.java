/*
 * Holds one good's summary quote for a market list: identity, opening, high, low, latest and
 * average prices, previous settlement average, change and change rate, traded quantity and money,
 * resting and matched amounts, and a reference bid and ask. Every field is a String stored as set,
 * and anything unset is null. The same fields appear in ActualsGoodDetailResponse.DataEntity,
 * which adds depth levels and trading parameters.
 */
package com.elvatix.shangyi.model.response.actuals;

public class ActualsMarketItem {

    /**
     * actquant : 已撮合数量
     * avg : 均价
     * buyprice : 参考买
     * buyquant : 参考买量
     * donemoney : 成交金额
     * donequant : 成交量
     * first : 开盘
     * goodid : 商品ID
     * goodname : 商品名称
     * high : 最高
     * low : 最低
     * newprice : 最新价
     * orderquant : 挂单量
     * range : 涨跌
     * sellprice : 参考卖
     * sellquant : 参考卖量
     * uplow : 涨跌幅
     * ystavg : 昨结均价
     */

    private String actquant;
    /**
     * avg and ystavg are separate averages. Neither is computed here; both come straight from
     * whatever set them.
     */
    private String avg;
    private String buyprice;
    private String buyquant;
    private String donemoney;
    private String donequant;
    private String first;
    /**
     * goodid also appears in ActualsGoodDetailResponse.DataEntity, ActualsGoodOrderListItem and
     * the order lists, so it is the shared field for matching a row to those objects. Compare it
     * with equals, since it is a String.
     */
    private String goodid;
    private String goodname;
    private String high;
    private String low;
    private String newprice;
    /**
     * orderquant and actquant are separate texts, and no remaining amount is derived from them.
     */
    private String orderquant;
    /**
     * range and uplow are kept side by side with no check that they agree with newprice and
     * ystavg.
     */
    private String range;
    private String sellprice;
    private String sellquant;
    private String uplow;
    private String ystavg;

    /**
     * Accessors are plain get and set pairs with no conversion.
     */
    public String getActquant() {
        return actquant;
    }

    public void setActquant(String actquant) {
        this.actquant = actquant;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getBuyprice() {
        return buyprice;
    }

    public void setBuyprice(String buyprice) {
        this.buyprice = buyprice;
    }

    public String getBuyquant() {
        return buyquant;
    }

    public void setBuyquant(String buyquant) {
        this.buyquant = buyquant;
    }

    public String getDonemoney() {
        return donemoney;
    }

    public void setDonemoney(String donemoney) {
        this.donemoney = donemoney;
    }

    public String getDonequant() {
        return donequant;
    }

    public void setDonequant(String donequant) {
        this.donequant = donequant;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getNewprice() {
        return newprice;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public String getOrderquant() {
        return orderquant;
    }

    public void setOrderquant(String orderquant) {
        this.orderquant = orderquant;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getSellprice() {
        return sellprice;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public String getSellquant() {
        return sellquant;
    }

    public void setSellquant(String sellquant) {
        this.sellquant = sellquant;
    }

    public String getUplow() {
        return uplow;
    }

    public void setUplow(String uplow) {
        this.uplow = uplow;
    }

    public String getYstavg() {
        return ystavg;
    }

    public void setYstavg(String ystavg) {
        this.ystavg = ystavg;
    }
}
