/*
 * A key-only event with no toString override; accept returns without calling the visitor, so
 * visiting it does nothing.
 */
package camera.event;

import app.effect.EffectVisitor;

public class IdleEvent implements Event {

    public static final int KEY = 0x100;
    @Override
    public void accept(EffectVisitor visitor) {
    }

    @Override
    public int getKey() {
        return KEY;
    }
}
