/*
 * Response model that adds to BaseResponse a list of holding rows, one Item per position, each
 * made only of string fields read and written through plain accessors.
 */
package com.elvatix.shangyi.model.response.me;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.ArrayList;

public class MyStockListResponse extends BaseResponse {

    /**
     * Null until setData is called; the getter returns this same list.
     */
    private ArrayList<Item> data;

    public ArrayList<Item> getData() {
        return data;
    }

    public void setData(ArrayList<Item> data) {
        this.data = data;
    }

    /**
     * Not static, so every Item is tied to an enclosing MyStockListResponse; outside this class
     * one has to be created as response.new Item(), and a plain new Item() does not compile.
     */
    public class Item {
        /**
         * All numbers, quantities and percentages are kept as strings, so callers must parse them,
         * for example with new BigDecimal(actquant), which throws NumberFormatException on text
         * that is not a number.
         */
        private String actquant;//可用数量
        private String avg;//成本
        private String goodfee;//占固定费用
        private String goodid;//代码
        private String goodname;//名称
        private String goodvalue;//当前市值
        private String movepercent;//浮动涨跌
        private String totalquant;//当前持仓
        private String valuemove;//浮动盈亏

        public String getActquant() {
            return actquant;
        }

        public String getAvg() {
            return avg;
        }

        public String getGoodfee() {
            return goodfee;
        }

        public String getGoodid() {
            return goodid;
        }

        public String getGoodname() {
            return goodname;
        }

        public String getGoodvalue() {
            return goodvalue;
        }

        public String getMovepercent() {
            return movepercent;
        }

        public String getTotalquant() {
            return totalquant;
        }

        public String getValuemove() {
            return valuemove;
        }

        public void setActquant(String actquant) {
            this.actquant = actquant;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public void setGoodfee(String goodfee) {
            this.goodfee = goodfee;
        }

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public void setGoodvalue(String goodvalue) {
            this.goodvalue = goodvalue;
        }

        public void setMovepercent(String movepercent) {
            this.movepercent = movepercent;
        }

        public void setTotalquant(String totalquant) {
            this.totalquant = totalquant;
        }

        public void setValuemove(String valuemove) {
            this.valuemove = valuemove;
        }
    }
}
