/*
 * Carries a tracking state (exit, open or toggle) in a public value field. The constructor and
 * setValue write it, and getValue returns it. getKey always reports KEY, and accept calls the
 * visitor overload for TrackingEvent.
 */
package camera.event;

import app.effect.EffectVisitor;

public class TrackingEvent implements Event, ValueHolder {
    public static final int KEY = 0x20E;

    public static final int STATE_EXIT = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_TOGGLE = 2;
    public int value;

    public TrackingEvent(int value) {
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
        // Only the three state constants have labels. Any other value shares a single undefined
        // label, without showing the number.
        switch (value) {
            case STATE_EXIT:
                return "智能跟踪：退出";
            case STATE_OPEN:
                return "智能跟踪：打开";
            case STATE_TOGGLE:
                return "智能跟踪：切换";
            default:
                return "智能跟踪：未定义";
        }
    }
}
