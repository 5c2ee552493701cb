/*
 * Builds a ping with CrcFramedMessage framing, using the same header settings as CommandMessage:
 * COMMAND data type, BIT_2 length type and flags 8. Only the command type differs, set to PING,
 * and isAcknowledged and toString defer to the body.
 */
package app.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import command.PingPayload;

public class PingMessage extends CrcFramedMessage<PingPayload> {

    public PingMessage() {
        super(new PingPayload());
        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setFlags(8);
        getBody().setCmdType(CmdType.PING);
    }

    public boolean isAcknowledged() {
        return getBody().isAcknowledged();
    }

    @Override
    public String toString() {
        return getBody().toString();
    }
}
