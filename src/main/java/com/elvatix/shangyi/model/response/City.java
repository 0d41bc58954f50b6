/*
 * Describes a city by three public String fields that can be set directly, through setters, or all
 * at once by the three-argument constructor.
 */
package com.elvatix.shangyi.model.response;

public class City {
    public String id;    //城市编码
    public String name;    //城市名称
    public String pinyi;    //城市名拼音

    /**
     * Leaves all three fields null, for code that fills them afterwards.
     */
    public City() {
    }

    /**
     * Arguments are taken in id, name, pinyi order; swapping two Strings still compiles but stores
     * them in the wrong fields.
     */
    public City(String id, String name, String pinyi) {
        this.id = id;
        this.name = name;
        this.pinyi = pinyi;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }
}
