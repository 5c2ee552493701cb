package com.dorratec.net.api.entity;

import android.net.Uri;

import java.io.Serializable;

/**
 * A file to download from the camera into the media store: the name, the URL, the content Uri
 * it is written to, and a cache directory for the part downloaded so far. Travels in a dialog's
 * arguments, so the Uri is kept as text.
 */
public class DownloadFile implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String fileName;
    private final String url;
    private final String fileUri;
    private String cacheDir;

    public DownloadFile(String fileName, String url, Uri fileUri) {
        this.fileName = fileName;
        this.url = url;
        this.fileUri = fileUri == null ? null : fileUri.toString();
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public Uri getFileUri() {
        return fileUri == null ? null : Uri.parse(fileUri);
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }
}
