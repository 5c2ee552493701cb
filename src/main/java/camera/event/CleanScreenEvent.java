/*
 * Describes a clean-screen command whose int value either selects a display state (0 to 4) or
 * steps to the previous or next mode (16, 17). The value is stored in a public field through the
 * constructor or setValue and read with getValue. getKey returns the constant KEY, and accept
 * routes this to the visitor's CleanScreenEvent overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class CleanScreenEvent implements Event, ValueHolder {
    public static final int KEY = 0x210;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREVIEW = 1;
    public static final int STATE_PREVIEW_LINE = 2;
    public static final int STATE_PREVIEW_ANALYSIS = 3;
    public static final int STATE_ALL = 4;
    /**
     * The two mode-step values, 16 and 17, are numbered apart from the contiguous 0 to 4 display
     * states, and toString labels them as previous and next mode.
     */
    public static final int STATE_NEXT_MODE_PREV = 16;
    public static final int STATE_NEXT_MODE = 17;
    public int value;

    public CleanScreenEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Unmatched values are formatted with %d into the label, so 7 gives the
        // undefined-parameter text followed by 7.
        switch (value) {
            case STATE_PREVIEW_ANALYSIS:
                return "清屏：预览+图像分析";
            case STATE_NORMAL:
                return "清屏：常规状态";
            case STATE_PREVIEW:
                return "清屏：仅预览";
            case STATE_PREVIEW_LINE:
                return "清屏：预览+安全线";
            case STATE_ALL:
                return "清屏：预览+安全线+图像分析";
            case STATE_NEXT_MODE_PREV:
                return "清屏：上一个模式";
            case STATE_NEXT_MODE:
                return "清屏：下一个模式";
            default:
                return String.format("清屏：未定义参数 %d", value);
        }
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
