/*
 * A fallback event that keeps an arbitrary code and value. getKey returns the stored code instead
 * of a class constant, and toString prints both numbers.
 */
package camera.event;

import app.effect.EffectVisitor;

public class UnknownEvent implements Event, ValueHolder {
    /**
     * The code is final, so the key reported by getKey stays fixed after construction, while value
     * can still change through setValue.
     */
    public final int code;
    public int value;

    public UnknownEvent(int code, int value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public String toString() {
        return "未知事件 {code=" + code + ", value=" +value + '}';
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
        return code;
    }

    @Override
    public int getValue() {
        return value;
    }
}
