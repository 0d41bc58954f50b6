package com.elvatix.shangyi.model.response;

/**
 * Reply of user_login. changepwd 1 means the password must be changed first.
 */
public class LoginResponse extends BaseResponse {
    private String sessionid;
    private int changepwd;

    public String getSessionid() {
        return sessionid;
    }

    public int getChangepwd() {
        return changepwd;
    }
}
