package valueformat;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The labels that the pro screen's manual controls offer, each mapped to the value the camera
 * takes: exposure compensation (label "+0.3" to index 1), shutter time ("1/25" to nanoseconds),
 * ISO ("AUTO" or "400") and white balance (kelvin). The maps keep the order in which the picker
 * lists them.
 */
public final class ValueFormatter {

    /** The shutter denominators offered, slowest first: 1/2 s to 1/8000 s. */
    private static final int[] SHUTTER_DENOMINATORS = {2, 4, 8, 15, 25, 30, 50, 60, 100, 125, 250, 500, 1000,
            2000, 4000, 8000};

    /** The ISO steps offered after "AUTO". */
    private static final int[] ISO_STEPS = {50, 100, 200, 400, 800, 1600, 3200, 6400, 12800};

    /** The white balance step in kelvin. */
    private static final int WB_STEP = 100;

    private ValueFormatter() {
    }

    /**
     * Each exposure index from min to max, labelled by its EV (index × step) with one decimal and a
     * sign: "-1.0", "0", "+0.3".
     */
    public static Map<String, Integer> aeValues(Integer min, Integer max, float step) {
        Map<String, Integer> map = new LinkedHashMap<>();
        if (min == null || max == null) {
            return map;
        }
        for (int i = min; i <= max; i++) {
            float ev = (float) Math.round(i * step * 100) / 100;
            map.put(formatAe(String.valueOf(ev)), i);
        }
        return map;
    }

    /**
     * An EV as shown on the AE button: one decimal, "+" before a positive value, and "0" for zero
     * ("0.999" gives "+1.0"). A text that is no number is returned as it is.
     */
    public static String formatAe(String ev) {
        float value;
        try {
            value = Float.parseFloat(ev);
        } catch (NumberFormatException | NullPointerException e) {
            return ev;
        }
        if (Math.abs(value) < 0.05f) {
            return "0";
        }
        return String.format(Locale.US, value > 0 ? "+%.1f" : "%.1f", value);
    }

    /** The shutter times between min and max (nanoseconds), as "1/25" mapped to nanoseconds. */
    public static Map<String, Long> secValues(Long min, Long max) {
        Map<String, Long> map = new LinkedHashMap<>();
        for (int denominator : SHUTTER_DENOMINATORS) {
            long nanos = 1_000_000_000L / denominator;
            if ((min == null || nanos >= min) && (max == null || nanos <= max)) {
                map.put("1/" + denominator, nanos);
            }
        }
        return map;
    }

    /** "AUTO" (mapped to 0), then each ISO step between min and max. */
    public static Map<String, Integer> isoValues(Integer min, Integer max) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("AUTO", 0);
        for (int iso : ISO_STEPS) {
            if ((min == null || iso >= min) && (max == null || iso <= max)) {
                map.put(String.valueOf(iso), iso);
            }
        }
        return map;
    }

    /** The colour temperatures from min to max kelvin in steps of 100, as plain numbers. */
    public static CharSequence[] wbValues(Integer min, Integer max) {
        if (min == null || max == null || max < min) {
            return new CharSequence[0];
        }
        int first = (min + WB_STEP - 1) / WB_STEP * WB_STEP;
        int count = first > max ? 0 : (max - first) / WB_STEP + 1;
        CharSequence[] values = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(first + i * WB_STEP);
        }
        return values;
    }

    /** The labels of a map, in its order. */
    public static CharSequence[] keysOf(Map<String, ?> map) {
        return map.keySet().toArray(new CharSequence[0]);
    }
}
