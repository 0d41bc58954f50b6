package com.elvatix.shangyi.model.response;

/**
 * Fields every server reply carries: status 1 means success and -1 an expired session, info is
 * the message to show, and count is the total number of rows of a paged list (0 when absent).
 */
public class BaseResponse {
    private int status;
    private String info;
    private int count;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getCount() {
        return count;
    }
}
