/*
 * Tests MapCodec's byte layout for a map from short ids to text, in both directions.
 */
package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** The CCS id-to-text map: two-byte id, UTF-8 text, 0 terminator. */
public class MapCodecTest {

    @Test
    public void writesAndReadsEntries() {
        Map<Short, String> entries = new LinkedHashMap<>();
        entries.put((short) 5, "ab");
        entries.put((short) 0x0102, "");
        byte[] bytes = MapCodec.toBytes(entries);
        // Id 5 is written high byte first as 0, 5, then "ab" and the terminator 0; id 0x0102 gives
        // 1, 2 and, with empty text, just the terminator.
        assertArrayEquals(new byte[]{0, 5, 'a', 'b', 0, 1, 2, 0}, bytes);
        assertEquals(entries, MapCodec.decode(bytes, 0));
    }

    @Test
    public void decodeStartsAtTheOffsetAndStopsAtACutEntry() {
        // Starting at offset 2 skips the first two bytes, so entry 7 with "x" is read; entry 8
        // with "y" has no terminator and is dropped.
        byte[] raw = {1, 0, 0, 7, 'x', 0, 0, 8, 'y'};
        Map<Short, String> entries = MapCodec.decode(raw, 2);
        assertEquals(1, entries.size());
        assertEquals("x", entries.get((short) 7));
    }

    @Test
    public void encodeTurnsNullIntoEmptyText() {
        // encode returns a pair whose second half is the text; null becomes empty text.
        assertEquals("", MapCodec.encode((short) 1, null).second);
    }
}
