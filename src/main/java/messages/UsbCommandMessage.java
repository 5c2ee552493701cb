package messages;

import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbStatus;

/**
 * A USB command with its flag; the reply carries the USB status.
 * The reply has the same body layout; it fills in the fields.
 */
public class UsbCommandMessage extends BlCommandMessage {
    public static final int COMMAND = 0x1D;

    public Flag flag;
    public UsbStatus status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public Flag getFlag() {
        return flag;
    }

    public UsbCommandMessage setFlag(Flag flag) {
        this.flag = flag;
        return this;
    }

    public UsbStatus getStatus() {
        return status;
    }

    public UsbCommandMessage setStatus(UsbStatus status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(Flag.toValue(flag));
        out.u8(UsbStatus.toValue(status));
    }

    @Override
    protected void readBody(Reader in) {
        flag = Flag.from(in.u8());
        status = UsbStatus.from(in.u8());
    }
}
