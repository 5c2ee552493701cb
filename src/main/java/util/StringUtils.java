package util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Text in the device messages (UTF-8, ended by NUL characters) and numbers as text. */
public final class StringUtils {
    private StringUtils() {
    }

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] stringToBytes(String text) {
        return toBytes(text);
    }

    /** {@code length} bytes from {@code offset} as UTF-8 text, without the NULs at its end. */
    public static String fromBytes(byte[] bytes, int offset, int length) {
        if (bytes == null || length <= 0) {
            return "";
        }
        int end = offset + length;
        while (end > offset && bytes[end - 1] == 0) {
            end--;
        }
        return new String(bytes, offset, end - offset, StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes, int offset, int length) {
        return fromBytes(bytes, offset, length);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The parts between separators, empty parts left out: ("a\0\0b", '\0') gives {"a", "b"}. */
    public static String[] split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        if (text != null) {
            int start = 0;
            for (int i = 0; i <= text.length(); i++) {
                if (i == text.length() || text.charAt(i) == separator) {
                    if (i > start) {
                        parts.add(text.substring(start, i));
                    }
                    start = i + 1;
                }
            }
        }
        return parts.toArray(new String[0]);
    }

    /** The number without trailing zeros: 1.50 gives "1.5", 2.0 gives "2". */
    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }
}
