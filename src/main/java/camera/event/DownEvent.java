/*
 * A value-less down command: getKey returns KEY, accept dispatches to the visitor's DownEvent
 * overload, and toString returns a fixed label.
 */
package camera.event;

import app.effect.EffectVisitor;

public class DownEvent implements Event {
    public static final int KEY = 0x20B;

    @Override
    public void accept(EffectVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public String toString() {
        return "下";
    }
}
