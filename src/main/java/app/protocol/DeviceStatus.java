/*
 * Wraps a map from integer keys to string values, and each getter reads one fixed key and converts
 * it. The map is held as given, not copied, so getValues returns the caller's own map. A null map
 * fails at construction.
 */
package app.protocol;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

import java.util.Map;
import java.util.Objects;

public class DeviceStatus {

    public final Map<Integer, String> values;

    public DeviceStatus(Map<Integer, String> values) {
        this.values = Objects.requireNonNull(values);
    }

    public final boolean isFlagSet(int key) {
        String value = values.get(key);
        // Only the exact string "1" counts as set; "01", "true" or a missing key give false.
        return "1".equals(value);
    }

    public final int getInt(int key) {
        try {
            // A missing key passes null to parseInt, which throws just as non-numeric text does,
            // so both come back as -1.
            return Integer.parseInt(values.get(key));
        } catch (Exception e) {
            return -1;
        }
    }

    public Map<Integer, String> getValues() {
        return values;
    }

    public BoxWorkingMode getBoxWorkingMode() {
        return BoxWorkingMode.from(getInt(0x04));
    }

    public int getChannel() {
        return getInt(0x06);
    }

    public int getLevel() {
        return getInt(0x05);
    }

    public int getSpeed() {
        return getInt(0x02);
    }

    public WorkingMode getWorkingMode() {
        return WorkingMode.from(getInt(0x03));
    }


    public boolean hasKey1() {
        return containsKey(0x01);
    }

    public boolean hasKey4() {
        return containsKey(0x04);
    }

    public boolean hasKey6() {
        return containsKey(0x06);
    }

    public boolean hasKey5() {
        return containsKey(0x05);
    }

    public final boolean containsKey(int key) {
        return values.containsKey(key);
    }

    public boolean hasKey2() {
        return containsKey(0x02);
    }

    public boolean hasKey3() {
        return containsKey(0x03);
    }

    public boolean isFlag1Set() {
        return isFlagSet(0x01);
    }


}
