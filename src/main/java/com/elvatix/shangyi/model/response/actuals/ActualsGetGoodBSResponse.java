/*
 * Carries the five-level order book for one good as the data payload of a BaseResponse: five bid
 * prices with their quantities, and five ask prices with their quantities. The outer class holds a
 * single DataEntity. Every value inside it is a String stored exactly as set, so a caller doing
 * arithmetic or comparisons must parse it and must handle null for any level that was never set.
 */
package com.elvatix.shangyi.model.response.actuals;

import com.elvatix.shangyi.model.response.BaseResponse;

public class ActualsGetGoodBSResponse extends BaseResponse {
    /**
     * Stays null until setData is called, because getData does not create an empty entity; check
     * it before reading any level.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Groups the quotes into four parallel series indexed 1 to 5, so bpriceN pairs with bquantN
     * and spriceN with squantN. For example, bid level 3 is read with getBprice3 and getBquant3
     * together.
     */
    public static class DataEntity {
        /**
         * bprice1 : 申买价 1
         * bprice2 : 申买价 2
         * bprice3 : 申买价 3
         * bprice4 : 申买价 4
         * bprice5 : 申买价 5
         * bquant1 : 申买量 1
         * bquant2 : 申买量 2
         * bquant3 : 申买量 3
         * bquant4 : 申买量 4
         * bquant5 : 申买量 5
         * sprice1 : 申卖价 1
         * sprice2 : 申卖价 2
         * sprice3 : 申卖价 3
         * sprice4 : 申卖价 4
         * sprice5 : 申卖价 5
         * squant1 : 申卖量 1
         * squant2 : 申卖量 2
         * squant3 : 申卖量 3
         * squant4 : 申卖量 4
         * squant5 : 申卖量 5
         */
        private String bprice1;
        /**
         * The remaining bid prices, levels 2 to 5. No ordering between levels is enforced, and
         * values are stored exactly as set.
         */
        private String bprice2;
        private String bprice3;
        private String bprice4;
        private String bprice5;
        /**
         * Bid quantities, one for each bid price level. Like the prices, they are text, so a zero
         * quantity arrives as whatever string the source supplied.
         */
        private String bquant1;
        private String bquant2;
        private String bquant3;
        private String bquant4;
        private String bquant5;
        /**
         * The ask side mirrors the bid side: five prices followed by five quantities, with the
         * same level numbering.
         */
        private String sprice1;
        private String sprice2;
        private String sprice3;
        private String sprice4;
        private String sprice5;
        private String squant1;
        private String squant2;
        private String squant3;
        private String squant4;
        private String squant5;

        /**
         * Getters return the stored reference unchanged, with no parsing, trimming or defaulting,
         * so an unset level reads as null.
         */
        public String getBprice1() {
            return bprice1;
        }

        public String getBprice2() {
            return bprice2;
        }

        public String getBprice3() {
            return bprice3;
        }

        public String getBprice4() {
            return bprice4;
        }

        public String getBprice5() {
            return bprice5;
        }

        public String getBquant1() {
            return bquant1;
        }

        public String getBquant2() {
            return bquant2;
        }

        public String getBquant3() {
            return bquant3;
        }

        public String getBquant4() {
            return bquant4;
        }

        public String getBquant5() {
            return bquant5;
        }

        public String getSprice1() {
            return sprice1;
        }

        public String getSprice2() {
            return sprice2;
        }

        public String getSprice3() {
            return sprice3;
        }

        public String getSprice4() {
            return sprice4;
        }

        public String getSprice5() {
            return sprice5;
        }

        public String getSquant1() {
            return squant1;
        }

        public String getSquant2() {
            return squant2;
        }

        public String getSquant3() {
            return squant3;
        }

        public String getSquant4() {
            return squant4;
        }

        public String getSquant5() {
            return squant5;
        }

        /**
         * Each setter overwrites one level and accepts null or any text, so a partly filled book
         * results if only some levels are set.
         */
        public void setBprice1(String bprice1) {
            this.bprice1 = bprice1;
        }

        public void setBprice2(String bprice2) {
            this.bprice2 = bprice2;
        }

        public void setBprice3(String bprice3) {
            this.bprice3 = bprice3;
        }

        public void setBprice4(String bprice4) {
            this.bprice4 = bprice4;
        }

        public void setBprice5(String bprice5) {
            this.bprice5 = bprice5;
        }

        public void setBquant1(String bquant1) {
            this.bquant1 = bquant1;
        }

        public void setBquant2(String bquant2) {
            this.bquant2 = bquant2;
        }

        public void setBquant3(String bquant3) {
            this.bquant3 = bquant3;
        }

        public void setBquant4(String bquant4) {
            this.bquant4 = bquant4;
        }

        public void setBquant5(String bquant5) {
            this.bquant5 = bquant5;
        }

        public void setSprice1(String sprice1) {
            this.sprice1 = sprice1;
        }

        public void setSprice2(String sprice2) {
            this.sprice2 = sprice2;
        }

        public void setSprice3(String sprice3) {
            this.sprice3 = sprice3;
        }

        public void setSprice4(String sprice4) {
            this.sprice4 = sprice4;
        }

        public void setSprice5(String sprice5) {
            this.sprice5 = sprice5;
        }

        public void setSquant1(String squant1) {
            this.squant1 = squant1;
        }

        public void setSquant2(String squant2) {
            this.squant2 = squant2;
        }

        public void setSquant3(String squant3) {
            this.squant3 = squant3;
        }

        public void setSquant4(String squant4) {
            this.squant4 = squant4;
        }

        public void setSquant5(String squant5) {
            this.squant5 = squant5;
        }
    }
}
