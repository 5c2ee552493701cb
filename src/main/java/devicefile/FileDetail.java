package devicefile;

import com.dorratec.net.BaseEntity;

/**
 * The detail of one file on the Wi-Fi camera (StabilizerApi.getFileDetail): its name, url path on
 * the camera, size in bytes, creation time text, width and height, and state (0 photo, 1 video).
 */
public class FileDetail extends BaseEntity {
    private String id;
    private String name;
    private String url;
    private String type;
    private long size;
    private String createAt;
    private int width;
    private int height;
    private int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** The url relative to the camera's root, e.g. "videos?id=3". */
    public String getUrlPath() {
        return url == null ? "" : url.replaceFirst("^/", "");
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getState() {
        return state;
    }
}
