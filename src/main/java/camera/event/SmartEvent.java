/*
 * Carries a SMART state (exit, open or toggle) in a public mutable value field, written by the
 * constructor or setValue and read by getValue. getKey returns KEY, and accept dispatches to the
 * visitor's SmartEvent overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class SmartEvent implements Event, ValueHolder {
    public static final int KEY = 0x206;

    public static final int STATE_EXIT = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_TOGGLE = 2;
    public int value;

    public SmartEvent(int value) {
        this.value = value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void accept(EffectVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Values 0 to 2 map to exit, open and toggle. Other values are concatenated into the
        // unknown label, so 4 gives SMART 未知(4).
        switch (value) {
            case STATE_EXIT:
                return "SMART 退出";
            case STATE_OPEN:
                return "SMART 打开";
            case STATE_TOGGLE:
                return "SMART 开/关";
            default:
                return "SMART 未知(" + value + ")";
        }
    }
}
