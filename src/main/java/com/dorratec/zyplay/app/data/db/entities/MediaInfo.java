/*
 * Describes a stored media file and carries it through an Android Parcel. The description covers
 * its kind, creation time, device, resolution, original name and duration. The kind is held as a
 * MediaType and queried through isPicture, isVideo or isMusic, each of which returns false when no
 * kind is set. selected is a public flag that is parcelled but left out of toString.
 */
package com.dorratec.zyplay.app.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {
    private MediaType mediaType;
    /**
     * Starts at 1 for instances made with the no-argument constructor, while the Parcel
     * constructor overwrites it with whatever was written.
     */
    private int modelVersion = 1;
    private long createDate;
    private String device;
    private String resolution;
    private String originName;
    /**
     * Defaults to an empty string rather than null, so a freshly built instance reports its
     * duration as "".
     */
    private String duration = "";

    public boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match MediaInfo(Parcel) exactly. mediaType is written last as
        // its ordinal, or -1 when it is null.
        dest.writeInt(this.modelVersion);
        dest.writeLong(this.createDate);
        dest.writeString(this.device);
        dest.writeString(this.resolution);
        dest.writeString(this.originName);
        dest.writeString(this.duration);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(this.mediaType == null ? -1 : this.mediaType.ordinal());
    }

    public MediaInfo(Parcel in) {
        this.modelVersion = in.readInt();
        this.createDate = in.readLong();
        this.device = in.readString();
        this.resolution = in.readString();
        this.originName = in.readString();
        this.duration = in.readString();
        this.selected = in.readByte() != 0;
        // Reverses the ordinal encoding: -1 restores null, and any other value indexes
        // MediaType.values(), so 1 gives VIDEO. A value outside -1..2 would throw
        // ArrayIndexOutOfBoundsException, and reordering the enum constants changes which type an
        // ordinal maps to.
        int type = in.readInt();
        this.mediaType = type == -1 ? null : MediaType.values()[type];
    }

    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    /**
     * Declaration order matters because ordinals go into the parcel: PICTURE is 0, VIDEO is 1 and
     * MUSIC is 2.
     */
    public enum MediaType {
        PICTURE, VIDEO, MUSIC
    }

    /**
     * Leaves modelVersion at 1, duration at "" and mediaType null.
     */
    public MediaInfo() {
    }

    public boolean isPicture() {
        return mediaType == MediaType.PICTURE;
    }

    public boolean isVideo() {
        return mediaType == MediaType.VIDEO;
    }

    public boolean isMusic() {
        return mediaType == MediaType.MUSIC;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setModelVersion(int modelVersion) {
        this.modelVersion = modelVersion;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public int getModelVersion() {
        return modelVersion;
    }

    public String getDevice() {
        return device;
    }

    public String getDuration() {
        return duration;
    }

    public long getCreateDate() {
        return createDate;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getOriginName() {
        return originName;
    }

    public String getResolution() {
        return resolution;
    }

    @Override
    public String toString() {
        return "version: " + modelVersion +
                "\nmediaType: " + mediaType +
                "\ncreateDate: " + createDate +
                "\ndevice: " + device +
                "\nresolution: " + resolution +
                "\noriginName: " + originName +
                "\nduration: " + duration;
    }
}
