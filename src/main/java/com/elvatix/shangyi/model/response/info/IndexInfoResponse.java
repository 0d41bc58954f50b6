/*
 * Response model that adds two lists to BaseResponse, event and sace. Each entry holds an id, a
 * title, a date, an h5url link and an important value. The two nested entry classes declare the
 * same five fields but are separate types, so an EventEntity cannot be put in the sace list or the
 * other way round. All accessors are plain, with no checks or copying.
 */
package com.elvatix.shangyi.model.response.info;

import com.elvatix.shangyi.model.response.BaseResponse;

import java.util.List;

public class IndexInfoResponse extends BaseResponse {

    /**
     * Null until setEvent is called; getEvent hands back this same list object, so changes made
     * through it show up here.
     */
    private List<EventEntity> event;
    private List<SaceEntity> sace;

    public List<EventEntity> getEvent() {
        return event;
    }

    public List<SaceEntity> getSace() {
        return sace;
    }

    public void setEvent(List<EventEntity> event) {
        this.event = event;
    }

    public void setSace(List<SaceEntity> sace) {
        this.sace = sace;
    }

    /**
     * Static nested class, so entries can be created without an IndexInfoResponse instance.
     */
    public static class EventEntity {

        private String infoid;
        private String title;
        private String date;
        private String h5url;
        /**
         * Stays 0 when never set, since an int field defaults to zero.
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

    /**
     * Same fields as EventEntity, kept as a separate type for the sace list.
     */
    public static class SaceEntity {

        private String infoid;
        private String title;
        private String date;
        private String h5url;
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
