/*
 * Holds the full quote for one good as the data payload of a BaseResponse: its identity and
 * picture, session prices, traded totals, a reference bid and ask, order price limits and a fee
 * rate. It also carries the same five-level bid and ask depth as ActualsGetGoodBSResponse. Its
 * summary fields include every field of ActualsMarketItem, so one detail object can fill both a
 * list row and a depth view. All values are Strings held exactly as set; nothing is computed,
 * parsed or validated here, and any field left unset reads as null.
 */
package com.elvatix.shangyi.model.response.actuals;

import com.elvatix.shangyi.model.response.BaseResponse;

public class ActualsGoodDetailResponse extends BaseResponse {

    /**
     * data : {"actquant":"已撮合数量","high":"最高","ystavg":"昨结均价","goodid":"商品id","sprice1":"申卖价1","bprice2":"申买价2","sprice2":"申卖价2","newprice":"最新成交价","minmovequant":"最小变动量","bquant4":"申买量4","buyquant":"参考买量","sprice4":"申卖价4","range":"涨跌","minmoveprice":"最小变动价","bprice5":"申买价5","squant4":"申卖量4","avg":"均价","goodname":"商品名称","squant2":"申卖量2","squant5":"申卖量5","bprice4":"申买价4","first":"开盘","orderupprice":"涨板价","bquant5":"申买量5","sellprice":"参考卖价","squant1":"申卖量1","squant3":"申卖量3","orderlowprice":"跌板价","bprice3":"申买价3","bprice1":"申买价1","orderquant":"挂单量","sellquant":"参考卖量","detailpic":"图片地址","feerate":"佣金比率","sprice5":"申卖价5","bquant1":"申买量1","bquant2":"申买量2","bquant3":"申买量3","low":"最低","buyprice":"参考买价","donemoney":"成交金额","uplow":"涨跌幅","donequant":"成交量"}
     */

    private DataEntity data;

    /**
     * Returns the payload reference, which is null until setData runs. The doc comment above the
     * field shows the keys expected inside it.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Mixes three groups of fields in one flat class: summary quote fields, five bid and five ask
     * depth levels, and per-good trading parameters. The declarations below interleave these
     * groups, so find fields by name rather than by position.
     */
    public static class DataEntity {
        /**
         * actquant : 已撮合数量
         * high : 最高
         * ystavg : 昨结均价
         * goodid : 商品id
         * sprice1 : 申卖价1
         * bprice2 : 申买价2
         * sprice2 : 申卖价2
         * newprice : 最新成交价
         * minmovequant : 最小变动量
         * bquant4 : 申买量4
         * buyquant : 参考买量
         * sprice4 : 申卖价4
         * range : 涨跌
         * minmoveprice : 最小变动价
         * bprice5 : 申买价5
         * squant4 : 申卖量4
         * avg : 均价
         * goodname : 商品名称
         * squant2 : 申卖量2
         * squant5 : 申卖量5
         * bprice4 : 申买价4
         * first : 开盘
         * orderupprice : 涨板价
         * bquant5 : 申买量5
         * sellprice : 参考卖价
         * squant1 : 申卖量1
         * squant3 : 申卖量3
         * orderlowprice : 跌板价
         * bprice3 : 申买价3
         * bprice1 : 申买价1
         * orderquant : 挂单量
         * sellquant : 参考卖量
         * detailpic : 图片地址
         * feerate : 佣金比率
         * sprice5 : 申卖价5
         * bquant1 : 申买量1
         * bquant2 : 申买量2
         * bquant3 : 申买量3
         * low : 最低
         * buyprice : 参考买价
         * donemoney : 成交金额
         * uplow : 涨跌幅
         * donequant : 成交量
         */
        private String actquant;
        /**
         * No relation is checked between high, low, first and newprice, such as low not exceeding
         * high; each is stored as the text it was given.
         */
        private String high;
        private String ystavg;
        /**
         * goodid identifies the good and is a String like every other field here, so compare ids
         * with equals, not ==.
         */
        private String goodid;
        /**
         * Depth fields start here and are scattered through the declarations. Each spriceN pairs
         * with squantN, and each bpriceN with bquantN, for the same level N from 1 to 5.
         */
        private String sprice1;
        private String bprice2;
        private String sprice2;
        private String sprice3;
        private String newprice;
        /**
         * minmovequant and minmoveprice are kept as text, so code that rounds an order to these
         * steps must parse them first.
         */
        private String minmovequant;
        private String bquant4;
        private String buyquant;
        private String sprice4;
        /**
         * range and uplow are stored as supplied. Neither is derived from newprice and ystavg in
         * this class, so they can disagree if they are set separately.
         */
        private String range;
        private String minmoveprice;
        private String bprice5;
        private String squant4;
        /**
         * avg is held apart from ystavg. Neither is recalculated here, and each holds only what
         * its setter was last given.
         */
        private String avg;
        private String goodname;
        private String squant2;
        private String squant5;
        private String bprice4;
        private String first;
        /**
         * orderupprice and orderlowprice are plain text. This class does not clamp or check any
         * price against them.
         */
        private String orderupprice;
        private String bquant5;
        /**
         * sellprice, sellquant, buyprice and buyquant are single reference values, separate from
         * the five-level depth fields.
         */
        private String sellprice;
        private String squant1;
        private String squant3;
        private String orderlowprice;
        private String bprice3;
        private String bprice1;
        /**
         * orderquant and actquant are independent strings, so no remaining or unmatched amount is
         * kept or computed from them.
         */
        private String orderquant;
        private String sellquant;
        /**
         * detailpic is a plain string, and its format is not checked.
         */
        private String detailpic;
        /**
         * feerate is text, so code computing a fee from it must parse it first; nothing here does
         * that.
         */
        private String feerate;
        private String sprice5;
        private String bquant1;
        private String bquant2;
        private String bquant3;
        private String low;
        private String buyprice;
        /**
         * donemoney and donequant are stored without any link between them, such as an average
         * price computed from their ratio.
         */
        private String donemoney;
        private String uplow;
        private String donequant;

        /**
         * Accessors come in getter and setter pairs that store and return the same reference with
         * no conversion, so an unset field reads as null.
         */
        public String getActquant() {
            return actquant;
        }

        public void setActquant(String actquant) {
            this.actquant = actquant;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getYstavg() {
            return ystavg;
        }

        public void setYstavg(String ystavg) {
            this.ystavg = ystavg;
        }

        public String getGoodid() {
            return goodid;
        }

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public String getSprice1() {
            return sprice1;
        }

        public void setSprice1(String sprice1) {
            this.sprice1 = sprice1;
        }

        public String getBprice2() {
            return bprice2;
        }

        public void setBprice2(String bprice2) {
            this.bprice2 = bprice2;
        }

        public String getSprice2() {
            return sprice2;
        }

        public void setSprice2(String sprice2) {
            this.sprice2 = sprice2;
        }

        public String getSprice3() {
            return sprice3;
        }

        public String getNewprice() {
            return newprice;
        }

        public void setNewprice(String newprice) {
            this.newprice = newprice;
        }

        public String getMinmovequant() {
            return minmovequant;
        }

        public void setMinmovequant(String minmovequant) {
            this.minmovequant = minmovequant;
        }

        public String getBquant4() {
            return bquant4;
        }

        public void setBquant4(String bquant4) {
            this.bquant4 = bquant4;
        }

        public String getBuyquant() {
            return buyquant;
        }

        public void setBuyquant(String buyquant) {
            this.buyquant = buyquant;
        }

        public String getSprice4() {
            return sprice4;
        }

        public void setSprice4(String sprice4) {
            this.sprice4 = sprice4;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getMinmoveprice() {
            return minmoveprice;
        }

        public void setMinmoveprice(String minmoveprice) {
            this.minmoveprice = minmoveprice;
        }

        public String getBprice5() {
            return bprice5;
        }

        public void setBprice5(String bprice5) {
            this.bprice5 = bprice5;
        }

        public String getSquant4() {
            return squant4;
        }

        public void setSquant4(String squant4) {
            this.squant4 = squant4;
        }

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public String getSquant2() {
            return squant2;
        }

        public void setSquant2(String squant2) {
            this.squant2 = squant2;
        }

        public String getSquant5() {
            return squant5;
        }

        public void setSquant5(String squant5) {
            this.squant5 = squant5;
        }

        public String getBprice4() {
            return bprice4;
        }

        public void setBprice4(String bprice4) {
            this.bprice4 = bprice4;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public String getOrderupprice() {
            return orderupprice;
        }

        public void setOrderupprice(String orderupprice) {
            this.orderupprice = orderupprice;
        }

        public String getBquant5() {
            return bquant5;
        }

        public void setBquant5(String bquant5) {
            this.bquant5 = bquant5;
        }

        public String getSellprice() {
            return sellprice;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }

        public String getSquant1() {
            return squant1;
        }

        public void setSquant1(String squant1) {
            this.squant1 = squant1;
        }

        public String getSquant3() {
            return squant3;
        }

        public void setSquant3(String squant3) {
            this.squant3 = squant3;
        }

        public String getOrderlowprice() {
            return orderlowprice;
        }

        public void setOrderlowprice(String orderlowprice) {
            this.orderlowprice = orderlowprice;
        }

        public String getBprice3() {
            return bprice3;
        }

        public void setBprice3(String bprice3) {
            this.bprice3 = bprice3;
        }

        public String getBprice1() {
            return bprice1;
        }

        public void setBprice1(String bprice1) {
            this.bprice1 = bprice1;
        }

        public String getOrderquant() {
            return orderquant;
        }

        public void setOrderquant(String orderquant) {
            this.orderquant = orderquant;
        }

        public String getSellquant() {
            return sellquant;
        }

        public void setSellquant(String sellquant) {
            this.sellquant = sellquant;
        }

        public String getDetailpic() {
            return detailpic;
        }

        public void setDetailpic(String detailpic) {
            this.detailpic = detailpic;
        }

        public String getFeerate() {
            return feerate;
        }

        public void setFeerate(String feerate) {
            this.feerate = feerate;
        }

        public String getSprice5() {
            return sprice5;
        }

        public void setSprice5(String sprice5) {
            this.sprice5 = sprice5;
        }

        public String getBquant1() {
            return bquant1;
        }

        public void setBquant1(String bquant1) {
            this.bquant1 = bquant1;
        }

        public String getBquant2() {
            return bquant2;
        }

        public void setBquant2(String bquant2) {
            this.bquant2 = bquant2;
        }

        public String getBquant3() {
            return bquant3;
        }

        public void setBquant3(String bquant3) {
            this.bquant3 = bquant3;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getBuyprice() {
            return buyprice;
        }

        public void setBuyprice(String buyprice) {
            this.buyprice = buyprice;
        }

        public String getDonemoney() {
            return donemoney;
        }

        public void setDonemoney(String donemoney) {
            this.donemoney = donemoney;
        }

        public String getUplow() {
            return uplow;
        }

        public void setUplow(String uplow) {
            this.uplow = uplow;
        }

        public String getDonequant() {
            return donequant;
        }

        public void setDonequant(String donequant) {
            this.donequant = donequant;
        }
    }
}
