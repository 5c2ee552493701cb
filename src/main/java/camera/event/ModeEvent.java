package camera.event;

import app.effect.EffectVisitor;

/**
 * Camera mode event; the value is the mode. No caller names its key number; it takes a free number of the 0x2xx block.
 */
public class ModeEvent implements Event, ValueHolder {
    public static final int KEY = 0x208;
    public int value;

    public ModeEvent(int value) {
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
