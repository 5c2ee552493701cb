/*
 * Carries one set of version details (a force flag, version and size text, a download location and
 * a map of notice text lists) and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds instances through that constructor. Only the download location decides validity.
 */
package com.dorratec.zyplay.app.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VersionInfo implements Parcelable {
    public static final String TAG = "VersionInfo";
    private boolean forceUpdate;
    private String version = "";
    private String size = "";
    private String fileURL = "";
    private HashMap<String, ArrayList<String>> notice;

    public VersionInfo() {
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both make this false, whatever version, size
     * or notice hold.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(fileURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte, 1 or 0. The read at the constructor treats any
        // non-zero byte as true. These five writes must stay in the same order as the five reads
        // below.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.version);
        dest.writeString(this.size);
        dest.writeString(this.fileURL);
        // The whole map goes through Java serialization, and a null map is written and read back
        // as null.
        dest.writeSerializable(this.notice);
    }

    public VersionInfo(Parcel in) {
        this.forceUpdate = in.readByte() != 0;
        this.version = in.readString();
        this.size = in.readString();
        this.fileURL = in.readString();
        // This unchecked cast holds only because writeToParcel wrote a HashMap in this slot.
        this.notice = (HashMap<String, ArrayList<String>>) in.readSerializable();
    }

    public String getFileURL() {
        return fileURL;
    }

    public HashMap<String, ArrayList<String>> getNotice() {
        return notice;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setNotice(HashMap<String, ArrayList<String>> notice) {
        this.notice = notice;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
