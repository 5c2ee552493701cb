/*
 * Holds the size, label and a key-value map of settings for one image operation. The nested Keys
 * class lists the string keys used with getValue and setValue.
 */
package app.imaging;

import java.util.HashMap;
import java.util.Map;

public class ImageParams {

    public int width;

    public int height;

    public String label = "";

    /**
     * The initial capacity of 3 only sizes the table; more entries make it grow.
     */
    public Map<String, Object> values = new HashMap<String, Object>(3);

    /**
     * 参数的键
     */
    public static class Keys {

        public static final String thresholdsKey = "thresholds";

        /**
         * 边缘强度
         */
        public static final String edgeStrengthKey = "edgeStrength";

        /**
         * 边缘颜色
         */
        public static final String edgeColorKey = "edgeColor";

        public static final String colorKey = "color";

        public static final String rColorKey = "r_color";

        public static final String gColorKey = "g_color";

        public static final String bColorKey = "b_color";

        public static final String aColorKey = "a_color";

        public static final String grayScaleKey = "grayScale";

        public static final String quadDimensionKey = "quadDimension";

        public static final String algorithm3dLutKey = "algorithm_3d_lut";

        public static final String intensityKey = "intensity";

        public static final String zebraTypeKey = "zebra_type";
    }

    /**
     * Does nothing if either argument is null. Only label, width and height are copied, so the
     * destination's values map keeps its own entries and settings must be copied separately.
     */
    public static void copyFrom(ImageParams dst, ImageParams src) {
        if (src == null || dst == null) {
            return;
        }
        dst.label = src.label;
        dst.width = src.width;
        dst.height = src.height;
    }

    public ImageParams() {

    }

    public Object getValue(String key) {
        return this.values.get(key);
    }

    /**
     * Putting a key that already exists replaces its value. HashMap also accepts null keys and
     * values.
     */
    public void setValue(String key, Object value) {
        this.values.put(key, value);
    }
}
