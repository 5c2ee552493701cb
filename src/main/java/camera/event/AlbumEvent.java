/*
 * Represents an album command whose int state (exit, open or cycle) is kept in the public value
 * field. The constructor or setValue writes that field and getValue reads it. getKey always
 * reports the class constant KEY, and accept passes this to the visitor overload chosen for
 * AlbumEvent.
 */
package camera.event;

import app.effect.EffectVisitor;

public class AlbumEvent implements Event, ValueHolder {
    public static final int KEY = 0x207;

    public static final int STATE_EXIT = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_CYCLE = 2;
    public int value;

    public AlbumEvent(int value) {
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
        // Only 0, 1 and 2 have their own labels. Any other stored value, such as 5, falls to the
        // generic undefined label instead of throwing.
        switch (value) {
            case STATE_EXIT:
                return "相册：退出";
            case STATE_OPEN:
                return "相册：打开";
            case STATE_CYCLE:
                return "相册：循环开关";
            default:
                return "相册：未定义参数";
        }
    }
}
