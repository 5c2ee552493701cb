package com.dorratec.videotransmission.param;

import java.util.Objects;

/**
 * A LUT (colour look-up table) file of the video transmission view: its display name and its
 * path, a local file or a download URL.
 */
public class LutParam {
    private final String name;
    private String path;

    public LutParam(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return path;
    }

    public void setUrl(String url) {
        this.path = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LutParam)) {
            return false;
        }
        LutParam that = (LutParam) o;
        return Objects.equals(name, that.name) && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, path);
    }

    @Override
    public String toString() {
        return "LutParam{name='" + name + "', path='" + path + "'}";
    }
}
