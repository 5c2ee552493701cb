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
}
