/*
 * USB ping message. The constructor sets the header to a command with a 2-byte length type and a
 * total length of 8, and marks the body as PING. isAlive and toString both read from the
 * HeartbeatBody.
 */
package app.device.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;

import usbcommand.HeartbeatBody;

public class HeartbeatMessage extends UsbMessage<HeartbeatBody > {

    public HeartbeatMessage() {
        super(new HeartbeatBody(0));
        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setTotalLength(8);
        getBody().setCmdType(CmdType.PING);
    }

    @Override
    public String getTag() {
        return "USB|心跳";
    }

    @Override
    public String toString(){
        return getBody().toString();
    }

    public boolean isAlive(){
        return getBody().isAlive();
    }

}
