package com.elvatix.shangyi.model.response.me;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.List;

/**
 * Warehouses of /api/getWh: housename is shown in the picker, houseid is sent.
 */
public class GetWareHouseResponse extends BaseResponse {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String houseid;
        private String housename;

        public String getHouseid() {
            return houseid;
        }

        public String getHousename() {
            return housename;
        }
    }
}
