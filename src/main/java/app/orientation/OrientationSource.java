/*
 * Rotation provider contract: read the current rotation, toggle listening, re-evaluate on demand,
 * and register callbacks notified of changes.
 */
package app.orientation;

public interface OrientationSource {
    interface OrientationCallback {
        void onOrientationChanged(int rotation);
    }

    int getOrientation();

    void close();

    void setListening(boolean listening);

    void refresh();

    void addListener(OrientationCallback listener);

    void removeListener(OrientationCallback listener);
}
