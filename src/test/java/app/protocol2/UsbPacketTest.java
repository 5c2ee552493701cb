/*
 * Round-trips UsbPacket: a little-endian packet is encoded, compared byte for byte with an
 * expected array, and parsed back field by field; a four-byte input is too short to parse. Runs as
 * a plain JUnit test, without Robolectric.
 */
package app.protocol2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;

import org.junit.Test;

/** The camera link's packet: header, length, checksum and a value of 1, 2 or 4 bytes. */
public class UsbPacketTest {

    @Test
    public void encodedPacketParsesBack() {
        UsbPacket packet = new UsbPacket();
        packet.setBigEndian(false);
        packet.packetFlag = true;
        packet.dataType = DataType.MEDIA;
        packet.lenType = LenType.BIT_4;
        packet.length = 10;
        packet.checksum = 0x1234;
        packet.value = -5;

        // The ten bytes are the header as 17 and 0, then length 10 and checksum 0x1234 as two
        // low-byte-first bytes each, then -5 as four two's-complement bytes, FB FF FF FF.
        byte[] bytes = packet.encode();
        // flag 1, media 0 << 1, 4-byte value 2 << 3 = 17, little endian
        assertArrayEquals(new byte[]{17, 0, 10, 0, 0x34, 0x12, -5, -1, -1, -1}, bytes);

        UsbPacket parsed = new UsbPacket();
        parsed.setBigEndian(false);
        assertTrue(parsed.parseFrom(bytes));
        assertTrue(parsed.isPacketFlag());
        assertEquals(DataType.MEDIA, parsed.dataType);
        assertEquals(LenType.BIT_4, parsed.lenType);
        assertEquals(10, parsed.getLength5());
        assertEquals(0x1234, parsed.getChecksum());
        assertEquals(-5, parsed.value);
    }

    @Test
    public void truncatedPacketFails() {
        UsbPacket parsed = new UsbPacket();
        // Four bytes cover only the header and the length, so parseFrom returns false.
        assertFalse(parsed.parseFrom(new byte[]{17, 0, 10, 0}));
    }
}
