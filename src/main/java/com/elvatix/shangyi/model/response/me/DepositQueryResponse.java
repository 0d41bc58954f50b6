/*
 * Holds one page of records as a list of Item rows, each with seven text fields. Nothing here
 * counts or pages: the total row count comes from the count inherited from BaseResponse, while
 * data holds only this page's rows.
 */
package com.elvatix.shangyi.model.response.me;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.List;

/**
 * One page of deposit_query (出入金记录); count is the total number of records.
 */
public class DepositQueryResponse extends BaseResponse {
    /**
     * Stays null unless a list is assigned; no empty list is made in its place.
     */
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String time;
        private String recordid;
        private String mktflowid;
        private String bankno;
        private String amount;
        private String state;
        private String comment;

        public String getTime() {
            return time;
        }

        public String getRecordid() {
            return recordid;
        }

        public String getMktflowid() {
            return mktflowid;
        }

        public String getBankno() {
            return bankno;
        }

        public String getAmount() {
            return amount;
        }

        public String getState() {
            return state;
        }

        public String getComment() {
            return comment;
        }
    }
}
