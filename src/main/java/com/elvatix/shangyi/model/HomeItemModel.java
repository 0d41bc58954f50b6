/*
 * Plain data bean for one home-list entry, holding an int importance value plus date, content
 * text, an h5url string and an info id. Each field is read and written through a getter and setter
 * with no validation, so the strings stay null until set.
 */
package com.elvatix.shangyi.model;

public class HomeItemModel {
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int important;

    private String date;

    private String content;

    private String h5url;

    private String infoId;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getH5url() {
        return h5url;
    }

    public int getImportant() {
        return important;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
