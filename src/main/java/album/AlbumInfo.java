package album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the album's info dialog (AlbumInfoDialogFragment) shows about one photo or video: date,
 * camera (device), size, format and location. The phone's album fills date, device, size and name
 * (the format); the Wi-Fi camera's album fills createAt, resolution and fileFormat, which the
 * getters use where the first ones are unset. Travels in the dialog's arguments.
 */
public class AlbumInfo implements Parcelable {

    public String date;
    public String device;
    /** The format, e.g. "JPG". */
    public String name;
    /** Width x height, e.g. "4000x3000". */
    public String size;
    public String location;

    public String createAt;
    public String resolution;
    public String fileFormat;

    public AlbumInfo() {
    }

    public AlbumInfo(int unused) {
        this();
    }

    protected AlbumInfo(Parcel in) {
        date = in.readString();
        device = in.readString();
        name = in.readString();
        size = in.readString();
        location = in.readString();
        createAt = in.readString();
        resolution = in.readString();
        fileFormat = in.readString();
    }

    public String getDate() {
        return date != null ? date : createAt;
    }

    public String getCamera() {
        return device;
    }

    public String getSize() {
        return size != null ? size : resolution;
    }

    public String getFormat() {
        return name != null ? name : fileFormat;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(device);
        dest.writeString(name);
        dest.writeString(size);
        dest.writeString(location);
        dest.writeString(createAt);
        dest.writeString(resolution);
        dest.writeString(fileFormat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };
}
