package com.elvatix.shangyi.model.response.info;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.List;

/**
 * Home banners: each has an image url and an optional href opened when it is tapped.
 */
public class BannerResponse extends BaseResponse {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String url;
        private String href;

        public String getUrl() {
            return url;
        }

        public String getHref() {
            return href;
        }
    }
}
