package com.elvatix.shangyi.model.response;

import java.io.Serializable;

/**
 * Account made by userreg_query / orgreg_query: the new user id and its first password.
 * Serializable, because it is passed on to RegistSuccessActivity in a Bundle.
 */
public class RegistResData implements Serializable {
    private String userid;
    private String passwd;

    public String getUserid() {
        return userid;
    }

    public String getPasswd() {
        return passwd;
    }
}
