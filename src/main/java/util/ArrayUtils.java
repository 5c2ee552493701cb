package util;

/** Byte arrays of the device messages: joining, slicing and hex text. */
public final class ArrayUtils {
    private static final int[] EMPTY_INTS = new int[0];
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ArrayUtils() {
    }

    /** The arrays one after the other; null arrays are skipped. */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                length += array.length;
            }
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    /** The first array followed by each of the others. */
    public static byte[] concat(byte[] first, byte[][] rest) {
        byte[][] all = new byte[rest.length + 1][];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return concat(all);
    }

    /** {@code length} bytes from {@code start}; throws when the source is shorter. */
    public static byte[] subArray(byte[] source, int start, int length) {
        byte[] result = new byte[length];
        System.arraycopy(source, start, result, 0, length);
        return result;
    }

    /** The bytes from {@code start} to the end. */
    public static byte[] subArray(byte[] source, int start) {
        return subArray(source, start, source.length - start);
    }

    /** A new empty byte array. */
    public static byte[] empty() {
        return new byte[0];
    }

    public static int[] emptyIntArray() {
        return EMPTY_INTS;
    }

    /** Upper-case hex pairs separated by spaces, e.g. "0A FF 10"; null gives "". */
    public static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3 - 1);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(HEX[(bytes[i] >> 4) & 0xF]).append(HEX[bytes[i] & 0xF]);
        }
        return sb.toString();
    }
}
