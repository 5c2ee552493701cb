package com.dorratec.protocol.constants;

/** The speed at which the joystick turns the gimbal. */
public enum JoystickSpeed {
    SLOW(0),
    MEDIUM(1),
    FAST(2);

    public final int code;

    JoystickSpeed(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Unknown codes count as MEDIUM. */
    public static JoystickSpeed valueOf(int code) {
        for (JoystickSpeed speed : values()) {
            if (speed.code == code) {
                return speed;
            }
        }
        return MEDIUM;
    }
}
