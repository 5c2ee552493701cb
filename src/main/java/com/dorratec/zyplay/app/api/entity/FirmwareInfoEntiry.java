/*
 * Response for queryLatestFirmwareVersionInfo, holding a list of FirmwareBean entries. Each
 * FirmwareBean is Parcelable, so it can be passed between Android components and rebuilt there.
 * Its toString flattens every field into one string of name=value pairs joined by DECOLLATOR.
 */
package com.dorratec.zyplay.app.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorratec.net.BaseEntity;

import java.util.List;

public class FirmwareInfoEntiry extends BaseEntity {

    /**
     * Marker placed between the name=value pairs in FirmwareBean.toString. Code that splits that
     * string must use this exact value.
     */
    public static final String DECOLLATOR = "#DECOLLATOR#";

    private List<FirmwareBean> firmware;

    public List<FirmwareBean> getFirmware() {
        return firmware;
    }

    public void setFirmware(List<FirmwareBean> firmware) {
        this.firmware = firmware;
    }

    /**
     * Delegates to the list's own toString, which wraps the entries' DECOLLATOR strings in
     * brackets and separates them with a comma and a space.
     */
    @Override
    public String toString() {
        return firmware.toString();
    }

    /**
     * Holds one firmware record. The no-argument constructor and setters let it be filled field by
     * field, and the Parcel constructor restores it in the order writeToParcel used.
     */
    public static class FirmwareBean implements Parcelable {
        private int id;
        private String platform;
        private String version;
        private String fileURL;
        private String releaseDate;
        private boolean forceUpdate;
        private String notice;
        private String releaseNotes;
        private boolean needUpdate;

        public FirmwareBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getFileURL() {
            return fileURL;
        }

        public void setFileURL(String fileURL) {
            this.fileURL = fileURL;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getReleaseNotes() {
            return releaseNotes;
        }

        public void setReleaseNotes(String releaseNotes) {
            this.releaseNotes = releaseNotes;
        }

        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(boolean needUpdate) {
            this.needUpdate = needUpdate;
        }

        /**
         * Android calls this to rebuild beans from a Parcel and to allocate typed arrays. newArray
         * returns empty slots that the framework then fills.
         */
        public static final Creator<FirmwareBean> CREATOR = new Creator<FirmwareBean>() {
            @Override
            public FirmwareBean createFromParcel(Parcel source) {
                return new FirmwareBean(source);
            }

            @Override
            public FirmwareBean[] newArray(int size) {
                return new FirmwareBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Prints every field in a fixed order, with unset strings shown as null. For example, id 3
         * and version 1.0 with the rest unset give
         * id=3#DECOLLATOR#platform=null#DECOLLATOR#version=1.0#DECOLLATOR#... and the string ends
         * in needUpdate=false.
         */
        @Override
        public String toString() {
            return "id=" + id + DECOLLATOR
                    + "platform=" + platform + DECOLLATOR
                    + "version=" + version + DECOLLATOR
                    + "fileURL=" + fileURL + DECOLLATOR
                    + "releaseDate=" + releaseDate + DECOLLATOR
                    + "forceUpdate=" + forceUpdate + DECOLLATOR
                    + "notice=" + notice + DECOLLATOR
                    + "releaseNotes=" + releaseNotes + DECOLLATOR
                    + "needUpdate=" + needUpdate;
        }

        /**
         * This field order is the Parcel layout. The Parcel constructor reads the same nine values
         * in the same sequence, so adding or reordering a field means changing both methods
         * together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.platform);
            dest.writeString(this.version);
            dest.writeString(this.fileURL);
            dest.writeString(this.releaseDate);
            // Each flag is stored as one byte: 1 for true, 0 for false.
            dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
            dest.writeString(this.notice);
            dest.writeString(this.releaseNotes);
            dest.writeByte(this.needUpdate ? (byte) 1 : (byte) 0);
        }

        public FirmwareBean(Parcel in) {
            this.id = in.readInt();
            this.platform = in.readString();
            this.version = in.readString();
            this.fileURL = in.readString();
            this.releaseDate = in.readString();
            // Any nonzero byte reads back as true, which matches the 1 written for true.
            this.forceUpdate = in.readByte() != 0;
            this.notice = in.readString();
            this.releaseNotes = in.readString();
            this.needUpdate = in.readByte() != 0;
        }
    }
}
