package util;

import android.hardware.camera2.params.RggbChannelVector;

/**
 * White balance between a colour temperature in kelvin and the camera's colour gains. The light
 * of a temperature is taken from the black-body curve (as fitted by T. Helland, 1000-40000 K);
 * the gains are those that make that light grey, green kept at 1.
 */
public final class ColorUtils {
    static final int MIN_KELVIN = 2000;
    static final int MAX_KELVIN = 10000;

    private ColorUtils() {
    }

    /** Red, green and blue (0-255) of black-body light at this temperature. */
    static double[] kelvinToRgb(int kelvin) {
        double t = Math.max(1000, Math.min(40000, kelvin)) / 100.0;
        double r;
        double g;
        double b;
        if (t <= 66) {
            r = 255;
            g = 99.4708025861 * Math.log(t) - 161.1195681661;
        } else {
            r = 329.698727446 * Math.pow(t - 60, -0.1332047592);
            g = 288.1221695283 * Math.pow(t - 60, -0.0755148492);
        }
        if (t >= 66) {
            b = 255;
        } else if (t <= 19) {
            b = 0;
        } else {
            b = 138.5177312231 * Math.log(t - 10) - 305.0447927307;
        }
        return new double[]{clamp(r), clamp(g), clamp(b)};
    }

    private static double clamp(double v) {
        return Math.max(1, Math.min(255, v));
    }

    /** The gains that make light of this temperature grey. */
    public static RggbChannelVector toRggbVector(int kelvin) {
        double[] rgb = kelvinToRgb(kelvin);
        float red = (float) (rgb[1] / rgb[0]);
        float blue = (float) (rgb[1] / rgb[2]);
        return new RggbChannelVector(red, 1f, 1f, blue);
    }

    /**
     * The temperature (2000-10000 K, in steps of 50) whose gains are closest to these, judged by
     * the ratio of the red to the blue gain.
     */
    public static int toColorTemperature(RggbChannelVector gains) {
        if (gains.getRed() <= 0 || gains.getBlue() <= 0) {
            return MIN_KELVIN;
        }
        double target = Math.log(gains.getRed() / gains.getBlue());
        int best = MIN_KELVIN;
        double bestDiff = Double.MAX_VALUE;
        for (int k = MIN_KELVIN; k <= MAX_KELVIN; k += 50) {
            RggbChannelVector v = toRggbVector(k);
            double diff = Math.abs(Math.log(v.getRed() / v.getBlue()) - target);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = k;
            }
        }
        return best;
    }
}
