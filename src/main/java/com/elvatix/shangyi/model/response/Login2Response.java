/*
 * Extends BaseResponse with the fields of a login result: an int changepwd plus four Strings for
 * the session id, user id, user name and last login time. Each value is only stored and returned
 * here; nothing checks them.
 */
package com.elvatix.shangyi.model.response;

public class Login2Response extends BaseResponse {
    /**
     * changepwd defaults to 0 when never set, so a caller cannot tell an unset value from an
     * explicit 0.
     */
    private int changepwd;
    private String lastlogintime;
    private String sessid;
    private String userid;
    private String username;

    public int getChangepwd() {
        return changepwd;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public String getSessid() {
        return sessid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setChangepwd(int changepwd) {
        this.changepwd = changepwd;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
