/*
 * Holds one area record as five Strings: allFirstLetter, areaid, areaname, fletter and pinyin.
 * Each has a getter that returns the stored value unchanged and a setter that replaces it; all are
 * null until set. No field is derived from another, so the letter and pinyin fields must be
 * supplied alongside areaname rather than computed here.
 */
package com.elvatix.shangyi.model.response;

public class CityEntity {
    private String allFirstLetter;
    private String areaid;
    private String areaname;
    private String fletter;
    private String pinyin;

    public String getAllFirstLetter() {
        return allFirstLetter;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getFletter() {
        return fletter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setAllFirstLetter(String allFirstLetter) {
        this.allFirstLetter = allFirstLetter;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setFletter(String fletter) {
        this.fletter = fletter;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
