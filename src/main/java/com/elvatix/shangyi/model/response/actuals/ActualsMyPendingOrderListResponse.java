/*
 * Carries a list of order rows, each an Item, as the data payload of a BaseResponse. Each Item
 * holds the order's number, good, side, price, amount, matched amount, time and state as Strings,
 * plus one boolean flag that the key comments do not describe. Item is an inner (non-static)
 * class, so creating one directly needs an enclosing ActualsMyPendingOrderListResponse instance.
 */
package com.elvatix.shangyi.model.response.actuals;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.ArrayList;

public class ActualsMyPendingOrderListResponse extends BaseResponse {
    /**
     * Null until setData is called. getData returns this same list reference, so changes made
     * through it affect this response.
     */
    private ArrayList<Item> data;
    public ArrayList<Item> getData() {
        return data;
    }

    public void setData(ArrayList<Item> data) {
        this.data = data;
    }

    /**
     * Because it is an inner class, each Item holds a reference to its enclosing response object
     * as well as its own fields.
     */
    public class Item {
        /**
         * The only non-String field in Item; it defaults to false and, unlike the other fields,
         * has no key comment.
         */
        private boolean selected_pri;
        /**
         * actquant is text like orderquant, and no unfilled remainder is computed from the two.
         */
        private String actquant;

        /**
         * bos : 买卖
         */
        private String bos;

        /**
         * goodid : 商品id
         */
        private String goodid;

        /**
         * goodname : 商品名字
         */
        private String goodname;

        /**
         * orderno : 订单号
         */
        private String orderno;

        /**
         * orderprice : 挂单价格
         */
        private String orderprice;

        /**
         * orderquant : 挂单数量
         */
        private String orderquant;

        /**
         * ordertime : 订单生成时间
         */
        private String ordertime;

        /**
         * state : 状态
         */
        private String state;

        public boolean isSelected_pri() {
            return selected_pri;
        }

        public void setSelected_pri(boolean selected_pri) {
            this.selected_pri = selected_pri;
        }

        public String getBos() {
            return bos;
        }

        public void setBos(String bos) {
            this.bos = bos;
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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(String orderprice) {
            this.orderprice = orderprice;
        }

        public String getOrderquant() {
            return orderquant;
        }

        public void setOrderquant(String orderquant) {
            this.orderquant = orderquant;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getActquant() {
            return actquant;
        }

        public void setActquant(String actquant) {
            this.actquant = actquant;
        }
    }
}
