/*
 * Holds one media item's metadata and flattens it into an Android Parcel and back. The metadata
 * covers id, content Uri, dates, path, size, MIME type, duration, name, orientation, and the video
 * and selection flags. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order, which differs from declaration order: uri goes last, and the two booleans travel as
 * single bytes.
 */
package com.dorratec.zyplay.app.data.db.entities;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public long id;
    public Uri uri;
    public long addDate;
    public long modifiedData;
    public String path;
    public int width;
    public int height;
    public String mime;
    public long duration;
    public String displayName;
    public int orientation;
    public boolean isVideo;
    public boolean isChecked;

    @Override
    public String toString() {
        return "Media{" +
                "id=" + id +
                ", uri=" + uri +
                ", addDate=" + addDate +
                ", modifiedData=" + modifiedData +
                ", path='" + path + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", mime='" + mime + '\'' +
                ", duration=" + duration +
                ", displayName='" + displayName + '\'' +
                ", orientation=" + orientation +
                ", isVideo=" + isVideo +
                ", isChecked=" + isChecked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added or moved here needs the matching read at the same position in Media(Parcel).
     * Otherwise every later value is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.addDate);
        dest.writeLong(this.modifiedData);
        dest.writeString(this.path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mime);
        dest.writeLong(this.duration);
        dest.writeString(this.displayName);
        dest.writeInt(this.orientation);
        // Booleans are stored as the bytes 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.uri, 0);
    }

    /**
     * Leaves every field at its Java default (0, false, null) for the caller to fill.
     */
    public Media() {
    }

    public Media(Parcel in) {
        this.id = in.readLong();
        this.addDate = in.readLong();
        this.modifiedData = in.readLong();
        this.path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.mime = in.readString();
        this.duration = in.readLong();
        this.displayName = in.readString();
        this.orientation = in.readInt();
        this.isVideo = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        // Uri's class loader is passed so the parcelled Uri can be rebuilt, and this read must
        // stay last to match writeToParcel.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
