/*
 * Editor helpers for copying Copyable lists, loading video-frame thumbnails into views, and
 * converting between timeline pixels and microseconds.
 */
package editor.template;

import android.util.Size;
import android.widget.ImageView;

import video.VideoBitmap;

import app.muxer.ImageLoader;
import baseview.BaseFrameView;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailUtils {

    /**
     * Builds a new list in the same order from each item's copy(); a null list throws, and each
     * copy is cast back to T unchecked.
     */
    public static <T extends Copyable> List<T> copyAll(List<T> items) {
        ArrayList<T> copyList = new ArrayList<>();
        for (T item : items) {
            copyList.add((T) item.copy());
        }
        return copyList;
    }

    public static void loadThumbnail(BaseFrameView thumbnail, VideoBitmap vm) {
        // Requests a square image TRACK_HEIGHT_LARGE pixels on each side.
        ImageLoader.loadIntoThumbnail(thumbnail, vm.getVideoUri(), vm.getPsd(),
                new Size(EditorConstants.TRACK_HEIGHT_LARGE, EditorConstants.TRACK_HEIGHT_LARGE));
    }

    public static void loadImageThumbnail(ImageView thumbnail, VideoBitmap vm) {
        ImageLoader.loadIntoImage(thumbnail,
                vm.getVideoUri(), vm.getPsd(),
                new Size(EditorConstants.TRACK_HEIGHT_LARGE, EditorConstants.TRACK_HEIGHT_LARGE));
    }

    public static void loadImageThumbnailSized(ImageView thumbnail, VideoBitmap vm, int w,
                                               int h) {
        ImageLoader.loadIntoImage(thumbnail,
                vm.getVideoUri(), vm.getPsd(),
                new Size(w, h));
    }

    public static long distanceToTime(float distance) {
        // One TRACK_HEIGHT of distance is 1,000,000 microseconds; if it were 96 px, 48 px gives
        // 500,000.
        return (long) (distance * 1e6f / EditorConstants.TRACK_HEIGHT);
    }

    public static float timeToDistance(long time) {
        // Inverse of distanceToTime: 500,000 microseconds maps back to 48 px in the same example.
        return time * EditorConstants.TRACK_HEIGHT * 1e-6f;
    }

    public static double calculateDuration(double speed, double curDuration, int trackSize) {
        return MathUtils2.computeDuration(speed, curDuration, trackSize);
    }
}
