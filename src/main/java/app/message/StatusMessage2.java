/*
 * Encrypted message with a OneCommandFrame header and an InfoPayload body. The header supplies a
 * code byte and a result code turned into a Status, and getBody2 converts the body to InfoData.
 */
package app.message;

import com.dorratec.protocol.message.bl.other.Status;
import protocol.InfoData;
import protocol.InfoPayload;
import protocol.OneCommandFrame;

public class StatusMessage2 extends EncryptedMessage<OneCommandFrame, InfoPayload> {

    public byte getFlag() {
        return getHeader().getCode();
    }

    public InfoData getBody2() {
        return getBody().toInfoData();
    }

    public Status getStatus() {
        return Status.from(getHeader().getResultCode());
    }

    public void setFlag(byte flag) {
        getHeader().setCode(flag);
    }

    public StatusMessage2() {
        super(new OneCommandFrame(), new InfoPayload());
    }
}
