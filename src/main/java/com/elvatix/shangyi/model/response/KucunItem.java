package com.elvatix.shangyi.model.response;

/**
 * One held good of hold_query, which the user can deliver against an order.
 */
public class KucunItem {
    private String goodid;
    private String goodname;

    public String getGoodid() {
        return goodid;
    }

    public String getGoodname() {
        return goodname;
    }
}
