/*
 * Encrypted message whose single byte value lives in the FiveCommandFrame header's code field;
 * this class reads nothing from the ZeroPayload body.
 */
package app.message;

import protocol.FiveCommandFrame;
import protocol.ZeroPayload;

public class ByteMessage extends EncryptedMessage<FiveCommandFrame, ZeroPayload> {

    public byte getValue() {
        return getHeader().getCode();
    }

    public void setValue(byte value) {
        getHeader().setCode(value);
    }

    public ByteMessage() {
        super(new FiveCommandFrame(), new ZeroPayload());
    }
}
