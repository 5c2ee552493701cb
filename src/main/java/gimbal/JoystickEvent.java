package gimbal;

/**
 * A joystick/dial event the gimbal reports: type 1 zoom position, 2 zoom level, 3 pan/tilt/roll
 * progress, others as the device defines. value carries types 1 and 2.
 */
public final class JoystickEvent {
    private final int type;
    private final int value;
    private final int pan;
    private final int tilt;
    private final int roll;

    public JoystickEvent(int type, int value, int pan, int tilt, int roll) {
        this.type = type;
        this.value = value;
        this.pan = pan;
        this.tilt = tilt;
        this.roll = roll;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getPan() {
        return pan;
    }

    public int getTilt() {
        return tilt;
    }

    public int getRoll() {
        return roll;
    }
}
