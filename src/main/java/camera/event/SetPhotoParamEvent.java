/*
 * Describes a photo-parameter adjustment step. Its value names which setting moves and in which
 * direction: activation, ISO, shutter or WB, each up or down. The constructor and setValue store
 * the value, and getValue reads it. getKey returns KEY, and accept calls the visitor overload for
 * SetPhotoParamEvent.
 */
package camera.event;

import app.effect.EffectVisitor;

public class SetPhotoParamEvent implements Event, ValueHolder {
    /**
     * Values 0 to 7 come in pairs, with the first of each pair being previous or up: 0/1
     * activation, 2/3 ISO, 4/5 shutter, 6/7 WB.
     */
    public static final int KEY = 0x221;
    //激活--上一挡
    public static final int ACTIVATE_PREV = 0;
    //激活--下
    public static final int ACTIVATE_NEXT = 1;
    //ISO--上
    public static final int ISO_UP = 2;
    //ISO--下
    public static final int ISO_DOWN = 3;
    //快门--上
    public static final int QUICK_UP = 4;
    //快门--下
    public static final int QUICK_DOWN = 5;
    //WB--上
    public static final int WB_UP = 6;
    //WB--下
    public static final int WB_DOWN = 7;

    public int value;

    public SetPhotoParamEvent(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Each pair's labels follow the constant comments. Anything outside 0 to 7 is formatted
        // with %d, so 8 yields the undefined text followed by 8.
        switch (value) {
            case ACTIVATE_PREV:
                return "设置拍摄参数：激活--上一挡";
            case ACTIVATE_NEXT:
                return "设置拍摄参数：激活--下";
            case ISO_UP:
                return "设置拍摄参数：ISO--上";
            case ISO_DOWN:
                return "设置拍摄参数：ISO--下";
            case QUICK_UP:
                return "设置拍摄参数：快门--上";
            case QUICK_DOWN:
                return "设置拍摄参数：快门--下";
            case WB_UP:
                return "设置拍摄参数：WB--上";
            case WB_DOWN:
                return "设置拍摄参数：WB--下";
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
