/*
 * A Room entity for one offered firmware release, also Parcelable so it can be handed between
 * screens. ver is stored as a number through FirmwareVersionConverter, while the union version is
 * kept as plain text. The parcel writes fields in one fixed order and the Parcel constructor reads
 * them in the same order, with the three booleans as single bytes. isOtaUpdate folds the two
 * update flags into one answer.
 */
package com.dorratec.device.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.device.rx.FirmwareVersion;

/**
 * A firmware release the server offers for a device (serial = the model's OTA code) at a given
 * installed version (union_version). need_update / force_update say whether the device should or
 * must upgrade; has_popup whether the app announces it. Table firmware_info.
 */
@Entity(tableName = "firmware_info")
@TypeConverters(FirmwareVersionConverter.class)
public class FirmwareInfo implements Parcelable {
    /**
     * Generated on insert, so several rows may share a serial, one per union version or release.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int serial;
    @ColumnInfo(name = "union_version")
    private String unionVer;
    /** The version this release installs. */
    private FirmwareVersion ver;
    private String url;
    private String path;
    private long filesize;
    private int type;
    private String releaseNotes;
    private String beforeUpgradeTip;
    private String afterUpgradeTip;
    @ColumnInfo(name = "need_update")
    private boolean needUpdate;
    @ColumnInfo(name = "force_update")
    private boolean forceUpdate;
    @ColumnInfo(name = "has_popup")
    private boolean hasPopup;

    public FirmwareInfo() {
    }

    protected FirmwareInfo(Parcel in) {
        // Reads must follow writeToParcel's order exactly. A field added to one method needs the
        // same position in the other, or the following fields shift.
        id = in.readInt();
        serial = in.readInt();
        unionVer = in.readString();
        // ver is a Parcelable inside the parcel, so it is read with FirmwareVersion's class
        // loader. A null ver written by writeParcelable comes back as null.
        ver = in.readParcelable(FirmwareVersion.class.getClassLoader());
        url = in.readString();
        path = in.readString();
        filesize = in.readLong();
        type = in.readInt();
        releaseNotes = in.readString();
        beforeUpgradeTip = in.readString();
        afterUpgradeTip = in.readString();
        // One byte per flag, and any non-zero byte reads as true. The three flags keep
        // writeToParcel's order: need, force, popup.
        needUpdate = in.readByte() != 0;
        forceUpdate = in.readByte() != 0;
        hasPopup = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(serial);
        dest.writeString(unionVer);
        dest.writeParcelable(ver, flags);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeLong(filesize);
        dest.writeInt(type);
        dest.writeString(releaseNotes);
        dest.writeString(beforeUpgradeTip);
        dest.writeString(afterUpgradeTip);
        // Booleans are written as 1 or 0 because they are stored as bytes. The reading side
        // compares against 0.
        dest.writeByte((byte) (needUpdate ? 1 : 0));
        dest.writeByte((byte) (forceUpdate ? 1 : 0));
        dest.writeByte((byte) (hasPopup ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a FirmwareInfo from a parcel through this, using the Parcel constructor.
     */
    public static final Creator<FirmwareInfo> CREATOR = new Creator<FirmwareInfo>() {
        @Override
        public FirmwareInfo createFromParcel(Parcel in) {
            return new FirmwareInfo(in);
        }

        @Override
        public FirmwareInfo[] newArray(int size) {
            return new FirmwareInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getUnionVer() {
        return unionVer;
    }

    public void setUnionVer(String unionVer) {
        this.unionVer = unionVer;
    }

    /** The union version as the device reports it, stored as its text (e.g. "1.70"); null stays null. */
    public void setUnionVer(FirmwareVersion unionVer) {
        this.unionVer = unionVer == null ? null : unionVer.toString();
    }

    public FirmwareVersion getVer() {
        return ver;
    }

    public void setVer(FirmwareVersion ver) {
        this.ver = ver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public String getBeforeUpgradeTip() {
        return beforeUpgradeTip;
    }

    public void setBeforeUpgradeTip(String beforeUpgradeTip) {
        this.beforeUpgradeTip = beforeUpgradeTip;
    }

    public String getAfterUpgradeTip() {
        return afterUpgradeTip;
    }

    public void setAfterUpgradeTip(String afterUpgradeTip) {
        this.afterUpgradeTip = afterUpgradeTip;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isHasPopup() {
        return hasPopup;
    }

    public void setHasPopup(boolean hasPopup) {
        this.hasPopup = hasPopup;
    }

    /** True when the device should upgrade to this release. */
    public boolean isOtaUpdate() {
        // Either flag is enough. For example, needUpdate false with forceUpdate true still gives
        // true. hasPopup plays no part in the answer.
        return needUpdate || forceUpdate;
    }
}
