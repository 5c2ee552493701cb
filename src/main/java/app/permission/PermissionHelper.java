/*
 * Static register and unregister entry points for PermissionCallback that hold no state.
 */
package app.permission;

public final class PermissionHelper {
    public static void registerCallback(PermissionCallback callback) {
    }

    public static void unregisterCallback(PermissionCallback callback) {
    }

}
