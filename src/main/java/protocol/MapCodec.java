package protocol;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import codec.ValuePair;

/**
 * The id-to-text map of the CCS messages: each entry is a two-byte id (big-endian), the value as
 * UTF-8, then a 0 terminator. For example {0x00, 0x05, 'a', 'b', 0} is id 5 with "ab".
 */
public final class MapCodec {
    private MapCodec() {
    }

    /** A key and value ready to be written; a null value becomes "". */
    public static ValuePair<Short, String> encode(short key, String value) {
        return new ValuePair<>(key, value == null ? "" : value);
    }

    /** The entries from offset on, in order; an entry cut short ends the map. */
    public static Map<Short, String> decode(byte[] raw, int offset) {
        Map<Short, String> entries = new LinkedHashMap<>();
        int i = offset;
        while (i + 2 <= raw.length) {
            short key = (short) (((raw[i] & 0xff) << 8) | (raw[i + 1] & 0xff));
            int start = i + 2;
            int end = start;
            while (end < raw.length && raw[end] != 0) {
                end++;
            }
            if (end >= raw.length) {
                break;
            }
            entries.put(key, new String(raw, start, end - start, StandardCharsets.UTF_8));
            i = end + 1;
        }
        return entries;
    }

    /** The entries as written by decode's layout. */
    public static byte[] toBytes(Map<Short, String> entries) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (Map.Entry<Short, String> entry : entries.entrySet()) {
            out.write((entry.getKey() >>> 8) & 0xff);
            out.write(entry.getKey() & 0xff);
            byte[] value = (entry.getValue() == null ? "" : entry.getValue()).getBytes(StandardCharsets.UTF_8);
            out.write(value, 0, value.length);
            out.write(0);
        }
        return out.toByteArray();
    }
}
