/*
 * Carries a custom-menu state (exit, open or toggle) in a public mutable value field. The
 * constructor and setValue write it, and getValue reads it. getKey returns KEY, and accept calls
 * the visitor overload for CustomMenuEvent.
 */
package camera.event;

import app.effect.EffectVisitor;

public class CustomMenuEvent implements Event, ValueHolder {
    public static final int KEY = 0x209;

    public static final int STATE_EXIT = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_TOGGLE = 2;
    public int value;

    public CustomMenuEvent(int value) {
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

    @Override
    public String toString() {
        // Unknown values are appended by string concatenation, so a value of 3 gives the unknown
        // label ending in (3).
        switch (value) {
            case STATE_EXIT:
                return "自定义菜单：退出";
            case STATE_OPEN:
                return "自定义菜单：打开";
            case STATE_TOGGLE:
                return "自定义菜单：开/关";
            default:
                return "自定义菜单：未知(" + value + ")";
        }
    }
}
