package deviceinfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The device information fields that the gimbal reports, by key. The device is ready once it
 * reports a non-zero ready field.
 */
public class DeviceInfo {
    public static final int KEY_READY = 7;

    public final Map<Integer, String> fields;

    public DeviceInfo(Map<Integer, String> fields) {
        this.fields = fields == null ? new HashMap<>() : new HashMap<>(fields);
    }

    public Map<Integer, String> getFields() {
        return Collections.unmodifiableMap(fields);
    }

    public String get(int key) {
        return fields.get(key);
    }

    public boolean isReady() {
        String ready = fields.get(KEY_READY);
        return ready != null && !ready.trim().isEmpty() && !"0".equals(ready.trim());
    }

    @Override
    public String toString() {
        return "DeviceInfo" + fields;
    }
}
