package com.elvatix.shangyi.model.response;

/**
 * One row of gooddeal_query (成交信息). All values are display text, null when absent.
 */
public class DealInformationItem {
    private String price;
    private String quant;
    private String date;

    public String getPrice() {
        return price;
    }

    public String getQuant() {
        return quant;
    }

    public String getDate() {
        return date;
    }
}
