package protocol;

import messages.BlCommandMessage;

/**
 * A firmware version report that the device pushes (older packet protocol).
 * The reply has the same body layout; it fills in the fields.
 */
public class NotifyFirmwareProtoPacket extends BlCommandMessage {
    public static final int COMMAND = 0x42;

    public int firmware;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getFirmware() {
        return firmware;
    }

    public NotifyFirmwareProtoPacket setFirmware(int firmware) {
        this.firmware = firmware;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(firmware);
    }

    @Override
    protected void readBody(Reader in) {
        firmware = in.u16();
    }
}
