/*
 * Pairs an ActiveStatePacket body with an ActivateRequestPacket header. Apart from reading the
 * state back, the class only fills the body, through setters that forward to body fields.
 */
package app.message;

import activation.ActivateRequestPacket;
import activation.ActiveStatePacket;
import activation.FrameWrapper;
import com.dorratec.protocol.message.bl.active.ActiveState;

public class ActiveSettingsMessage
        extends EncryptedMessage<ActivateRequestPacket,ActiveStatePacket> {

    public ActiveSettingsMessage() {
        super(new ActivateRequestPacket(), new ActiveStatePacket());
    }

    public ActiveState getState() {
        return getBody().getState();
    }

    /**
     * The count is stored in the body's slot field.
     */
    public void setCount(int count) {
        getBody().setSlot(count);
    }

    public void setSettings(FrameWrapper frameWrapper) {
        getBody().setEncoder(frameWrapper);
    }

    public void setData(byte[] data) {
        getBody().setData(data);
    }

    public void setState(ActiveState state) {
        getBody().setState(state);
    }

    /**
     * Flags go into the body's frame number field.
     */
    public void setFlags(int flags) {
        getBody().setFrameNumber(flags);
    }
}
