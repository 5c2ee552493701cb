/*
 * USB command message carrying a typed command value. Construction marks the header as a COMMAND
 * frame with a 2-byte length type and index 8, and sets the body command type to STAR.
 */
package app.device.message;

import app.usbcommand.message.UsbCommandBody;
import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;

public class CommandMessage<T extends CharacteristicValue> extends UsbMessage<UsbCommandBody<T>> {

    public CommandMessage() {
        super(new UsbCommandBody<>(0));
        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setIndex(8);
        getBody().setCmdType(CmdType.STAR);
    }

    @Override
    public String getTag() {
        // The tag is USB| followed by the current command's own tag.
        return "USB|" + getCommand().getTag();
    }

    public T getCommand() {
        return getBody().getCommand();
    }

    public void setCommand(T value) {
        getBody().setCommand(value);
    }
}
