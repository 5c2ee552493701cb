/*
 * Sends message type 0x01 followed by a text. It reads back a message of the same type whose
 * second byte is turned into an OtherStatus; the text is never parsed from input.
 */
package protocol;

import com.dorratec.protocol.message.bl.other.OtherStatus;
import util.ArrayUtils;

public class TextStatusPayload extends AbstractPayload {

    private OtherStatus status;
    private String text;

    public TextStatusPayload() {
        status = OtherStatus.NONE_ERROR;
        text = "";
    }

    @Override
    public byte[] toBytes() {
        byte[] msgType = new byte[]{(byte) 0x01};
        // String.getBytes() with no argument uses the platform default charset, so the byte count
        // can differ from the character count.
        return ArrayUtils.concat(msgType, text.getBytes());
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        // Input without the 0x01 type byte and a status byte returns false and leaves the status
        // unchanged.
        if (realData.length >= 2 && realData[0] == (byte) 0x01) {
            status = OtherStatus.from(realData[1]);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        status = OtherStatus.NONE_ERROR;
        text = "";
    }

    public String getText() {
        return text;
    }

    public OtherStatus getStatus() {
        return status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
