/*
 * Pairs a StatusPacket header with an AxisRawPacket body in the encrypted framing; the Axis
 * accessors pass straight through to that body.
 */
package app.message;

import com.dorratec.protocol.utils.Axis;
import protocol.packet.AxisRawPacket;
import protocol.packet.StatusPacket;

public class AxisSetMessage extends EncryptedMessage<StatusPacket, AxisRawPacket> {

    public Axis getAxis() {
        return getBody().getAxis();
    }

    public void setAxis(Axis axis) {
        getBody().setAxis(axis);
    }

    public AxisSetMessage() {
        super(new StatusPacket(), new AxisRawPacket());
    }
}
