/*
 * Describes a zoom-out command carrying a phase value: end, start or hold. The constructor and
 * setValue write the public value field, and getValue reads it. getKey always yields KEY, and
 * accept dispatches to the visitor's ZoomOutEvent overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class ZoomOutEvent implements Event, ValueHolder {
    public static final int KEY = 0x201;

    public static final int STATE_END = 0;
    public static final int STATE_START = 1;
    public static final int STATE_HOLD = 2;
    public int value;

    public ZoomOutEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Phases 0 to 2 get fixed labels. Any other value is formatted with %d, so 3 produces the
        // unknown-parameter text followed by 3.
        switch (value) {
            case STATE_END:
                return "变焦- 结束";
            case STATE_START:
                return "变焦- 开始";
            case STATE_HOLD:
                return "变焦- 持续";
            default:
                return String.format("变焦- 未知参数 %d", value);
        }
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
}
