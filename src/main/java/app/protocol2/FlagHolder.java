package app.protocol2;

import app.message.Payload;

/**
 * 基于 {@link Payload} 的抽象实现，只持有一个布尔状态 {@code enabled}。
 */
public abstract class FlagHolder implements Payload {

    /** 当前状态，由 {@link #isValid()} 返回。 */
    public boolean enabled;

    /**
     * Validity is just the enabled flag; setValid overwrites it with no other effect.
     */
    @Override
    public boolean isValid() {
        return enabled;
    }

    @Override
    public void setValid(boolean valid) {
        enabled = valid;
    }
}
