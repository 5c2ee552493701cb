/*
 * Tests register frames: a two-byte start mark, a length byte, a payload of two-byte code and
 * two-byte value, then a CRC-16 over length and payload. It also checks that sequenced
 * BlRegisterMessage frames keep their sequence and are not read as plain register frames.
 */
package messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Register frames: start mark, length, payload, CRC-16 over length and payload. */
public class RegisterMessageTest {

    @Test
    public void crcIsCcittFalse() {
        byte[] check = "123456789".getBytes();
        // 0x29B1 is the standard check value of CRC-16/CCITT-FALSE for the ASCII text "123456789".
        assertEquals(0x29B1, Frames.crc16(check, 0, check.length));
    }

    @Test
    public void registerFrameEncodesAndDecodes() {
        RegisterMessage request = new RegisterMessage();
        request.setCode(0x0102);
        request.setValue(0xA55A);
        byte[] frame = request.toBytes();
        // 2 mark bytes, 1 length byte, 4 payload bytes and 2 CRC bytes give 9.
        assertEquals(9, frame.length);
        // Code 0x0102 and value 0xA55A are written high byte first after the mark 0x24 0x3C and
        // length 4.
        assertArrayEquals(new byte[]{0x24, 0x3C, 4, 1, 2, (byte) 0xA5, 0x5A}, java.util.Arrays.copyOf(frame, 7));

        RegisterMessage reply = new RegisterMessage();
        assertTrue(reply.parseFrom(frame));
        assertEquals(0x0102, reply.getCode());
        assertEquals(0xA55A, reply.getValue());
    }

    @Test
    public void aDamagedFrameIsRejected() {
        RegisterMessage request = new RegisterMessage();
        request.setCode(7);
        request.setValue(1);
        byte[] frame = request.toBytes();
        // Flipping one bit in the value's high byte leaves the stored CRC wrong, so parsing fails.
        frame[5] ^= 0x01;
        assertFalse(new RegisterMessage().parseFrom(frame));
        // Cut to 6 bytes, the frame is shorter than its length byte promises, and unwrap returns
        // null.
        assertNull(Frames.unwrap(Frames.MARK_REGISTER, java.util.Arrays.copyOf(frame, 6)));
    }

    @Test
    public void sequencedFramesKeepTheSequenceAndAreNotRegisterFrames() {
        BlRegisterMessage request = new BlRegisterMessage();
        request.setSequence(0x1FF);
        request.setCode(0x20);
        request.setValue(3);
        byte[] frame = request.toBytes();

        BlRegisterMessage reply = new BlRegisterMessage();
        assertTrue(reply.parseFrom(frame));
        // Sequence 0x1FF comes back as 0xFF, so only the low byte of the sequence is kept.
        assertEquals(0xFF, reply.getSequence());
        assertEquals(0x20, reply.getCode());
        assertEquals(3, reply.getValue());
        // The sequenced frame must not pass as a plain register frame.
        assertFalse(new RegisterMessage().parseFrom(frame));
    }
}
