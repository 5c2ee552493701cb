/*
 * Static hook that is called with a platform and its share result; its body is empty.
 */
package app.share2;

/**
 * 分享过程的辅助类
 */
public final class ShareHelper {

    public ShareHelper() {

    }

    public static void onShared(SharePlatform platform, Object result) {
    }
}
