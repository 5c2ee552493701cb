/*
 * Static helper holding notifyResult, which takes a platform and a target object.
 */
package share;

public final class ShareHelper {
    public static void notifyResult(SharePlatform platform, Object target) {
    }
}
