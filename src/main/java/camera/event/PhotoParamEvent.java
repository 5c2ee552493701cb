/*
 * Describes a photo-parameter selection command. Its value either moves relatively to the previous
 * or next parameter or picks ISO, shutter, white balance or video directly. The value is held in a
 * public field set by the constructor or setValue and read by getValue. accept routes to the
 * visitor's PhotoParamEvent overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class PhotoParamEvent implements Event, ValueHolder {
    public static final int KEY = 0x212;
    //选择上一个参数
    public static final int PARAM_PREV = 0;
    /**
     * Values 0 and 1 step relative to the current parameter, while 2 to 5 each select one specific
     * parameter, as the toString labels show.
     */
    public static final int PARAM_NEXT = 1;

    public static final int PARAM_ISO = 2;
    public static final int PARAM_QUICK = 3;
    public static final int PARAM_BALANCE = 4;
    public static final int PARAM_VIDEO = 5;

    public int value;

    public PhotoParamEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Cases are qualified with the class name but refer to the same constants. Other values
        // print their decimal number after the undefined-parameter prefix.
        switch (value) {
            case PhotoParamEvent.PARAM_PREV:
                return "拍摄参数：选择上一个参数";
            case PhotoParamEvent.PARAM_NEXT:
                return "拍摄参数：选择下一个参数";
            case PhotoParamEvent.PARAM_ISO:
                return "拍摄参数：选择ISO参数";
            case PhotoParamEvent.PARAM_QUICK:
                return "拍摄参数：选择快门参数";
            case PhotoParamEvent.PARAM_BALANCE:
                return "拍摄参数：选择白平衡参数";
            case PhotoParamEvent.PARAM_VIDEO:
                return "拍摄参数：选择视频参数";
            default:
                return String.format("拍摄参数：未定义的参数 %d", value);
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
