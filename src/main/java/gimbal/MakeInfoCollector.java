package gimbal;

import java.util.Locale;

/**
 * Builds the gimbal's production serial (make info) from the four MAKE_INFO registers, read in
 * order A to D: each 16-bit value gives four upper-case hex digits, so the serial has 16
 * characters. For example 0x12AB, 0x0001, 0xFFFF, 0x0000 give "12AB0001FFFF0000".
 */
public final class MakeInfoCollector {
    private final StringBuilder builder = new StringBuilder();

    public void append(Register register) {
        builder.append(String.format(Locale.US, "%04X", register.value() & 0xFFFF));
    }

    public String build() {
        return builder.toString();
    }
}
