package config;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of a GPU effect: named parameters (e.g. "thresholds" as a Float, "zebra_type" as an
 * Integer) and, for a LUT effect, the LUT's type and value.
 */
public class Transform {
    /** The kind of LUT. */
    public int type;
    /** The LUT itself (its name or path). */
    public String value;

    private final Map<String, Object> params = new HashMap<>();

    /** The parameter under this name, or null when it is not set. */
    public Object getParam(String name) {
        return params.get(name);
    }

    /** Copies the LUT and every parameter of src into dst; a null src or dst changes nothing. */
    public static void copy(Transform dst, Transform src) {
        if (dst == null || src == null || dst == src) {
            return;
        }
        dst.type = src.type;
        dst.value = src.value;
        dst.params.clear();
        dst.params.putAll(src.params);
    }
}
