/*
 * Reads a map of integer keys to string values as flags, integers or working-mode enums. Keys 1 to
 * 6 have named has/get helpers that delegate to hasKey, getInt and isFlagSet.
 */
package app.settings2;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

import java.util.Objects;

import java.util.Map;

public class SettingsReader {
    public final Map<Integer, String> values;

    public SettingsReader(Map<Integer, String> values) {
        // A null map throws NullPointerException here. The reference is kept as given, so later
        // changes to the map show through.
        this.values = (Map) Objects.requireNonNull(values);
    }

    public Map<Integer, String> getValues() {
        return this.values;
    }

    public final boolean isFlagSet(int id) {
        // Only the exact string "1" counts as set. "true", "01" or a missing key all give false.
        return "1".equals(this.values.get(id));
    }

    public BoxWorkingMode getBoxWorkingMode() {
        // A missing or non-numeric key 4 reaches BoxWorkingMode.from as -1.
        return BoxWorkingMode.from(this.getInt(4));
    }

    public int getValueSix() {
        return this.getInt(6);
    }

    public int getValueFive() {
        return this.getInt(5);
    }

    public final int getInt(int key) {
        // A missing key makes parseInt receive null and throw, which the catch turns into -1. For
        // example, "12" gives 12, while "abc" and an absent key both give -1.
        try {
            String v = this.values.get(key);
            return Integer.parseInt(v);
        } catch (Exception e) {
            return -1;
        }
    }

    public int getValueTwo() {
        return this.getInt(2);
    }

    public WorkingMode getWorkingMode() {
        return WorkingMode.from(this.getInt(3));
    }

    public boolean hasValueOne() {
        return this.hasKey(1);
    }

    public boolean hasValueFour() {
        return this.hasKey(4);
    }

    public boolean hasValueSix() {
        return this.hasKey(6);
    }

    public boolean hasValueFive() {
        return this.hasKey(5);
    }

    public final boolean hasKey(int key) {
        return this.values.containsKey(key);
    }

    public boolean hasValueTwo() {
        return this.hasKey(2);
    }

    public boolean hasValueThree() {
        return this.hasKey(3);
    }

    public boolean isOneFlagSet() {
        return this.isFlagSet(1);
    }
}
