/*
 * Carries one DataBean record: the outer class adds a single data field to the BaseEntity it
 * extends. The nested DataBean holds an id, three name strings, media links, size and count values
 * and a config string. Both classes are plain mutable holders with no validation, so any field
 * never set keeps its Java default of 0, 0.0 or null. Neither class overrides equals or hashCode,
 * so instances compare by identity.
 */
package com.dorratec.editor.data.api.entity.template;

import com.dorratec.net.BaseEntity;

public class TemplateProtocol extends BaseEntity {

    /**
     * May be null until setData is called, so callers reading getData must allow for that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TemplateProtocol{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer TemplateProtocol instance.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String name_zh_tw;
        /**
         * The three name fields are stored independently; no getter falls back from one to another
         * when a value is missing.
         */
        private String name_en;
        private int resSize;
        private String coverUrl;
        private String videoUrl;
        private String videoRatio;
        /**
         * The only fractional field; every other numeric field is an int.
         */
        private double videoTime;
        private int videoCount;
        private int download;
        /**
         * Held as an int rather than a boolean, so any integer value can be stored and callers
         * decide how to read it.
         */
        private int isPkg;
        private String config;

        public String getConfig() {
            return config;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getDownload() {
            return download;
        }

        public int getId() {
            return id;
        }

        public int getIsPkg() {
            return isPkg;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_zh_tw() {
            return name_zh_tw;
        }

        public int getResSize() {
            return resSize;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public String getVideoRatio() {
            return videoRatio;
        }

        public double getVideoTime() {
            return videoTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDownload(int download) {
            this.download = download;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsPkg(int isPkg) {
            this.isPkg = isPkg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setName_zh_tw(String name_zh_tw) {
            this.name_zh_tw = name_zh_tw;
        }

        public void setResSize(int resSize) {
            this.resSize = resSize;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public void setVideoRatio(String videoRatio) {
            this.videoRatio = videoRatio;
        }

        public void setVideoTime(double videoTime) {
            this.videoTime = videoTime;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public String toString() {
            // Wraps every string field in single quotes; a null prints as 'null' inside those
            // quotes, which reads the same as the literal text null.
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", name_zh_tw='" + name_zh_tw + '\'' +
                    ", name_en='" + name_en + '\'' +
                    ", resSize=" + resSize +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", videoRatio='" + videoRatio + '\'' +
                    ", videoTime=" + videoTime +
                    ", videoCount=" + videoCount +
                    ", download=" + download +
                    ", isPkg=" + isPkg +
                    ", config='" + config + '\'' +
                    '}';
        }
    }
}
