/*
 * handleCallback has an empty body, so calling it has no effect.
 */
package permission;

public final class PermissionUtils {
    public static void handleCallback(ActionCallback callback) {
    }
}
