package app.editor;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video the user can pick for the editor: its uri (also kept as a string), file path,
 * thumbnail, name and duration in microseconds, and, once picked, its place in the chosen list.
 */
public class VideoMedia implements Parcelable {
    public Uri uri;
    public String uriString;
    public String path;
    public String thumbnailPath;
    public String displayName;
    public long duration;
    public int index;
    public boolean selected;
    public int selectedIndex;

    public VideoMedia() {
    }

    public VideoMedia(Uri uri) {
        this.uri = uri;
    }

    /** The uri given, else the one parsed from uriString. */
    public Uri getUri() {
        if (uri == null && uriString != null) {
            uri = Uri.parse(uriString);
        }
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** The picked list goes to the next screen in an intent. */
    protected VideoMedia(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        uriString = in.readString();
        path = in.readString();
        thumbnailPath = in.readString();
        displayName = in.readString();
        duration = in.readLong();
        index = in.readInt();
        selected = in.readByte() != 0;
        selectedIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(uriString);
        dest.writeString(path);
        dest.writeString(thumbnailPath);
        dest.writeString(displayName);
        dest.writeLong(duration);
        dest.writeInt(index);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(selectedIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoMedia> CREATOR = new Creator<VideoMedia>() {
        @Override
        public VideoMedia createFromParcel(Parcel in) {
            return new VideoMedia(in);
        }

        @Override
        public VideoMedia[] newArray(int size) {
            return new VideoMedia[size];
        }
    };
}
