/*
 * Wraps an AxisPacket body behind a StatusPacket header in the encrypted framing, and exposes the
 * body's Axis value for reading and writing.
 */
package app.message;

import com.dorratec.protocol.utils.Axis;
import protocol.packet.AxisPacket;
import protocol.packet.StatusPacket;

public class AxisGetMessage extends EncryptedMessage<StatusPacket, AxisPacket> {

    public Axis getAxis() {
        return getBody().getAxis();
    }

    public void setAxis(Axis axis) {
        getBody().setAxis(axis);
    }

    public AxisGetMessage() {
        super(new StatusPacket(), new AxisPacket());
    }
}
