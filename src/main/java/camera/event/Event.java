package camera.event;

import app.effect.EffectVisitor;

/**
 * A camera control event (from a key, the gimbal or the screen). Each type has its own key number
 * and hands itself to the visitor's overload for its type.
 */
public interface Event {
    void accept(EffectVisitor visitor);

    int getKey();
}
