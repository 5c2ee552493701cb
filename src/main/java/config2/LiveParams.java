package config2;

/**
 * What a live stream is started with on a platform (app.live.stream): the platform's name, the
 * stream key, the caption and cover, the room number and the picture size.
 */
public class LiveParams {
    public String platform;
    public String streamKey;
    public String caption;
    public String coverPath;
    public String roomNum;
    public int width;
    public int height;

    public String getPlatform() {
        return platform;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public String getCaption() {
        return caption;
    }

    /** The cover picture as a uri string (it is opened through the content resolver), or null. */
    public String getCoverPath() {
        return coverPath;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
