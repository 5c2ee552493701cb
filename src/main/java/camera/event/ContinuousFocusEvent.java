/*
 * Holds a raw int for continuous focus. No named constants limit it, and toString prints the
 * number as-is via %d. getKey returns KEY, and accept dispatches to the visitor overload for this
 * type.
 */
package camera.event;

import app.effect.EffectVisitor;

public class ContinuousFocusEvent implements Event, ValueHolder {
    public static final int KEY = 0x214;
    public int value;

    public ContinuousFocusEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format("连续对焦: %d", value);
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
