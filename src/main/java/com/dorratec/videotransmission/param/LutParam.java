package com.dorratec.videotransmission.param;

/**
 * A LUT (colour look-up table) file of the video transmission view: its display name and its
 * path, a local file or a download URL. The same thing as {@link DownloadRequest}, under the name
 * that the LUT file helpers use.
 */
public class LutParam extends DownloadRequest {

    public LutParam(String name, String path) {
        super(name, path);
    }

    @Override
    public String toString() {
        return "LutParam{name='" + getName() + "', path='" + getPath() + "'}";
    }
}
