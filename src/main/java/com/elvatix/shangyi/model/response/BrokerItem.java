/*
 * Groups three Strings for one broker entry: areaname, brokerid and brokername, each exposed
 * through a getter and setter. Nothing validates or links them, and each stays null until set.
 */
package com.elvatix.shangyi.model.response;

public class BrokerItem {
    private String areaname;
    private String brokerid;
    private String brokername;

    public String getAreaname() {
        return areaname;
    }

    public String getBrokerid() {
        return brokerid;
    }

    public String getBrokername() {
        return brokername;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setBrokerid(String brokerid) {
        this.brokerid = brokerid;
    }

    public void setBrokername(String brokername) {
        this.brokername = brokername;
    }

}
