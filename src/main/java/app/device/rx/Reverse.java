package app.device.rx;

/**
 * Three direction flags, one each for pitch, roll and yaw, which toBits packs into an int as bit
 * 0, bit 1 and bit 2 and fromBits unpacks again.
 */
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

    public Reverse(int i) {
    }

    public boolean isPitch() {
        return this.pitch;
    }

    public void setPitch(boolean pitch) {
        this.pitch = pitch;
    }

    public boolean isRoll() {
        return this.roll;
    }

    public void setRoll(boolean roll) {
        this.roll = roll;
    }

    public boolean isYaw() {
        return this.yaw;
    }

    public void setYaw(boolean yaw) {
        this.yaw = yaw;
    }

    public void copyFrom(Reverse reverse) {
        setPitch(reverse.pitch);
        setRoll(reverse.roll);
        setYaw(reverse.yaw);
    }

    @Override
    public String toString() {
        return new StringBuilder("Reverse{pitch=").append(this.pitch).append(", roll=").append(this.roll).append(", yaw=").append(this.yaw).append('}').toString();
    }

    public static boolean isBitSet(int value, int bit) {
        // True only when that single bit is set; for value 5 and bit 2, 5 & 4 gives 4, which
        // equals 4.
        return (value & (1 << bit)) == (1 << bit);
    }

    /**
     * Bits above bit 2 are dropped: fromBits(13) sets pitch and yaw, and toBits of that result
     * gives 5.
     */
    public static Reverse fromBits(int bits) {
        Reverse reverse = new Reverse(0);
        reverse.pitch = isBitSet(bits, 0);
        reverse.roll = isBitSet(bits, 1);
        reverse.yaw = isBitSet(bits, 2);
        return reverse;
    }

    public static int toBits(Reverse reverse) {
        // With pitch and roll set and yaw clear, the result is 1 | 2 = 3.
        int bits = reverse.pitch ? 1 : 0;
        if (reverse.roll) {
            bits |= 2;
        }
        return reverse.yaw ? bits | 4 : bits;
    }
}
