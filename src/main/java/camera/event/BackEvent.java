/*
 * A value-less back command: getKey returns KEY, accept dispatches to the visitor's BackEvent
 * overload, and toString returns a fixed label.
 */
package camera.event;

import app.effect.EffectVisitor;

public class BackEvent implements Event {
    public static final int KEY = 0x215;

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
        return "返回";
    }
}
