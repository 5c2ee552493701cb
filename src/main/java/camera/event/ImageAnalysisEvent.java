/*
 * Describes an image-analysis command whose state (exit, open or cycle) sits in a public value
 * field. The constructor and setValue write it, and getValue returns it. getKey always yields KEY,
 * and accept dispatches to the visitor's ImageAnalysisEvent overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class ImageAnalysisEvent implements Event, ValueHolder {
    public static final int KEY = 0x211;

    public static final int STATE_EXIT = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_CYCLE = 2;
    public int value;

    public ImageAnalysisEvent(int value) {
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
        // Values 0 to 2 map to exit, open and cycle labels. Anything else, including negative
        // numbers, returns the single undefined-parameter label.
        switch (value) {
            case STATE_EXIT:
                return "图像分析：退出";
            case STATE_OPEN:
                return "图像分析：打开";
            case STATE_CYCLE:
                return "图像分析：循环切换";
            default:
                return "图像分析：未定义参数";
        }
    }
}
