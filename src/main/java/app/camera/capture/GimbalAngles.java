/*
 * Plain value object for one gimbal pose: pitch, roll and yaw angles, plus lock flags for the
 * pitch and yaw axes only. SportAdapter reads it to render angle rows.
 */
package app.camera.capture;

public class GimbalAngles {
    public float pitch;//俯仰角
    public float roll;//翻滚角
    public float yaw;//偏航角
    public boolean pitchLock;//俯仰轴方向锁定
    public boolean yawLock;//偏航轴方向锁定

    public float getPitch() {
        return this.pitch;
    }

    public float getRoll() {
        return this.roll;
    }

    public float getYaw() {
        return this.yaw;
    }

    public boolean isPitchLock() {
        return this.pitchLock;
    }

    public boolean isYawLock() {
        return this.yawLock;
    }

    /**
     * Each setter returns this so that calls chain, e.g. new
     * GimbalAngles().setPitch(10f).setYaw(-5f) builds a pose in one expression.
     */
    public GimbalAngles setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public GimbalAngles setPitchLock(boolean pitchLock) {
        this.pitchLock = pitchLock;
        return this;
    }

    public GimbalAngles setRoll(float roll) {
        this.roll = roll;
        return this;
    }

    public GimbalAngles setYaw(float yaw) {
        this.yaw = yaw;
        return this;
    }

    public GimbalAngles setYawLock(boolean yawLock) {
        this.yawLock = yawLock;
        return this;
    }
}
