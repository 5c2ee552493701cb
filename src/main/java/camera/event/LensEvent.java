package camera.event;

import app.effect.EffectVisitor;

/**
 * Lens switch event; the value is the lens index. No caller names its key number; it takes a free number of the 0x2xx block.
 */
public class LensEvent implements Event, ValueHolder {
    public static final int KEY = 0x204;
    public int value;

    public LensEvent(int value) {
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
