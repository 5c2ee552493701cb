package camera.event;

import app.effect.EffectVisitor;

/**
 * Shutter event (take a photo or start/stop a recording); the value is the press state. No caller names its key number; it takes a free number of the 0x2xx block.
 */
public class ShutterEvent implements Event, ValueHolder {
    public static final int KEY = 0x203;
    public int value;

    public ShutterEvent(int value) {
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
