package live.config;

/**
 * What a live room is created with: title, stream size and the platform's choices (account,
 * cover, room, privacy, category). Unset text is null and unset numbers are 0.
 */
public class LiveSettings {

    public String title;
    public int width;
    public int height;
    public String platform;
    public String account;
    public String coverUri;
    public String roomNum;
    public int privacy;
    public int categoryId;

    public LiveSettings() {
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAccount() {
        return account;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public int getPrivacy() {
        return privacy;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
