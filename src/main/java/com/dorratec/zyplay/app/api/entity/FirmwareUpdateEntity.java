/*
 * Response for firmwareUpdate: a list of Firmware records. Each record carries a version, a file
 * URL, a release date, update flags, notes and a nested list of VersionJSON module/version pairs.
 * Both nested classes are Parcelable, and Firmware writes its VersionJSON list into its own
 * Parcel. One Firmware can therefore be passed between Android components and rebuilt there with
 * its module list.
 */
package com.dorratec.zyplay.app.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorratec.net.BaseEntity;

import java.util.List;

public class FirmwareUpdateEntity extends BaseEntity {
    private List<Firmware> firmwares;

    public List<Firmware> getFirmwares() {
        return firmwares;
    }

    public void setFirmwares(List<Firmware> firmwares) {
        this.firmwares = firmwares;
    }
    /**
     * One firmware release. Unlike FirmwareInfoEntiry.FirmwareBean, it has no id or platform, and
     * it adds the per-module version list.
     */
    public static class Firmware implements Parcelable
    {

        private String version;
        private String fileURL;
        private String releaseDate;
        private boolean forceUpdate;
        private String notice;
        private String releaseNotes;
        private boolean needUpdate;
        /**
         * Module/version pairs for this release. It may be null, and a null list stays null across
         * parceling.
         */
        private List<VersionJSON> versionJSON;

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

        public List<VersionJSON> getVersionJSON() {
            return versionJSON;
        }

        public void setVersionJSON(List<VersionJSON> versionJSON) {
            this.versionJSON = versionJSON;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcel constructor reads these eight values in this exact order. If the two methods
         * drift apart, every value after the change is misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.version);
            dest.writeString(this.fileURL);
            dest.writeString(this.releaseDate);
            dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
            dest.writeString(this.notice);
            dest.writeString(this.releaseNotes);
            dest.writeByte(this.needUpdate ? (byte) 1 : (byte) 0);
            // writeTypedList writes the element count, or -1 for a null list, and then writes each
            // VersionJSON through its own writeToParcel.
            dest.writeTypedList(this.versionJSON);
        }

        public Firmware() {
        }

        public Firmware(Parcel in) {
            this.version = in.readString();
            this.fileURL = in.readString();
            this.releaseDate = in.readString();
            this.forceUpdate = in.readByte() != 0;
            this.notice = in.readString();
            this.releaseNotes = in.readString();
            this.needUpdate = in.readByte() != 0;
            // createTypedArrayList reads the count and rebuilds each element through
            // VersionJSON.CREATOR. It returns null when -1 was written, so a null list comes back
            // as null, not as an empty list.
            this.versionJSON = in.createTypedArrayList(VersionJSON.CREATOR);
        }

        /**
         * Lets Android rebuild Firmware objects, and arrays of them, from a Parcel.
         */
        public static final Creator<Firmware> CREATOR = new Creator<Firmware>() {
            @Override
            public Firmware createFromParcel(Parcel source) {
                return new Firmware(source);
            }

            @Override
            public Firmware[] newArray(int size) {
                return new Firmware[size];
            }
        };
    }

    /**
     * A module name paired with its version string. It is written inside the Parcel of a Firmware,
     * so its two-string layout is part of that format.
     */
    public static class VersionJSON implements Parcelable
    {
        private String module;
        private String version;

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes module, then version. The Parcel constructor reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.module);
            dest.writeString(this.version);
        }

        public VersionJSON() {
        }

        public VersionJSON(Parcel in) {
            this.module = in.readString();
            this.version = in.readString();
        }

        /**
         * Used by the Firmware Parcel constructor to rebuild each element of the versionJSON list.
         */
        public static final Creator<VersionJSON> CREATOR = new Creator<VersionJSON>() {
            @Override
            public VersionJSON createFromParcel(Parcel source) {
                return new VersionJSON(source);
            }

            @Override
            public VersionJSON[] newArray(int size) {
                return new VersionJSON[size];
            }
        };
    }
}
