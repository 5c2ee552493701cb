/*
 * Describes a parameter-mode command. Its value picks auto, manual or switch for ISO, for WB, or
 * for an ungrouped case. The value lives in a public mutable field written by the constructor or
 * setValue and read by getValue. getKey returns KEY, and accept dispatches to the visitor's
 * SetParamModeEvent overload.
 */
package camera.event;

import app.effect.EffectVisitor;

public class SetParamModeEvent implements Event, ValueHolder {
    /**
     * The nine values 0 to 8 form three triples, each ordered auto, manual, switch: ISO takes 0 to
     * 2, WB takes 3 to 5, and the unqualified group takes 6 to 8.
     */
    public static final int KEY = 0x219;
    //ISO-自动
    public static final int ISO_AUTO = 0;
    //ISO-手动
    public static final int ISO_MANUAL = 1;
    //ISO-切换
    public static final int ISO_SWITCH = 2;
    //WB-自动
    public static final int WB_AUTO = 3;
    //WB-手动
    public static final int WB_MANUAL = 4;
    //WB-切换
    public static final int WB_SWITCH = 5;
    //自动
    public static final int AUTO = 6;
    //手动
    public static final int MANUAL = 7;
    //切换
    public static final int SWITCH = 8;

    public int value;

    public SetParamModeEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Labels echo the constant names. Values outside 0 to 8 are printed in decimal after an
        // undefined-parameter prefix, so 9 ends in 9.
        switch (value) {
            case ISO_AUTO:
                return "设置参数模式: ISO_AUTO";
            case ISO_MANUAL:
                return "设置参数模式: ISO_MANUAL";
            case ISO_SWITCH:
                return "设置参数模式: ISO_SWITCH";
            case WB_AUTO:
                return "设置参数模式: WB_AUTO";
            case WB_MANUAL:
                return "设置参数模式: WB_MANUAL";
            case WB_SWITCH:
                return "设置参数模式: WB_SWITCH";
            case AUTO:
                return "设置参数模式: AUTO";
            case MANUAL:
                return "设置参数模式: MANUAL";
            case SWITCH:
                return "设置参数模式: SWITCH";
            default:
                return String.format("设置拍摄参数：未定义的参数 %d", value);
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
