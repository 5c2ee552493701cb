package camera.event;

import app.effect.EffectVisitor;

/**
 * Gesture event; the value is the gesture. No caller names its key number; it takes a free number of the 0x2xx block.
 */
public class GestureEvent implements Event, ValueHolder {
    public static final int KEY = 0x217;
    public int value;

    public GestureEvent(int value) {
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
}
