/*
 * Callback with three no-argument hooks: request, granted and denied.
 */
package app.permission;

public interface PermissionCallback {
    void onRequest();
    void onGranted();
    void onDenied();
}
