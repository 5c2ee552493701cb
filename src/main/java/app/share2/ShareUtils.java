/*
 * Static share helpers; only buildImageName has a body.
 */
package app.share2;

/**
 * 分享时的辅助类
 */
public final class ShareUtils {

    public ShareUtils() {

    }

    /**
     * 生成带时间戳的图片文件名
     */
    public static String buildImageName(ShareChannel channel, String name) {
        // Appends the current epoch milliseconds and ".jpeg" to the name, giving name + millis +
        // ".jpeg". The channel is not used, and a null name throws NullPointerException.
        StringBuilder builder = new StringBuilder(name);
        return builder.append(System.currentTimeMillis()).append(".jpeg").toString();
    }

    public static void cleanup(ShareChannel channel) {

    }
}
