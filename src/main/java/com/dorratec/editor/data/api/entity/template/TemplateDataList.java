/*
 * Holds a count and a list of template entries. Each entry is a ListBean carrying an id, three
 * name strings, a resource size, cover and video URLs, a video ratio string, a video time, a video
 * count, download and isPkg integers, and a JSON name. All state is plain mutable fields with
 * getters and setters. Apart from count and list, the outer class adds nothing beyond what it
 * inherits from BaseEntity.
 */
package com.dorratec.editor.data.api.entity.template;

import com.dorratec.net.BaseEntity;

import java.util.List;

public class TemplateDataList extends BaseEntity {

    /**
     * Set separately from list, so nothing here keeps it equal to list.size(). It reads 0 until it
     * is set.
     */
    private int count;
    /**
     * Null until setList is called. getList returns this same reference, so changes made through
     * it alter this object.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an entry can be created without a TemplateDataList instance.
     */
    public static class ListBean {

        private int id;
        private String name;
        private String name_zh_tw;
        private String name_en;
        private int resSize;
        /**
         * String fields such as coverUrl and videoUrl read as null until set, so callers must
         * handle null.
         */
        private String coverUrl;
        private String videoUrl;
        private String videoRatio;
        private double videoTime;
        private int videoCount;
        private int download;
        /**
         * Stored as an int. Like id, download and the other numeric fields, it reads 0 until set.
         */
        private int isPkg;
        private String jsonName;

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

        public String getJsonName() {
            return jsonName;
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

        public void setJsonName(String jsonName) {
            this.jsonName = jsonName;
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
    }
}
