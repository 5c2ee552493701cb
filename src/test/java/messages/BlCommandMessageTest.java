/*
 * Round-trips command frames through toBytes and parseFrom and checks how replies are matched.
 * Each message writes a frame holding sequence, command byte and body; matches and parseFrom
 * accept a frame only when its mark, command and, for matching, sequence fit the receiving
 * message. WrappedLegacyMessage carries a register message as its payload, and ActiveInfoMessage
 * decrypts its body with a decryptor it is given before parsing.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.hw.HWAes;
import com.dorratec.protocol.message.bl.active.ActiveState;
import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileType;

import org.junit.Test;

/** Command frames: sequence, command byte and body; a reply matches by command and sequence. */
public class BlCommandMessageTest {

    @Test
    public void aCommandRoundTripsAndMatchesOnlyItsReply() {
        FileTransferMessage request = new FileTransferMessage();
        request.setSequence(9);
        request.setDirection(Direction.RECV);
        request.setIndex(-1);
        request.setFileType(FileType.MODULES);
        request.setData("abc");
        // The frame holds sequence 9, direction RECV, index -1, file type MODULES and data "abc".
        byte[] frame = request.toBytes();

        // The request matches its own frame because command and sequence agree.
        assertTrue(request.matches(frame));
        FileTransferMessage reply = new FileTransferMessage();
        assertTrue(reply.parseFrom(frame));
        // The index comes back as -1, so its sign survives the round trip.
        assertEquals(-1, reply.getIndex());
        assertEquals(FileType.MODULES, reply.getFileType());
        assertEquals("abc", reply.getData());

        FileTransferMessage other = new FileTransferMessage();
        other.setSequence(10);
        // Same command but sequence 10, so the frame is not this message's reply.
        assertFalse(other.matches(frame));
        // Messages of other kinds reject the frame, because the command or the frame mark differs.
        assertFalse(new FileNameMessage().parseFrom(frame));
        assertFalse(new RegisterMessage().parseFrom(frame));
    }

    @Test
    public void aWrappedReplyIsReadIntoItsPayload() {
        RegisterMessage inner = new RegisterMessage();
        inner.setCode(0x61);
        inner.setValue(170);
        WrappedLegacyMessage<RegisterMessage> wrapped = new WrappedLegacyMessage<>();
        wrapped.setPayload(inner);
        byte[] frame = wrapped.toBytes();

        RegisterMessage read = new RegisterMessage();
        WrappedLegacyMessage<RegisterMessage> reply = new WrappedLegacyMessage<>();
        // parseFrom fills the payload object set beforehand, so an empty RegisterMessage is
        // supplied first and holds the value afterwards.
        reply.setPayload(read);
        assertTrue(reply.parseFrom(frame));
        assertEquals(170, reply.getPayload().getValue());
    }

    @Test
    public void activeInfoIsReadOnlyWithTheRightKey() {
        byte[] key = "0123456789abcdef".getBytes();
        // The plain body is one byte of state code, two two-byte fields for 2024 and 60, then two
        // more bytes.
        byte[] body = new BlCommandMessage.Writer().u8(ActiveState.ACTIVATED.code).u16(2024).u16(60).bytes(new byte[]{1, 2}).toByteArray();
        byte[] encrypted = HWAes.encrypt(key, body);
        // The payload is two header bytes, the first left 0 and the second the command, followed
        // by the ciphertext, then it is wrapped in a command frame.
        byte[] payload = new byte[encrypted.length + 2];
        payload[1] = (byte) ActiveInfoMessage.COMMAND;
        System.arraycopy(encrypted, 0, payload, 2, encrypted.length);
        byte[] frame = Frames.wrap(Frames.MARK_COMMAND, payload);

        ActiveInfoMessage right = new ActiveInfoMessage();
        // The decryptor runs on the body during parsing, so state, year and day of year can be
        // read only after decryption.
        right.setDecryptor(data -> HWAes.decrypt(key, data));
        assertTrue(right.parseFrom(frame));
        assertEquals(ActiveState.ACTIVATED, right.getState());
        assertEquals(2024, right.getYear());
        assertEquals(60, right.getDayOfYear());

        ActiveInfoMessage wrong = new ActiveInfoMessage();
        wrong.setDecryptor(data -> HWAes.decrypt("fedcba9876543210".getBytes(), data));
        // The other key gives a body that does not parse, so parseFrom returns false.
        assertFalse(wrong.parseFrom(frame));
    }
}
