/*
 * Pins down PacketUtil's check values and ByteUtils' number packing using fixed inputs and
 * expected bytes.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Check values and numbers in the bytes of device messages. */
public class PacketUtilTest {

    @Test
    public void crcIsCcittWithStart0xFfff() {
        // 0x29B1 is the expected CCITT value for the ASCII digits 1 to 9. An empty input leaves
        // the start value 0xFFFF unchanged.
        assertEquals(0x29B1, PacketUtil.crc("123456789".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(0xFFFF, PacketUtil.crc(new byte[0]));
    }

    @Test
    public void appendedCrcFollowsTheByteOrder() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        byte[] big = PacketUtil.appendCrc(data, true);
        byte[] little = PacketUtil.appendCrc(data, false);
        // The 16-bit value is appended after the 9 data bytes at indices 9 and 10: high byte first
        // when the flag is true, low byte first when it is false.
        assertEquals((byte) 0x29, big[9]);
        assertEquals((byte) 0xB1, big[10]);
        assertEquals((byte) 0xB1, little[9]);
        assertEquals((byte) 0x29, little[10]);
    }

    @Test
    public void checksumIsASixteenBitSum() {
        // The sum is kept to 16 bits, not cut to a byte: 0xFF plus 0xFF gives 0x1FE.
        assertEquals(0x1FE, PacketUtil.checksum(new byte[]{(byte) 0xFF, (byte) 0xFF}));
    }

    @Test
    public void numbersGoIntoBytesAndBack() {
        assertArrayEquals(new byte[]{0x12, 0x34}, ByteUtils.toBytes((short) 0x1234, true));
        assertArrayEquals(new byte[]{0x78, 0x56, 0x34, 0x12}, ByteUtils.intToBytes(0x12345678, false));
        // 0xFFFE read as signed is -2, while readUnsignedShort returns 65534. The flag picks which
        // argument is the high byte: true takes (0xFF, 0xFE), false takes (0xFE, 0xFF).
        assertEquals((short) -2, ByteUtils.toShort((byte) 0xFF, (byte) 0xFE, true));
        assertEquals(0xFFFE, ByteUtils.readUnsignedShort((byte) 0xFE, (byte) 0xFF, false));
        assertEquals(0x12345678, ByteUtils.bytesToInt((byte) 0x78, (byte) 0x56, (byte) 0x34, (byte) 0x12, false));
        // With the flag false, the 1 from 0x10 lands in the low nibble and the 2 from 0x02 in the
        // high nibble.
        assertEquals((byte) 0x21, ByteUtils.pack((byte) 0x10, (byte) 0x02, false));
    }
}
