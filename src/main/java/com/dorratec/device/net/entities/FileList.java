/*
 * Plain data holders: the page has only getters, while each file entry has getters and setters
 * with no checks or conversions.
 */
package com.dorratec.device.net.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the Wi-Fi camera's file list (StabilizerApi.listFile): the files with their id, name,
 * type (photo or video), size in bytes, creation time text, thumbnail path and, for videos, the
 * duration text.
 */
public class FileList {
    private int total;
    /**
     * Starts as an empty list, so an object that never had one set returns an empty list instead
     * of null.
     */
    private List<ExFile> list = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this page.
     */
    public List<ExFile> getList() {
        return list;
    }

    public static class ExFile {
        private String id;
        private String name;
        private String type;
        /**
         * The size is kept in bytes as a long, so files above 2 GB still fit.
         */
        private long size;
        /**
         * Creation time and duration are kept as text just as given; nothing here parses them.
         */
        private String createAt;
        private String thumbnail;
        private String duration;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
