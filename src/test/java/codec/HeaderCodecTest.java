/*
 * Checks the one-byte command header: the device code occupies bits 5-7 and the command type bits
 * 0-4. decode returns both values as a two-byte array, and the boolean flag swaps their order
 * within it.
 */
package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import org.junit.Test;

/** The header byte packs the device code (bits 5-7) and the command type (bits 0-4). */
public class HeaderCodecTest {

    @Test
    public void encodeThenDecodeGivesTypeAndDevice() {
        byte header = HeaderCodec.encode(0x0b, WifiDevice.CARENA3, false);
        // CARENA3 sits at 0x20 in the device bits, so type 0x0b gives 0x20 | 0x0b = 0x2b.
        assertEquals((byte) 0x2b, header);
        assertArrayEquals(new byte[]{0x0b, 0x20}, HeaderCodec.decode(header, false));
        assertEquals(WifiDevice.CARENA3, WifiDevice.toDevice(HeaderCodec.decode(header, false)[1]));
    }

    @Test
    public void deviceFirstSwapsTheSlots() {
        byte header = HeaderCodec.encodeHeader(0x07, WifiDevice.CARENA3, true);
        // With the flag true, the device comes first in the decoded array.
        assertArrayEquals(new byte[]{0x20, 0x07}, HeaderCodec.decodeHeader(header, true));
    }

    @Test
    public void unknownDeviceEncodesAsZeroAndDecodesAsEvo2() {
        byte header = HeaderCodec.encode(0x03, WifiDevice.UN_KNOW, false);
        assertEquals((byte) 0x03, header);
        // A zero device field decodes to EVO2, so UN_KNOW does not survive a round trip.
        assertEquals(WifiDevice.EVO2, WifiDevice.toDevice(HeaderCodec.decode(header, false)[1]));
    }

    @Test
    public void typeIsCutToFiveBits() {
        // 0x21 loses bit 5 to the five-bit mask, leaving 0x01, and a null device adds nothing.
        assertEquals((byte) 0x01, HeaderCodec.encode(0x21, null, false));
    }
}
