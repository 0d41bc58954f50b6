/*
 * Holds one goods listing as nine Strings: buy and sell prices and quantities, newprice, unit,
 * goodid, goodname and apppic. All are text with no parsing or defaults, so a caller comparing
 * buyprice with sellprice must convert both first. Each field reads as null until its setter runs.
 */
package com.elvatix.shangyi.model.response;

public class GoodsItem {
    private String apppic;
    /**
     * buyprice and buyquant are separate fields with no link; setting one never changes the other,
     * and the same holds for sellprice and sellquant.
     */
    private String buyprice;
    private String buyquant;
    private String goodid;
    private String goodname;
    private String newprice;
    private String sellprice;
    private String sellquant;
    private String unit;

    public String getApppic() {
        return apppic;
    }

    public String getBuyprice() {
        return buyprice;
    }

    public String getBuyquant() {
        return buyquant;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getNewprice() {
        return newprice;
    }

    public String getSellprice() {
        return sellprice;
    }

    public String getSellquant() {
        return sellquant;
    }

    public String getUnit() {
        return unit;
    }

    public void setApppic(String apppic) {
        this.apppic = apppic;
    }

    public void setBuyprice(String buyprice) {
        this.buyprice = buyprice;
    }

    public void setBuyquant(String buyquant) {
        this.buyquant = buyquant;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public void setSellquant(String sellquant) {
        this.sellquant = sellquant;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
