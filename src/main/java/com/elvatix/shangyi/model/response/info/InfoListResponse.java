/*
 * Response model that adds one list, data, to BaseResponse; each DataEntity has the same fields as
 * the IndexInfoResponse entries but is its own type.
 */
package com.elvatix.shangyi.model.response.info;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.List;

public class InfoListResponse extends BaseResponse {


    /**
     * Null until setData runs; the getter returns the same list object, not a copy.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own without an outer instance.
     */
    public static class DataEntity {

        private String infoid;
        private String title;
        private String date;
        private String h5url;
        /**
         * Defaults to 0 when unset.
         */
        private int important;

        public String getInfoid() {
            return infoid;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getH5url() {
            return h5url;
        }

        public int getImportant() {
            return important;
        }

        public void setInfoid(String infoid) {
            this.infoid = infoid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public void setImportant(int important) {
            this.important = important;
        }
    }
}
