package gimbal;

/**
 * The gimbal's attitude in degrees: yaw, roll and pitch, as read from the angle registers, and a
 * state code. An angle of 65535 is the register's "no value" and is never sent as a target.
 */
public final class Attitude {
    public static final float NO_ANGLE = 65535.0F;

    private final float yaw;
    private final float roll;
    private final float pitch;
    private final int state;

    public Attitude(float yaw, float roll, float pitch, int state) {
        this.yaw = yaw;
        this.roll = roll;
        this.pitch = pitch;
        this.state = state;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }

    public float getPitch() {
        return pitch;
    }

    public int getState() {
        return state;
    }

    /** False for the "no value" angle and for NaN/infinite values. */
    public static boolean isValidAngle(float angle) {
        return angle != NO_ANGLE && !Float.isNaN(angle) && !Float.isInfinite(angle);
    }

    @Override
    public String toString() {
        return "Attitude{yaw=" + yaw + ", roll=" + roll + ", pitch=" + pitch + ", state=" + state + '}';
    }
}
