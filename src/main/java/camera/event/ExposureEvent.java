package camera.event;

import app.effect.EffectVisitor;

/**
 * Exposure compensation event; the value is the step. No caller names its key number; it takes a free number of the 0x2xx block.
 */
public class ExposureEvent implements Event, ValueHolder {
    public static final int KEY = 0x20D;
    public int value;

    public ExposureEvent(int value) {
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
