/*
 * Permission check that returns true for any argument, null included, without calling isGranted.
 */
package app.cam.callback;

public final class AlwaysAllowed {
    public static boolean isAllowed(Permission2 permission) {
        return true;
    }
}
