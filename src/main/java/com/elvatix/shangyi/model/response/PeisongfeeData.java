package com.elvatix.shangyi.model.response;

/**
 * The delivery fee quoted by a_getformfee, as text.
 */
public class PeisongfeeData {
    private String fee;

    public String getFee() {
        return fee;
    }
}
