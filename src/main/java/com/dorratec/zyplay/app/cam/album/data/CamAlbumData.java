/*
 * Wraps a camera file entry from the device file list and adds per-item album state: download
 * state and progress, format, resolution, local path, source type and a check flag. The copy
 * constructor takes the file fields from an ExFile and turns its thumbnail into a full URL, while
 * the Parcel write method and Parcel constructor carry every field across process boundaries. Both
 * Parcel methods must keep the same field order.
 */
package com.dorratec.zyplay.app.cam.album.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorratec.device.net.entities.FileList;

public class CamAlbumData extends FileList.ExFile implements Parcelable, java.io.Serializable {

    /**
     * The copy constructor joins this prefix to the thumbnail path by plain string concatenation.
     */
    public static final String BASE_URL = "http://192.168.2.1/";

    /**
     * Both state and progress start at 0 and are the only album-specific fields that toString
     * prints.
     */
    private int state = 0;
    private float progress = 0;
    private String fileFormat;
    // 图片/视频 分辨率
    private String resolution;


    private String filePath;

    private int sourceType;

    private boolean isCheck = false;

    /**
     * Copies the id, creation time, name, size, duration and type as they are, but prefixes the
     * thumbnail with BASE_URL, so "a.jpg" becomes BASE_URL + "a.jpg". Passing an object whose
     * thumbnail already has the prefix adds it a second time. The album fields keep their
     * defaults: state 0, progress 0, unchecked, and the strings stay null.
     */
    public CamAlbumData(FileList.ExFile exFile) {
        setId(exFile.getId());
        setCreateAt(exFile.getCreateAt());
        setName(exFile.getName());
        setSize(exFile.getSize());
        setThumbnail(BASE_URL + exFile.getThumbnail());
        setDuration(exFile.getDuration());
        setType(exFile.getType());
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public String getFilePath() {
        return filePath;
    }

    public float getProgress() {
        return progress;
    }

    public String getResolution() {
        return resolution;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getState() {
        return state;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Resolution, format, path, source type, check flag and duration are left out of this text.
     */
    @Override
    public String toString() {
        return "CamAlbumData = {" +
                "id = " + getId() +
                ",type = " + getType() +
                ",createAt = " + getCreateAt() +
                ",name = " + getName() +
                ",size = " + getSize() +
                ",thumbnail = " + getThumbnail() +
                ",state = " + state +
                ",progress = " + progress + " }";

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these values back by position, so the write order here and the
     * read order there must match exactly. Adding, removing or reordering one side without the
     * other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeInt(this.sourceType);
        dest.writeString(this.resolution);
        dest.writeString(this.fileFormat);
        dest.writeFloat(this.progress);
        dest.writeString(this.filePath);
        // Parcel is given the boolean as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(getId());
        dest.writeString(getCreateAt());
        dest.writeString(getName());
        dest.writeLong(getSize());
        dest.writeString(getThumbnail());
        dest.writeString(getType());
        dest.writeString(getDuration());
    }

    public CamAlbumData() {
    }

    /**
     * The stored thumbnail is read back as is, so no second BASE_URL prefix is added, unlike in
     * the copy constructor.
     */
    public CamAlbumData(Parcel in) {
        this.state = in.readInt();
        this.sourceType = in.readInt();
        this.resolution = in.readString();
        this.fileFormat = in.readString();
        this.progress = in.readFloat();
        this.filePath = in.readString();
        // Any non-zero byte reads back as true.
        this.isCheck = in.readByte() != 0;
        this.setId(in.readString());
        this.setCreateAt(in.readString());
        this.setName(in.readString());
        this.setSize(in.readLong());
        this.setThumbnail(in.readString());
        this.setType(in.readString());
        this.setDuration(in.readString());
    }

    public static final Parcelable.Creator<CamAlbumData> CREATOR = new Parcelable.Creator<CamAlbumData>() {
        @Override
        public CamAlbumData createFromParcel(Parcel source) {
            return new CamAlbumData(source);
        }

        @Override
        public CamAlbumData[] newArray(int size) {
            return new CamAlbumData[size];
        }
    };
}
