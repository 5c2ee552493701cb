/*
 * Wraps an ActiveDataPacket body behind an ActivateRequestPacket header in an EncryptedMessage.
 * The body's value, count, data, state and flags are exposed only for reading. setConfig is the
 * one write path, and it hands a Transformer to the body.
 */
package app.message;

import activation.ActivateRequestPacket;
import activation.ActiveDataPacket;
import activation.Transformer;
import com.dorratec.protocol.message.bl.active.ActiveState;

public class ActiveMessage
        extends EncryptedMessage<ActivateRequestPacket,ActiveDataPacket> {

    public ActiveMessage() {
        super(new ActivateRequestPacket(), new ActiveDataPacket());
    }

    public int getValue() {
        return getBody().getValue();
    }

    public int getCount() {
        return getBody().getCount();
    }

    public byte[] getData() {
        return getBody().getData();
    }

    public ActiveState getState() {
        return getBody().getState();
    }

    public int getFlags() {
        return getBody().getFlags();
    }

    public void setConfig(Transformer sequence) {
        getBody().setConfig(sequence);
    }
}
