package util;

import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;

/**
 * White balance of the camera; see {@link ColorUtils}. Also keeps the colour transform that the
 * camera last reported.
 */
public final class ColorUtil {
    /** The transform that leaves colours as they are, for manual white balance. */
    public static final ColorSpaceTransform IDENTITY_TRANSFORM = new ColorSpaceTransform(new int[]{
            1, 1, 0, 1, 0, 1,
            0, 1, 1, 1, 0, 1,
            0, 1, 0, 1, 1, 1,
    });

    private static volatile ColorSpaceTransform lastTransform = IDENTITY_TRANSFORM;

    private ColorUtil() {
    }

    public static RggbChannelVector temperatureToGains(int kelvin) {
        return ColorUtils.toRggbVector(kelvin);
    }

    public static int toColorTemperature(RggbChannelVector gains) {
        return ColorUtils.toColorTemperature(gains);
    }

    /** Keeps the camera's latest colour transform. */
    public static void updateColorTransform(ColorSpaceTransform transform) {
        if (transform != null) {
            lastTransform = transform;
        }
    }
}
