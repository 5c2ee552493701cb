package numbers;

import gimbal.Register;

/** Reading register values. */
public final class RegisterValues {
    private RegisterValues() {
    }

    /** The 16-bit register value as a signed number: 65535 is -1. */
    public static int toSigned(Register register) {
        return (short) register.value();
    }
}
