/*
 * Mutable gimbal orientation made of pitch, yaw and roll angles. It has lock flags for pitch and
 * yaw only; roll has none. Every setter returns this so calls chain, as in new
 * GimbalPose().setPitch(10f).setYawLock(true).
 */
package capturemenu;

public class GimbalPose {

    public float pitch,yaw,roll;

    public boolean pitchLocked,yawLocked;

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
        return pitchLocked;
    }

    public boolean isYawLock() {
        return yawLocked;
    }

    public GimbalPose setPitch(float pitchAngle) {
        pitch = pitchAngle;
        return this;
    }

    public GimbalPose setPitchLock(boolean pitchLock) {
        pitchLocked = pitchLock;
        return this;
    }

    public GimbalPose setRoll(float rollAngle) {
        roll = rollAngle;
        return this;
    }

    public GimbalPose setYaw(float yawAngel) {
        yaw = yawAngel;
        return this;
    }

    public GimbalPose setYawLock(boolean yawLock) {
        yawLocked = yawLock;
        return this;
    }
}
