/*
 * Holds a raw int for continuous zoom. No constants restrict the value, and toString prints it
 * unchanged via %d. getKey returns KEY, and accept calls the visitor's ContinuousZoomEvent
 * overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class ContinuousZoomEvent implements Event, ValueHolder {
    public static final int KEY = 0x213;
    public int value;

    public ContinuousZoomEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format("连续变焦: %d", value);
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
