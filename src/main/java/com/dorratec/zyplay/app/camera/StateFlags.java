/*
 * Holds bit flags with two bits, ON and LOCKED, and starts with both set. add, remove and toggle
 * change bits. hasState is true only when every requested bit is set, so hasState(STATE_ALL) is
 * false when flags is 0x1.
 */
package com.dorratec.zyplay.app.camera;

public class StateFlags {

    public static final int STATE_NONE   = 0;
    public static final int STATE_ON     = 0x1;
    public static final int STATE_LOCKED = 0x1<<1;
    public static final int STATE_ALL    = STATE_ON | STATE_LOCKED;

    public int flags = STATE_ALL;

    public void addState(int state) {
        flags = flags | state;
    }

    public void removeState(int state) {
        flags = flags & ~state;
    }

    public void setState(int state) {
        flags = state;
    }

    public boolean hasState(int state) {
        return (flags & state) == state;
    }

    public void toggleState(int state) {
        if (hasState(state)) {
            removeState(state);
        } else {
            addState(state);
        }
    }
}
