package app.editor;

import android.net.Uri;

/**
 * A video the user can pick for the editor: its uri (also kept as a string), file path,
 * thumbnail, name and duration in microseconds, and, once picked, its place in the chosen list.
 */
public class VideoMedia {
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
}
