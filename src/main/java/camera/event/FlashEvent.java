package camera.event;

import app.effect.EffectVisitor;

/**
 * Flash event; the value is the flash mode. No caller names its key number; it takes a free number of the 0x2xx block.
 */
public class FlashEvent implements Event, ValueHolder {
    public static final int KEY = 0x20C;
    public int value;

    public FlashEvent(int value) {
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
