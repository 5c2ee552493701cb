package keys;

/**
 * A key of the gimbal: which key, what was done (action) and how (click type), in the layout of
 * {@link ButtonEvents}; the source sits above the low 16 bits.
 */
public final class KeyEvent {
    public final int source;
    public final int keyId;
    public final int action;
    public final int clickType;

    public KeyEvent(int source, int keyId, int action, int clickType) {
        this.source = source;
        this.keyId = keyId;
        this.action = action;
        this.clickType = clickType;
    }

    /** A key code as the device reports it. */
    public KeyEvent(int code) {
        this(code >>> 16, code & 0xff, code >> 12 & 0xf, code >> 8 & 0xf);
    }

    public int getCode() {
        return source << 16 | ButtonEvents.encode(action, clickType, keyId);
    }

    public int getSource() {
        return source;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getAction() {
        return action;
    }

    public int getClickType() {
        return clickType;
    }

    @Override
    public String toString() {
        return "KeyEvent{key=" + keyId + ", action=" + action + ", click=" + clickType + ", source=" + source + "}";
    }
}
