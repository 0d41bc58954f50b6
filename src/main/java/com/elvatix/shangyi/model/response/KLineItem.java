/*
 * Adapts one daily candle to the chart library's IKLine interface. Only open, high, low and close
 * come from fields; every indicator getter and getVolume return 0, so any moving-average,
 * oscillator or band value taken from these items is zero. ClearDate and CommodityID have setters,
 * while the four price fields have none here and stay 0 unless filled by other means.
 */
package com.elvatix.shangyi.model.response;

import com.github.tifezh.kchartlib.chart.entity.IKLine;

public class KLineItem implements IKLine {
    private String ClearDate;    //交易日期
    private float ClosePrice;    //收盘价
    private String CommodityID;    //竞价商品ID
    private float High;    //最高价
    private float Low;    //最低价
    private float OpenPrice;    //开盘价

    public String getClearDate() {
        return ClearDate;
    }

    @Override
    public float getClosePrice() {
        return ClosePrice;
    }

    public String getCommodityID() {
        return CommodityID;
    }

    @Override
    public float getD() {
        return 0;
    }

    @Override
    public float getDea() {
        return 0;
    }

    @Override
    public float getDif() {
        return 0;
    }

    @Override
    public float getDn() {
        return 0;
    }

    @Override
    public float getHighPrice() {
        return High;
    }

    @Override
    public float getJ() {
        return 0;
    }

    @Override
    public float getK() {
        return 0;
    }

    @Override
    public float getLowPrice() {
        return Low;
    }

    public float getMA10Price() {
        return 0;
    }

    @Override
    public float getMA10Volume() {
        return 0;
    }

    @Override
    public float getMA20Price() {
        return 0;
    }

    public float getMA5Price() {
        return 0;
    }

    @Override
    public float getMA5Volume() {
        return 0;
    }

    @Override
    public float getMacd() {
        return 0;
    }

    @Override
    public float getMb() {
        return 0;
    }

    @Override
    public float getOpenPrice() {
        return OpenPrice;
    }

    @Override
    public float getRsi1() {
        return 0;
    }

    @Override
    public float getRsi2() {
        return 0;
    }

    @Override
    public float getRsi3() {
        return 0;
    }

    @Override
    public float getUp() {
        return 0;
    }

    /**
     * Volume is 0 for every item, so any volume read from these candles is zero.
     */
    @Override
    public float getVolume() {
        return 0;
    }

    public void setClearDate(String clearDate) {
        ClearDate = clearDate;
    }

    public void setCommodityID(String commodityID) {
        CommodityID = commodityID;
    }
}
