/*
 * Plain mutable holder of eight text fields, filled one setter at a time and read back through
 * matching getters. No setter checks, trims or converts its value, so any field never set stays
 * null.
 */
package com.elvatix.shangyi.model;

/**
 * Delivery details typed in the 配送 dialog, sent as the params of a_sendexpress.
 */
public class CommitPeisongItem {
    private String billid;
    private String name;
    private String sex;
    private String id;
    private String phone;
    private String code;
    private String addr;
    private String company;

    public String getBillid() {
        return billid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getAddr() {
        return addr;
    }

    public String getCompany() {
        return company;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The code is kept as a String, so a value such as one starting with 0 keeps its leading
     * zeros.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
