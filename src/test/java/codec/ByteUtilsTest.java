/*
 * Pins the byte helpers that the frame codecs use. The boolean flag picks big-endian order (true)
 * or little-endian order (false), two-byte reads are unsigned, and mergeBytes joins nibbles with
 * the flag deciding their order. concat drops null arrays, subBytes takes an offset and a length,
 * and isBitSet counts bits from 0.
 */
package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Byte order and nibble rules of the frame codecs. */
public class ByteUtilsTest {

    @Test
    public void intToBytesAndBackInBothOrders() {
        assertArrayEquals(new byte[]{0x12, 0x34}, ByteUtils.intToBytes(0x1234, 2, true));
        assertArrayEquals(new byte[]{0x34, 0x12}, ByteUtils.intToBytes(0x1234, 2, false));
        assertEquals(0x1234, ByteUtils.bytesToInt((byte) 0x12, (byte) 0x34, true));
        assertEquals(0x1234, ByteUtils.bytesToInt((byte) 0x34, (byte) 0x12, false));
        // 0xFF, 0xFE gives 65534 rather than a negative value, so both bytes are read unsigned.
        assertEquals(0xFFFE, ByteUtils.bytesToInt((byte) 0xFF, (byte) 0xFE, true));
    }

    @Test
    public void mergeBytesSwapsNibblesWhenLittleEndian() {
        assertEquals((byte) 0x12, ByteUtils.mergeBytes((byte) 0x10, (byte) 0x02, true));
        assertEquals((byte) 0x21, ByteUtils.mergeBytes((byte) 0x10, (byte) 0x02, false));
    }

    @Test
    public void bitJoinRebuildsTheFramePacketValue() {
        int v = 0x1234;
        // high keeps bits 12-15 of v and middle keeps bits 8-11: for 0x1234 that gives high 0x10,
        // middle 0x02 and low 0x34, and join must rebuild 0x1234.
        byte high = (byte) (v >>> 8 & 0xf0);
        byte middle = (byte) (v >>> 8 & 0x0f);
        assertEquals(v, BitUtils.join(high & 0xff, middle & 0xff, v & 0xff));
    }

    @Test
    public void concatSkipsNullAndSubBytesCuts() {
        byte[] all = ByteUtils.concat(new byte[]{1}, null, new byte[]{2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, all);
        // Offset 1 with length 2 takes the last two bytes.
        assertArrayEquals(new byte[]{2, 3}, ByteUtils.subBytes(all, 1, 2));
    }

    @Test
    public void bitTests() {
        // 0x101 has bits 0 and 8 set, so bit 4 is clear.
        assertTrue(ByteUtils.isBitSet(0x101, 8));
        assertFalse(ByteUtils.isBitSet(0x101, 4));
    }
}
