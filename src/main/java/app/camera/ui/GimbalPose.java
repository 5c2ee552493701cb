/*
 * Holds a gimbal's pitch, roll and yaw angles plus lock flags for pitch and yaw. Every setter
 * returns the same object so calls can be chained, for example new
 * GimbalPose().setPitch(10f).setYawLock(true).
 */
package app.camera.ui;

/**
 * Gimbal pose data model.
 */
public class GimbalPose {
    /**
     * Angles have no unit or range check, and the pose list shows them as given, followed by a
     * degree sign.
     */
    public float pitch;
    /**
     * Only pitch and yaw have a lock flag, so roll has no locked state.
     */
    public float roll;
    public float yaw;

    /**
     * Whether or not the pitch axis is locked.
     */
    public boolean pitchLock;

    /**
     * Whether or not the yaw axis is locked.
     */
    public boolean yawLock;

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getYaw() {
        return yaw;
    }

    public boolean isPitchLock() {
        return pitchLock;
    }

    public boolean isYawLock() {
        return yawLock;
    }

    public GimbalPose setPitch(float pitchAngle) {
        this.pitch = pitchAngle;
        return this;
    }

    public GimbalPose setPitchLock(boolean pitchLock) {
        this.pitchLock = pitchLock;
        return this;
    }

    public GimbalPose setRoll(float rollAngle) {
        this.roll = rollAngle;
        return this;
    }

    public GimbalPose setYaw(float yawAngel) {
        this.yaw = yawAngel;
        return this;
    }

    public GimbalPose setYawLock(boolean yawLock) {
        this.yawLock = yawLock;
        return this;
    }
}
