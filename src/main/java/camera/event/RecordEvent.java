/*
 * A key-only event with a fixed label; accept does not call the visitor, so visiting it has no
 * effect.
 */
package camera.event;

import app.effect.EffectVisitor;

public class RecordEvent implements Event {
    public static final int KEY = 0x101;
    @Override
    public void accept(EffectVisitor visitor) {
    }

    @Override
    public int getKey() {
        return KEY;
    }

    @Override
    public String toString() {
        return "录像";
    }
}
