package app.device.rx;

/**
 * Mutable settings holder: for each of pitch, roll and yaw it stores a follow max rate, a control
 * max rate, a smoothness and a deadband, plus one Reverse holding the axis direction flags. Both
 * constructors leave every number at zero and reverse at null, so callers must set reverse before
 * they read its flags.
 */
public class PtzScene {
    public int pitchControlMaxRate;
    /**
     * Deadbands are floats; every other per-axis setting is an int.
     */
    public float pitchDeadband;
    public int pitchFollowMaxRate;
    public int pitchSmoothness;
    /**
     * Stays null until setReverse is called; in that case toString prints reverse=null.
     */
    public Reverse reverse;
    public int rollControlMaxRate;
    public float rollDeadband;
    public int rollFollowMaxRate;
    public int rollSmoothness;
    public int yawControlMaxRate;
    public float yawDeadband;
    public int yawFollowMaxRate;
    public int yawSmoothness;

    public PtzScene() {
    }

    /**
     * The int argument is ignored; this builds the same all-zero scene as the no-argument
     * constructor.
     */
    public PtzScene(int i) {
    }

    /**
     * None of the getters or setters below checks a range; any int or float, including a negative
     * one, is stored exactly as given.
     */
    public int getPitchControlMaxRate() {
        return this.pitchControlMaxRate;
    }

    public void setPitchControlMaxRate(int pitchControlMaxRate) {
        this.pitchControlMaxRate = pitchControlMaxRate;
    }

    public float getPitchDeadband() {
        return this.pitchDeadband;
    }

    public void setPitchDeadband(float pitchDeadband) {
        this.pitchDeadband = pitchDeadband;
    }

    public int getPitchFollowMaxRate() {
        return this.pitchFollowMaxRate;
    }

    public void setPitchFollowMaxRate(int pitchFollowMaxRate) {
        this.pitchFollowMaxRate = pitchFollowMaxRate;
    }

    public int getPitchSmoothness() {
        return this.pitchSmoothness;
    }

    public void setPitchSmoothness(int pitchSmoothness) {
        this.pitchSmoothness = pitchSmoothness;
    }

    public Reverse getReverse() {
        return this.reverse;
    }

    /**
     * Stores the given object itself, so later changes to that Reverse show in this scene;
     * Reverse.copyFrom instead copies flags into an existing object.
     */
    public void setReverse(Reverse reverse) {
        this.reverse = reverse;
    }

    public int getRollControlMaxRate() {
        return this.rollControlMaxRate;
    }

    public void setRollControlMaxRate(int rollControlMaxRate) {
        this.rollControlMaxRate = rollControlMaxRate;
    }

    public float getRollDeadband() {
        return this.rollDeadband;
    }

    public void setRollDeadband(float rollDeadband) {
        this.rollDeadband = rollDeadband;
    }

    public int getRollFollowMaxRate() {
        return this.rollFollowMaxRate;
    }

    public void setRollFollowMaxRate(int rollFollowMaxRate) {
        this.rollFollowMaxRate = rollFollowMaxRate;
    }

    public int getRollSmoothness() {
        return this.rollSmoothness;
    }

    public void setRollSmoothness(int rollSmoothness) {
        this.rollSmoothness = rollSmoothness;
    }

    public int getYawControlMaxRate() {
        return this.yawControlMaxRate;
    }

    public void setYawControlMaxRate(int yawControlMaxRate) {
        this.yawControlMaxRate = yawControlMaxRate;
    }

    public float getYawDeadband() {
        return this.yawDeadband;
    }

    public void setYawDeadband(float yawDeadband) {
        this.yawDeadband = yawDeadband;
    }

    public int getYawFollowMaxRate() {
        return this.yawFollowMaxRate;
    }

    public void setYawFollowMaxRate(int yawFollowMaxRate) {
        this.yawFollowMaxRate = yawFollowMaxRate;
    }

    public int getYawSmoothness() {
        return this.yawSmoothness;
    }

    public void setYawSmoothness(int yawSmoothness) {
        this.yawSmoothness = yawSmoothness;
    }

    @Override
    public String toString() {
        // Lists fields grouped by kind of setting rather than by axis: follow rates, control
        // rates, smoothness, deadbands, then reverse, which is printed with its own toString.
        return "PtzScene{pitchFollowMaxRate=" + this.pitchFollowMaxRate + ", rollFollowMaxRate=" + this.rollFollowMaxRate + ", yawFollowMaxRate=" + this.yawFollowMaxRate + ", pitchControlMaxRate=" + this.pitchControlMaxRate + ", rollControlMaxRate=" + this.rollControlMaxRate + ", yawControlMaxRate=" + this.yawControlMaxRate + ", pitchSmoothness=" + this.pitchSmoothness + ", rollSmoothness=" + this.rollSmoothness + ", yawSmoothness=" + this.yawSmoothness + ", pitchDeadband=" + this.pitchDeadband + ", rollDeadband=" + this.rollDeadband + ", yawDeadband=" + this.yawDeadband + ", reverse=" + this.reverse + '}';
    }
}
