/*
 * Returns a per-good trade summary list as the data payload of a BaseResponse. Each DataEntity
 * groups buy-side average price, quantity and fee, the matching sell-side values, totals of fee
 * and quantity, and an available quantity. All of these are Strings set directly, with no
 * arithmetic. The doc comment above the data field describes DataEntity's keys rather than the
 * field itself.
 */
package com.elvatix.shangyi.model.response.actuals;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.List;

public class ActualsMySpotOrderListResponse extends BaseResponse {

    /**
     * goodname : 商品名字
     * bavgpri : 买均价
     * bquant : 买量
     * bfee : 买费用
     * goodid : 商品ID
     * realquant : 可用
     * savgpri : 卖均
     * sfee : 卖费用
     * squant : 卖量
     * totalfee : 总费用
     * totalquant : 总量
     */

    private List<DataEntity> data;

    /**
     * getData returns the stored list reference, which is null until setData is called. The
     * declared type is List, so any List implementation can be set.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Buy and sell fields come in parallel triples: bavgpri with bquant and bfee, and savgpri with
     * squant and sfee. Nothing here checks that totalquant or totalfee equal their sums.
     */
    public static class DataEntity {
        private String goodname;
        private String bavgpri;
        private String bquant;
        private String bfee;
        private String goodid;
        /**
         * realquant is separate from totalquant and is not derived from it or from bquant and
         * squant.
         */
        private String realquant;
        private String savgpri;
        private String sfee;
        private String squant;
        private String totalfee;
        private String totalquant;

        /**
         * Accessors store and return values without conversion.
         */
        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public String getBavgpri() {
            return bavgpri;
        }

        public void setBavgpri(String bavgpri) {
            this.bavgpri = bavgpri;
        }

        public String getBquant() {
            return bquant;
        }

        public void setBquant(String bquant) {
            this.bquant = bquant;
        }

        public String getBfee() {
            return bfee;
        }

        public void setBfee(String bfee) {
            this.bfee = bfee;
        }

        public String getGoodid() {
            return goodid;
        }

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public String getRealquant() {
            return realquant;
        }

        public void setRealquant(String realquant) {
            this.realquant = realquant;
        }

        public String getSavgpri() {
            return savgpri;
        }

        public void setSavgpri(String savgpri) {
            this.savgpri = savgpri;
        }

        public String getSfee() {
            return sfee;
        }

        public void setSfee(String sfee) {
            this.sfee = sfee;
        }

        public String getSquant() {
            return squant;
        }

        public void setSquant(String squant) {
            this.squant = squant;
        }

        public String getTotalfee() {
            return totalfee;
        }

        public void setTotalfee(String totalfee) {
            this.totalfee = totalfee;
        }

        public String getTotalquant() {
            return totalquant;
        }

        public void setTotalquant(String totalquant) {
            this.totalquant = totalquant;
        }
    }
}
