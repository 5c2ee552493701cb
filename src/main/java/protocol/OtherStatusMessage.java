/*
 * Command 1 message: parsing reads a status byte, and encoding sends command byte 1 followed by
 * the text.
 */
package protocol;

import com.dorratec.protocol.message.bl.other.OtherStatus;

import byteutil.ByteUtils;

public class OtherStatusMessage extends CommandMessage {
    public OtherStatus status = OtherStatus.NONE_ERROR;
    public String text = "";

    @Override
    public void clear() {
        this.status = OtherStatus.NONE_ERROR;
        this.text = "";
    }

    public String getText() {
        return this.text;
    }

    public OtherStatus getStatus() {
        return this.status;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // Input shorter than two bytes or not starting with 1 is rejected; the text field is never
        // filled from input.
        if (bytes.length < 2 || bytes[0] != 1) {
            return false;
        }
        this.status = OtherStatus.from(bytes[1]);
        return true;
    }

    @Override
    public byte[] toBytes() {
        // String.getBytes() uses the platform default charset.
        return ByteUtils.concat(new byte[]{1}, new byte[][]{this.text.getBytes()});
    }
}
