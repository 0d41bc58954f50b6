/*
 * Feeds one trade point to the chart library's IMinuteLine interface. One instance can plot either
 * price or quantity: getPrice picks its value by type_pri, while getVolume always gives quant.
 * getDate converts timestamp through DateUtils only when it is positive.
 */
package com.elvatix.shangyi.model.response;

import com.github.tifezh.kchartlib.chart.entity.IMinuteLine;
import com.elvatix.shangyi.tool.DateUtils;

import java.util.Date;

public class DealItem implements IMinuteLine {
    private float price;
    private float quant;
    private String time;
    private long timestamp;
    private int type_pri;

    @Override
    public float getAvgPrice() {
        // Always 0, so no average-price value comes from this class.
        return 0;
    }

    @Override
    public Date getDate() {
        // A zero timestamp, the default since no setter here assigns it, yields null instead of a
        // date.
        if (timestamp > 0) {
            return DateUtils.toDate(timestamp);
        }
        return null;
    }

    // type_pri 1: price line, 2: quantity line
    @Override
    public float getPrice() {
        // With type_pri 2 and quant 30, getPrice returns 30; with type_pri 0 or 3 it falls through
        // and returns 0.
        if (type_pri == 1) {
            return price;
        } else if (type_pri == 2) {
            return quant;
        }
        return 0;
    }

    public float getQuant() {
        return quant;
    }

    public String getTime() {
        return time;
    }

    public int getType_pri() {
        return type_pri;
    }

    @Override
    public float getVolume() {
        return quant;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuant(float quant) {
        this.quant = quant;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType_pri(int type_pri) {
        this.type_pri = type_pri;
    }
}
