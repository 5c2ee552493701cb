/*
 * Wraps a payload of type T in a CommandPayload and sends it with CrcFramedMessage framing. The
 * constructor fixes the header to the COMMAND data type, the BIT_2 length type and flags 8, and
 * sets the command type to STAR.
 */
package app.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import command.CommandPayload;

public class CommandMessage<T extends CipherIntMessage>
        extends CrcFramedMessage<CommandPayload<T>> {

    public CommandMessage() {
        super(new CommandPayload<>());
        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setFlags(8);
        getBody().setCmdType(CmdType.STAR);
    }

    public T getPayload() {
        return getBody().getPayload();
    }

    public void setPayload(T payload) {
        getBody().setPayload(payload);
    }
}
