package config;

import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Video recording sizes: a {@link CameraConfig} is one size with its label and frame rate.
 */
public final class CameraConfigs {
    /** The size that the fixed-size recording modes use whatever the chosen size: 1080p. */
    public static final Size FIXED_RECORD_SIZE = new Size(1920, 1080);
    /** The size that panoramic, multi-shot and time-lapse recordings use: the same 1080p. */
    public static final Size DEFAULT_SIZE = FIXED_RECORD_SIZE;

    /** The three recording presets that the pro screen's resolution menu applies, at 30 fps. */
    public static final CameraConfig RESOLUTION_720P = new CameraConfig(new Size(1280, 720), "720P").withFps(30);
    public static final CameraConfig RESOLUTION_1080P = new CameraConfig(new Size(1920, 1080), "1080P").withFps(30);
    public static final CameraConfig RESOLUTION_4K = new CameraConfig(new Size(3840, 2160), "4K").withFps(30);

    private CameraConfigs() {
    }

    /** Whether a record size is 720p, 1080p or 4K: by its short side, so either orientation counts. */
    public static boolean is720p(Size size) {
        return Math.min(size.getWidth(), size.getHeight()) == 720;
    }

    public static boolean is1080p(Size size) {
        return Math.min(size.getWidth(), size.getHeight()) == 1080;
    }

    public static boolean is4k(Size size) {
        return Math.min(size.getWidth(), size.getHeight()) == 2160;
    }

    public static class CameraConfig {
        public final Size size;
        /** The label shown for this size, e.g. "1080P"; may be empty. */
        public final String name;
        public int fps;

        public CameraConfig(@NonNull Size size, String name) {
            this.size = size;
            this.name = name;
        }

        /** Sets the frame rate and returns this config. */
        public CameraConfig withFps(int fps) {
            this.fps = fps;
            return this;
        }

        public int getFps() {
            return fps;
        }

        public int getFrameRate() {
            return fps;
        }

        @NonNull
        @Override
        public String toString() {
            return name + " " + size + "@" + fps;
        }
    }
}
