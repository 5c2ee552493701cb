package gimbal;

/**
 * Which joystick axes the gimbal inverts: bit 0 the left/right axis, bit 1 the up/down axis.
 */
public enum RockerDirection {
    NONE(0),
    LEFT_RIGHT(1),
    UP_DOWN(2),
    UP_DOWN_LEFT_RIGHT(3);

    public final int value;

    RockerDirection(int value) {
        this.value = value;
    }

    /** Only the two low bits count. */
    public static RockerDirection from(int value) {
        int bits = value & 0x03;
        for (RockerDirection direction : values()) {
            if (direction.value == bits) {
                return direction;
            }
        }
        return NONE;
    }

    public static int to(RockerDirection direction) {
        return direction.value;
    }
}
