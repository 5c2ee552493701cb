/*
 * Parcelable description of one media item: its path, Uri, thumbnail path, duration and title,
 * plus selection state (selected, chosen, chooseIndex) and a hardware support flag. Setters return
 * this so calls can be chained, and the Parcel constructor and writeToParcel have to keep the same
 * field order.
 */
package video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MediaItem implements Parcelable {
    public boolean selected;
    public String path;
    public Uri uri;
    public long duration;
    public String title;
    public String thumbPath;
    public boolean chosen;
    public int chooseIndex;
    /**
     * Starts true, so an item counts as supported until a caller sets it false.
     */
    public boolean hardwareSupport = true;

    public MediaItem() {
    }

    /**
     * Every other field stays at its default: null strings, zero duration, and false flags except
     * hardwareSupport.
     */
    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    public MediaItem(String path, Uri uri, String thumbPath, long duration, String title) {
        this.path = path;
        this.uri = uri;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.title = title;
    }

    /**
     * Reads selected, path, uri, duration and title in exactly the order writeToParcel writes
     * them; the boolean travels as one byte, where nonzero means true.
     */
    public MediaItem(Parcel in) {
        selected = in.readByte() != 0;
        path = in.readString();
        // The Uri class loader is passed so the nested Parcelable can be rebuilt.
        uri = in.readParcelable(Uri.class.getClassLoader());
        duration = in.readLong();
        title = in.readString();
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isChosen() {
        return chosen;
    }

    public boolean isHardwareSupport() {
        return hardwareSupport;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Chainable, e.g. new MediaItem(uri).setChosen(true).setChooseIndex(2).
     */
    public MediaItem setChosen(boolean chosen) {
        this.chosen = chosen;
        return this;
    }

    public MediaItem setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
        return this;
    }

    public MediaItem setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public MediaItem setHardwareSupport(boolean hardwareSupport) {
        this.hardwareSupport = hardwareSupport;
        return this;
    }

    public MediaItem setPath(String path) {
        this.path = path;
        return this;
    }

    public MediaItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public MediaItem setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
        return this;
    }

    public MediaItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public MediaItem setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(path);
        parcel.writeParcelable(uri, 0);
        parcel.writeLong(duration);
        parcel.writeString(title);
    }

    /**
     * Used by the Android framework to rebuild single items and arrays of items from a Parcel.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
