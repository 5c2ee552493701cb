/*
 * Groups per-axis values for pitch, roll and yaw, each with a follow max rate, a control max rate,
 * a smoothness and a deadband, plus a Reverse flag set. All of them are plain mutable fields with
 * matching getters and setters and a toString that lists them.
 */
package app.control;

public class PtzScene {
	/**
	 * Like every field here this one is public, so direct writes bypass the setters, and none of
	 * the setters check ranges either.
	 */
	public int pitchControlMaxRate;
	public float pitchDeadband;
	public int pitchFollowMaxRate;
	public int pitchSmoothness;
	/**
	 * Stays null until set, because the constructor never assigns it. getReverse returns that
	 * null, and toString prints it as "null".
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

	/**
	 * Leaves every int and float field at 0 and reverse at null, so callers fill in values through
	 * the setters or the fields.
	 */
	public PtzScene() {
	}

	public int getPitchControlMaxRate() {
		return this.pitchControlMaxRate;
	}

	public float getPitchDeadband() {
		return this.pitchDeadband;
	}

	public int getPitchFollowMaxRate() {
		return this.pitchFollowMaxRate;
	}

	public int getPitchSmoothness() {
		return this.pitchSmoothness;
	}

	/**
	 * Returns the stored Reverse object itself, so changing it through the returned reference also
	 * changes this scene.
	 */
	public Reverse getReverse() {
		return this.reverse;
	}

	public int getRollControlMaxRate() {
		return this.rollControlMaxRate;
	}

	public float getRollDeadband() {
		return this.rollDeadband;
	}

	public int getRollFollowMaxRate() {
		return this.rollFollowMaxRate;
	}

	public int getRollSmoothness() {
		return this.rollSmoothness;
	}

	public int getYawControlMaxRate() {
		return this.yawControlMaxRate;
	}

	public float getYawDeadband() {
		return this.yawDeadband;
	}

	public int getYawFollowMaxRate() {
		return this.yawFollowMaxRate;
	}

	public int getYawSmoothness() {
		return this.yawSmoothness;
	}

	public void setPitchControlMaxRate(int value) {
		this.pitchControlMaxRate = value;
	}

	public void setPitchDeadband(float value) {
		this.pitchDeadband = value;
	}

	public void setPitchFollowMaxRate(int value) {
		this.pitchFollowMaxRate = value;
	}

	public void setPitchSmoothness(int value) {
		this.pitchSmoothness = value;
	}

	/**
	 * Stores the reference as given, so later changes to the passed Reverse show up in this scene.
	 */
	public void setReverse(Reverse reverse) {
		this.reverse = reverse;
	}

	public void setRollControlMaxRate(int value) {
		this.rollControlMaxRate = value;
	}

	public void setRollDeadband(float value) {
		this.rollDeadband = value;
	}

	public void setRollFollowMaxRate(int value) {
		this.rollFollowMaxRate = value;
	}

	public void setRollSmoothness(int value) {
		this.rollSmoothness = value;
	}

	public void setYawControlMaxRate(int value) {
		this.yawControlMaxRate = value;
	}

	public void setYawDeadband(float value) {
		this.yawDeadband = value;
	}

	public void setYawFollowMaxRate(int value) {
		this.yawFollowMaxRate = value;
	}

	public void setYawSmoothness(int value) {
		this.yawSmoothness = value;
	}

	/**
	 * Prints the follow rates, control rates, smoothness and deadbands, each group in pitch, roll,
	 * yaw order, and ends with reverse's own toString.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("PtzScene{pitchFollowMaxRate=");
		sb.append(this.pitchFollowMaxRate);
		sb.append(", rollFollowMaxRate=");
		sb.append(this.rollFollowMaxRate);
		sb.append(", yawFollowMaxRate=");
		sb.append(this.yawFollowMaxRate);
		sb.append(", pitchControlMaxRate=");
		sb.append(this.pitchControlMaxRate);
		sb.append(", rollControlMaxRate=");
		sb.append(this.rollControlMaxRate);
		sb.append(", yawControlMaxRate=");
		sb.append(this.yawControlMaxRate);
		sb.append(", pitchSmoothness=");
		sb.append(this.pitchSmoothness);
		sb.append(", rollSmoothness=");
		sb.append(this.rollSmoothness);
		sb.append(", yawSmoothness=");
		sb.append(this.yawSmoothness);
		sb.append(", pitchDeadband=");
		sb.append(this.pitchDeadband);
		sb.append(", rollDeadband=");
		sb.append(this.rollDeadband);
		sb.append(", yawDeadband=");
		sb.append(this.yawDeadband);
		sb.append(", reverse=");
		sb.append(this.reverse);
		sb.append('}');
		return sb.toString();
	}
}
