package com.elvatix.shangyi.model;

/**
 * One product picture for the detail banner; imgUrl is one entry of the good's apppic list.
 */
public class BannerItem {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
