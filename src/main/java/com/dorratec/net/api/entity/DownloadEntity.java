package com.dorratec.net.api.entity;

import java.io.File;

/**
 * One file to download: its URL, the directory and name to save it under, and the caller's own
 * object that the callbacks hand back ({@link #getT()}).
 */
public class DownloadEntity<T> {
    private final String url;
    private final String dir;
    private final String fileName;
    private T t;

    public DownloadEntity(String url, String dir, String fileName) {
        this(url, dir, fileName, null);
    }

    public DownloadEntity(String url, String dir, String fileName, T t) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.t = t;
    }

    public String getUrl() {
        return url;
    }

    public String getDir() {
        return dir;
    }

    public String getFileName() {
        return fileName;
    }

    /** Where the file is saved: the directory and the name. */
    public String getSavePath() {
        return new File(dir, fileName).getAbsolutePath();
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "DownloadEntity{url='" + url + "', path='" + getSavePath() + "'}";
    }
}
