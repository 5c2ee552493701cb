/*
 * Holds three per-axis reverse flags and converts them to and from a bit mask, with pitch in bit
 * 0, roll in bit 1 and yaw in bit 2.
 */
package app.control;


public class Reverse {
	public boolean pitch;
	public boolean roll;
	public boolean yaw;

	public Reverse() {
	}

	public Reverse(boolean pitch, boolean roll, boolean yaw) {
		this.pitch = pitch;
		this.roll = roll;
		this.yaw = yaw;
	}

	public static boolean isBitSet(int bits, int index) {
		// Compares the masked bits against the mask, so it works for every index from 0 to 31. For
		// example, bits 5 and index 2 give mask 4, and 4 & 5 is 4, so the result is true.
		return ((1 << index) & bits) == (1 << index);
	}

	/**
	 * Bits above 2 are ignored, so 13 (binary 1101) gives pitch true, roll false and yaw true.
	 */
	public static Reverse fromBits(int bits) {
		Reverse reverse = new Reverse();
		reverse.setPitch(isBitSet(bits, 0));
		reverse.setRoll(isBitSet(bits, 1));
		reverse.setYaw(isBitSet(bits, 2));
		return reverse;
	}

	/**
	 * Gives the inverse of fromBits for values 0 to 7, and a null argument throws
	 * NullPointerException.
	 */
	public static int toBits(Reverse reverse) {
		int bits = reverse.pitch ? 1 : 0;
		if (reverse.roll) {
			bits |= 2;
		}
		return reverse.yaw ? bits | 4 : bits;
	}

	public boolean isPitch() {
		return this.pitch;
	}

	public boolean isRoll() {
		return this.roll;
	}

	public boolean isYaw() {
		return this.yaw;
	}

	public void setPitch(boolean value) {
		this.pitch = value;
	}

	public void copyFrom(Reverse reverse) {
		setPitch(reverse.pitch);
		setRoll(reverse.roll);
		setYaw(reverse.yaw);
	}

	public void setRoll(boolean value) {
		this.roll = value;
	}

	public void setYaw(boolean value) {
		this.yaw = value;
	}

	public String toString() {
		return new StringBuilder("Reverse{pitch=").append(this.pitch).append(", roll=").append(this.roll).append(", yaw=").append(this.yaw).append('}').toString();
	}
}
