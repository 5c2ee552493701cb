/*
 * Static hooks for the granted and denied outcomes of a PermissionRequest. Both bodies are empty,
 * so calls have no effect.
 */
package permission;

public final class PermissionHelper {

    public static void handleGranted(PermissionRequest request) {
    }

    public static void handleDenied(PermissionRequest request) {
    }

}
