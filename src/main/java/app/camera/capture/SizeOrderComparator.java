/*
 * Orders Size objects largest area first through CameraController.compareSizesByAreaReverse; used
 * to sort preview sizes.
 */
package app.camera.capture;

import android.util.Size;

import java.util.Comparator;

public final class SizeOrderComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return CameraController.compareSizesByAreaReverse((Size) obj, (Size) obj2);
    }
}
