/*
 * CrcFramedMessage around a UsbBody tagged for MEDIA commands. The Flag and UsbStatus accessors
 * read and write the body, and the constructor sets the header and body fields up front.
 */
package app.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbStatus;
import usb.UsbBody;

public class UsbCommandMessage extends CrcFramedMessage<UsbBody> {

    public Flag getFlag() {
        return getBody().getFlag();
    }

    public UsbStatus getStatus() {
        return getBody().getStatus();
    }

    public void setFlag(Flag flag) {
        getBody().setFlag(flag);
    }

    public void setStatus(UsbStatus status) {
        getBody().setStatus(status);
    }

    public UsbCommandMessage() {
        super(new UsbBody());

        getHeader().setBigEndian(false);
        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setFlags(8);
        getBody().setValid(false);
        getBody().setCmdType(CmdType.MEDIA);
        // setActive(false) and setMode(0x12) are called on the message itself, not on its header
        // or body, and run after the header and body setup.
        this.setActive(false);
        this.setMode(0x12);
    }
}
