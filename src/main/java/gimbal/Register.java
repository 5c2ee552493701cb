package gimbal;

/**
 * One register of the gimbal's register protocol: an address (InteractCode) and a 16-bit value.
 * A read is sent with value 0 and answered with the register's value; a write carries the value.
 */
public final class Register {
    private final int code;
    private final int value;

    public Register(int code, int value) {
        this.code = code;
        this.value = value;
    }

    public int code() {
        return code;
    }

    public int value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Register)) {
            return false;
        }
        Register that = (Register) o;
        return code == that.code && value == that.value;
    }

    @Override
    public int hashCode() {
        return 31 * code + value;
    }

    @Override
    public String toString() {
        return "Register{code=0x" + Integer.toHexString(code) + ", value=" + value + '}';
    }
}
