/*
 * Holds the fields of one media library row as a mutable bean. Every setter returns the same
 * object, so a row can be filled in one chained expression. Subclasses such as VideoBean fix the
 * type in their constructor and add their own fields.
 */
package com.dorratec.mediaprovider.data;

import android.net.Uri;

/**
 * One row of the device media library: a photo ({@link ImageBean}, type {@link #TYPE_IMAGE}) or a
 * video ({@link VideoBean}, type {@link #TYPE_VIDEO}). Dates are the MediaStore's, in seconds.
 */
public class MediaBean {
    /**
     * The two type codes are distinct values. VideoBean's constructor sets TYPE_VIDEO, so a row's
     * kind is read from getType as well as from its class.
     */
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_IMAGE = 4;

    private long id;
    private Uri uri;
    private String path;
    private String mime;
    private String displayName;
    private long dateAdded;
    private long dataModified;
    private long size;
    private int type;

    public long getId() {
        return id;
    }

    /**
     * Returns this rather than void, so calls chain, e.g. new VideoBean().setId(7).setPath(p). The
     * chain's static type becomes MediaBean after the first inherited setter, so VideoBean's own
     * setters must come first in a chain.
     */
    public MediaBean setId(long id) {
        this.id = id;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public MediaBean setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public String getPath() {
        return path;
    }

    public MediaBean setPath(String path) {
        this.path = path;
        return this;
    }

    public String getMime() {
        return mime;
    }

    public MediaBean setMime(String mime) {
        this.mime = mime;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public MediaBean setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public MediaBean setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
        return this;
    }

    public long getDataModified() {
        return dataModified;
    }

    public MediaBean setDataModified(long dataModified) {
        this.dataModified = dataModified;
        return this;
    }

    public long getSize() {
        return size;
    }

    public MediaBean setSize(long size) {
        this.size = size;
        return this;
    }

    /** {@link #TYPE_IMAGE} or {@link #TYPE_VIDEO}. */
    public int getType() {
        return type;
    }

    public MediaBean setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        // Leaves out the name, dates and size, so two rows that differ only in those print alike.
        return "MediaBean{id=" + id + ", uri=" + uri + ", path='" + path + "', mime='" + mime
                + "', type=" + type + '}';
    }
}
