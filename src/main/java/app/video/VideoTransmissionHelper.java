/*
 * Offers a static applyRegion hook that accepts a callback, width and height and ignores all
 * three.
 */
package app.video;

import com.dorratec.videotransmission.VideoTransmissionController;

public final class VideoTransmissionHelper {

    public static void applyRegion(VideoTransmissionController.VideoTransmissionCallback callback, int width, int height) {
        // Intentionally empty.
    }
}
