package com.elvatix.shangyi.model.response.info;

import com.elvatix.shangyi.model.response.BaseResponse;

/**
 * Reply holding one url under data (the splash image). data stays null when the reply has
 * none.
 */
public class LoadingImgResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
