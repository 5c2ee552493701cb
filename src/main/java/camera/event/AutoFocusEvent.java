/*
 * A value-less focus command: getKey returns the fixed KEY, accept hands this to the visitor's
 * AutoFocusEvent overload, and toString gives a fixed label.
 */
package camera.event;

import app.effect.EffectVisitor;

public class AutoFocusEvent implements Event {
    public static final int KEY = 0x220;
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
        return "设置成自动对焦";
    }

}
