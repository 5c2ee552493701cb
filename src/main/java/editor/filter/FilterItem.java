package editor.filter;

import android.graphics.Bitmap;

/**
 * One filter (LUT) of the editor's filter list: the name of its LUT file, the name shown under its
 * thumbnail, the thumbnail drawn with it, its position in the list and where its file lies.
 */
public class FilterItem {
    /** The LUT file's name (within the filter folder). */
    public String name;
    /** The name shown to the user, e.g. "F1". */
    public String showName;
    /** The LUT file's path. */
    public String path;
    /** "1": the LUT lies in the app's assets. */
    public String pathType;
    public Bitmap thumbnail;
    /** The position in the filter list; -1 for "no filter". */
    public int index;

    public FilterItem() {
    }

    public FilterItem(int index) {
        this();
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }

    /** Whether this filter is the one picked in the list. */
    public boolean selected;

    public String getPathType() {
        return pathType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
