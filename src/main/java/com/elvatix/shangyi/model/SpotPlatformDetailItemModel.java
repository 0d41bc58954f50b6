/*
 * Data bean pairing an int dataType, zero until set, with a picUrl string, exposed only through
 * getters and setters with no checks.
 */
package com.elvatix.shangyi.model;

public class SpotPlatformDetailItemModel {

    private int dataType;
    private String picUrl;

    public int getDataType() {
        return dataType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
