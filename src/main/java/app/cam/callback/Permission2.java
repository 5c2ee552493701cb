/*
 * Single-method contract reporting whether a permission has been granted.
 */
package app.cam.callback;

public interface Permission2 {
    public boolean isGranted();
}
