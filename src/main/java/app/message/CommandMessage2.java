/*
 * CrcFramedMessage that nests any EncryptedMessage inside a CommandBody. The constructor marks the
 * header as COMMAND with length type BIT_2 and flags 8, and tags the body with command type ZYBL.
 */
package app.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import usb.CommandBody;

public class CommandMessage2<T extends EncryptedMessage> extends CrcFramedMessage<CommandBody<T>> {

    public T getPayload() {
        return getBody().getMessage();
    }

    public void setPayload(T message) {
        getBody().setMessage(message);
    }

    public CommandMessage2() {
        super(new CommandBody<>());

        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setFlags(8);
        getBody().setCmdType(CmdType.ZYBL);
    }
}
