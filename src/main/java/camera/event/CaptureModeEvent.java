/*
 * Carries a capture-mode value through the visitor-based event path. The value lives in a public
 * mutable field set by the constructor or setValue and read by getValue. accept dispatches to the
 * visitor overload for CaptureModeEvent.
 */
package camera.event;

import app.effect.EffectVisitor;

public class CaptureModeEvent implements Event, ValueHolder {

    public static final int KEY = 0x205;
    public int value;
    
    //循环开关视频录制.
    public static final int MODE_CYCLE = 0;
    //拍照.
    public static final int MODE_CAPTURE = 1;

    public CaptureModeEvent(int value) {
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
        // Only MODE_CYCLE (0) and MODE_CAPTURE (1) are named; every other value yields the
        // undefined-parameter label.
        switch (value) {
            case MODE_CYCLE:
                return "拍摄：循环开关视频录制";
            case MODE_CAPTURE:
                return "拍摄：拍照";
            default:
                return "拍摄：未定义的参数";
        }
    }
}
