package camera.event;

import app.effect.EffectVisitor;

/**
 * Zoom event; the value is the zoom step. No caller names its key number; it takes a free number of the 0x2xx block.
 */
public class ZoomEvent implements Event, ValueHolder {
    public static final int KEY = 0x202;
    public int value;

    public ZoomEvent(int value) {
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
