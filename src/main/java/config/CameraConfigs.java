package config;

import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Video recording sizes: a {@link CameraConfig} is one size with its label and frame rate.
 */
public final class CameraConfigs {
    /** The size that the fixed-size recording modes use whatever the chosen size: 1080p. */
    public static final Size FIXED_RECORD_SIZE = new Size(1920, 1080);

    private CameraConfigs() {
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

        @NonNull
        @Override
        public String toString() {
            return name + " " + size + "@" + fps;
        }
    }
}
