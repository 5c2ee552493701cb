/*
 * Orders Size objects by pixel area, largest first, by delegating to
 * CameraController.compareSizesByArea.
 */
package app.camera.capture;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return CameraController.compareSizesByArea((Size) obj, (Size) obj2);
    }
}
