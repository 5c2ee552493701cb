/*
 * Describes a custom-function command. Which function it names is carried in value as one of six
 * codes from 0xB0 to 0xB5. The constructor or setValue stores the code and getValue returns it.
 * accept dispatches to the visitor's CustomFunctionEvent overload, and toString turns known codes
 * into readable names.
 */
package camera.event;

import app.effect.EffectVisitor;

public class CustomFunctionEvent implements Event, ValueHolder {
    /**
     * getKey returns only this constant; the function code itself travels separately in value.
     */
    public static final int KEY = 0x216;
    // 拍摄
    public static final int FUNC_CAPTURE = 0xB0;
    // 自定义菜单
    public static final int FUNC_CUSTOM_MENU = 0xB1;
    // 跟踪
    public static final int FUNC_TRACKING = 0xB2;
    // 切换拍照/录像
    public static final int FUNC_SWITCH_CAPTURE_RECORD = 0xB3;
    // 切换摄像头
    public static final int FUNC_SWITCH_CAMERA = 0xB4;
    // 相册
    public static final int FUNC_ALBUM = 0xB5;
    public int value;

    public CustomFunctionEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Codes outside 0xB0 to 0xB5 are printed in decimal, so 0xB6 appears as 182 in the
        // unknown-event label.
        switch (value) {
            case FUNC_CAPTURE:
                return "自定义功能： 拍摄";
            case FUNC_CUSTOM_MENU:
                return "自定义功能： 自定义菜单";
            case FUNC_TRACKING:
                return "自定义功能： 跟踪";
            case FUNC_SWITCH_CAPTURE_RECORD:
                return "自定义功能： 切换拍照/录像";
            case FUNC_SWITCH_CAMERA:
                return "自定义功能： 切换摄像头";
            case FUNC_ALBUM:
                return "自定义功能： 相册";
            default:
                return String.format("自定义功能： 未知事件 %d", value);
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
