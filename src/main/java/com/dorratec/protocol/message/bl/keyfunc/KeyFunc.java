package com.dorratec.protocol.message.bl.keyfunc;

/**
 * A function that a gimbal key (a key and click event) can be given. DEFAULT leaves the key on its
 * factory function; NONE disables it. GCUMOD_ switch the working mode (previous, next, or one
 * given mode). The value is one byte in the key-function frames.
 */
public enum KeyFunc {
    DEFAULT(0x00),
    NONE(0x01),
    GCUMOD_PRE(0x02),
    GCUMOD_NEXT(0x03),
    GCUMOD_PF(0x04),
    GCUMOD_L(0x05),
    GCUMOD_F(0x06),
    GCUMOD_POV(0x07),
    GCUMOD_GO(0x08),
    GCUMOD_V(0x09),
    SLEEP_AWAKE(0x0a),
    HVSWITCH(0x0b),
    SLEEP(0x0c),
    AWAKE(0x0d),
    APP_PHOTO_VIDEO(0x0e),
    APP_CUSTOM_MENU(0x0f);

    public final int value;

    KeyFunc(int value) {
        this.value = value;
    }

    /** Unknown values count as DEFAULT. */
    public static KeyFunc from(int value) {
        for (KeyFunc func : values()) {
            if (func.value == value) {
                return func;
            }
        }
        return DEFAULT;
    }
}
