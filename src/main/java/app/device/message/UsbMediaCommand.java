/*
 * USB media command preset with id 0x12. It uses unencrypted command data, a 2-byte length type
 * and a total length of 8, its body needs no ack and has command type MEDIA, and the header's
 * enabled flag is cleared. Callers then set the Flag and UsbStatus, which live in the UsbCommand
 * body.
 */
package app.device.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbStatus;

import usbcommand.UsbCommand;

public class UsbMediaCommand extends UsbMessage<UsbCommand> {

    public UsbMediaCommand() {
        super(new UsbCommand(0));
        getHeader().setEncrypted(false);
        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setTotalLength(8);
        getBody().setNeedAck(false);
        getBody().setCmdType(CmdType.MEDIA);
        setEnabled(false);
        // Uses the Short overload of setId rather than the deprecated int one.
        setId(Short.valueOf((short) 0x12));
    }

    @Override
    public String getTag() {
        return "USB媒体指令";
    }

    public void setFlag(Flag flag) {
        getBody().setFlag(flag);
    }

    public Flag getFlag() {
        return getBody().getFlag();
    }

    public void setUsbStatus(UsbStatus status) {
        getBody().setUsbStatus(status);
    }

    public UsbStatus getUsbStatus() {
        return getBody().getUsbStatus();
    }


}
