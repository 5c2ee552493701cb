/*
 * Builds label-to-value tables for offering camera settings as choices. Each builder returns an
 * insertion-ordered LinkedHashMap whose keys are display labels and whose values are the numbers
 * to apply, optionally clipped to a min and max range. keyArray and toLabelArray turn such keys or
 * lists into CharSequence arrays, and removeDecimalSuffix trims a trailing .0 so whole numbers
 * read as integers.
 */
package camera.options;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CameraOptions {
    /** 纳秒 */
    public static final long NANOS_PER_SECOND = 1000000000L;

    /** 实现 `String.valueOf(f)`去掉末尾的.0 */
    public static String removeDecimalSuffix(String value) {
        // Null and empty input both return an empty string; otherwise only an exact trailing .0 is
        // cut, e.g. 2.0 becomes 2 while 2.50 and 10 stay unchanged.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value.endsWith(".0")
                ? value.substring(0, value.length() - 2)
                : value;
    }
    /**
     * Maps each integer step from min to max inclusive to a label of step times scale, rounded to
     * two decimals: with scale 0.5, step 1 gives 0.5, step 2 gives 1.0 trimmed to 1. Steps whose
     * labels round alike share one key, keeping its first position but the last step's value; min
     * above max gives an empty map.
     */
    public static Map<String, Integer> buildScaleMap(int min, int max, float scale) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (int i = min; i <= max; i++) {
            m.put(removeDecimalSuffix(String.valueOf(Math.round((i * scale) * 100) / 100f)), i);
        }
        return m;
    }

    public static Map<String, Integer> buildAutoValueMap(List<Integer> list) {
        Map<String, Integer> m = new LinkedHashMap<>();
        // AUTO goes in first with value 0, so it leads the order; a 0 in the list adds a separate
        // key 0 instead of replacing it.
        m.put("AUTO", 0);
        for (Integer v : list) {
            m.put(String.valueOf(v), v);
        }
        return m;
    }

    /**
     * Filters a fixed ISO ladder from 100 to 6400 to min through max inclusive, after a leading
     * AUTO of 0; min 50 and max 3200 gives AUTO plus 16 values.
     */
    public static Map<String, Integer> buildIsoMap(int min, int max) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put("100", 100);
        map.put("125", 125);
        map.put("160", 160);
        map.put("200", 200);
        map.put("250", 250);
        map.put("320", 320);
        map.put("400", 400);
        map.put("500", 500);
        map.put("640", 640);
        map.put("800", 800);
        map.put("1000", 1000);
        map.put("1250", 1250);
        map.put("1600", 1600);
        map.put("2000", 2000);
        map.put("2500", 2500);
        map.put("3200", 3200);
        map.put("4000", 4000);
        map.put("5000", 5000);
        map.put("6400", 6400);
        Map<String,Integer> m = new LinkedHashMap<>();
        m.put("AUTO", 0);
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getValue() >= min && entry.getValue() <= max) {
                m.put(entry.getKey(), entry.getValue());
            }
        }
        return m;
    }

    public static CharSequence[] keyArray(Map<String,?> map) {
        ArrayList<CharSequence> list = new ArrayList<>();
        // The array follows the map's iteration order, which for these builders is insertion
        // order.
        list.addAll(map.keySet());
        return list.toArray(new CharSequence[0]);
    }

    /**
     * Values are exposure times in nanoseconds, ordered shortest to longest and kept when within
     * min through max inclusive, with no AUTO entry. Fractions use long division, so 1/8000 is
     * 125000 and 1/6 truncates to 166666666.
     */
    public static Map<String, Long> buildShutterMap(long min, long max) {
        LinkedHashMap<String, Long> map = new LinkedHashMap<>();
        map.put("1/8000", NANOS_PER_SECOND / 8000);
        map.put("1/6400", NANOS_PER_SECOND / 6400);
        map.put("1/5000", NANOS_PER_SECOND / 5000);
        map.put("1/4000", NANOS_PER_SECOND / 4000);
        map.put("1/3200", NANOS_PER_SECOND / 3200);
        map.put("1/2500", NANOS_PER_SECOND / 2500);
        map.put("1/2000", NANOS_PER_SECOND / 2000);
        map.put("1/1600", NANOS_PER_SECOND / 1600);
        map.put("1/1250", NANOS_PER_SECOND / 1250);
        map.put("1/1000", NANOS_PER_SECOND / 1000);
        map.put("1/800", NANOS_PER_SECOND / 800);
        map.put("1/640", NANOS_PER_SECOND / 640);
        map.put("1/500", NANOS_PER_SECOND / 500);
        map.put("1/400", NANOS_PER_SECOND / 400);
        map.put("1/320", NANOS_PER_SECOND / 320);
        map.put("1/250", NANOS_PER_SECOND / 250);
        map.put("1/200", NANOS_PER_SECOND / 200);
        map.put("1/160", NANOS_PER_SECOND / 160);
        map.put("1/125", NANOS_PER_SECOND / 125);
        map.put("1/100", NANOS_PER_SECOND / 100);
        map.put("1/80", NANOS_PER_SECOND / 80);
        map.put("1/60", NANOS_PER_SECOND / 60);
        map.put("1/50", NANOS_PER_SECOND / 50);
        map.put("1/40", NANOS_PER_SECOND / 40);
        map.put("1/30", NANOS_PER_SECOND / 30);
        map.put("1/25", NANOS_PER_SECOND / 25);
        map.put("1/20", NANOS_PER_SECOND / 20);
        map.put("1/15", NANOS_PER_SECOND / 15);
        map.put("1/13", NANOS_PER_SECOND / 13);
        map.put("1/10", NANOS_PER_SECOND / 10);
        map.put("1/8", NANOS_PER_SECOND / 8);
        map.put("1/6", NANOS_PER_SECOND / 6);
        map.put("1/5", NANOS_PER_SECOND / 5);
        map.put("1/4", NANOS_PER_SECOND / 4);
        // These decimal seconds are multiplied in float, then truncated to long.
        map.put("0.3", (long) (NANOS_PER_SECOND * 0.3f));
        map.put("0.4", (long) (NANOS_PER_SECOND * 0.4f));
        map.put("0.5", (long) (NANOS_PER_SECOND * 0.5f));
        map.put("0.6", (long) (NANOS_PER_SECOND * 0.6f));
        map.put("0.8", (long) (NANOS_PER_SECOND * 0.8f));
        map.put("1", NANOS_PER_SECOND);
        map.put("1.3", (long) (NANOS_PER_SECOND * 1.3f));
        map.put("1.6", (long) (NANOS_PER_SECOND * 1.6f));
        map.put("2", 2000000000L);
        map.put("2.5", (long) (NANOS_PER_SECOND * 2.5f));
        map.put("3.2", (long) (NANOS_PER_SECOND * 3.2f));
        map.put("4", 4000000000L);
        map.put("5", 5000000000L);
        map.put("6", 6000000000L);
        map.put("8", 8000000000L);
        map.put("10", 10000000000L);
        map.put("13", NANOS_PER_SECOND * 13);
        map.put("15", NANOS_PER_SECOND * 15);
        map.put("20", 20000000000L);
        map.put("25", 25000000000L);
        map.put("30", 30000000000L);
        Map<String,Long> m = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            if (entry.getValue() >= min && entry.getValue() <= max) {
                m.put(entry.getKey(), entry.getValue());
            }
        }
        return m;
    }

    public static CharSequence[] buildLabelRange(int start, int end) {
        ArrayList<Integer> list = new ArrayList<>();
        // Steps by 100 and stops once past end, so end appears only when end minus start is a
        // multiple of 100: 2000 to 2250 gives 2000, 2100 and 2200; start above end gives an empty
        // array.
        for (int i = start; i <= end; i += 100) {
            list.add(i);
        }
        return toLabelArray(list);
    }
    public static CharSequence[] toLabelArray(List<?> list) {
        CharSequence[] array = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // A Float 5.0 becomes the label 5, while integer elements pass through unchanged.
            array[i] = removeDecimalSuffix(String.valueOf(list.get(i)));
        }
        return array;
    }
}
