/*
 * Describes a zoom-in command whose value is a phase: end, start or hold. The phase is stored in a
 * public field by the constructor or setValue and read by getValue. getKey returns KEY, and accept
 * routes this to the visitor's ZoomInEvent overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class ZoomInEvent implements Event, ValueHolder {
    public static final int KEY = 0x200;

    /**
     * These phase numbers match those of ZoomOutEvent: 0 ends, 1 starts and 2 continues the zoom,
     * per the labels.
     */
    public static final int STATE_END = 0;
    public static final int STATE_START = 1;
    public static final int STATE_HOLD = 2;
    public int value;

    public ZoomInEvent(int value) {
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
        switch (value) {
            case STATE_END:
                return "变焦+ 结束";
            case STATE_START:
                return "变焦+ 开始";
            case STATE_HOLD:
                return "变焦+ 持续";
            default:
                return "";
        }
    }

}
