package protocol;

import messages.BlCommandMessage;

/**
 * A battery level report that the device pushes (older packet protocol).
 * The reply has the same body layout; it fills in the fields.
 */
public class BatteryPacket extends BlCommandMessage {
    public static final int COMMAND = 0x45;

    public int level;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getLevel() {
        return level;
    }

    public BatteryPacket setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(level);
    }

    @Override
    protected void readBody(Reader in) {
        level = in.u8();
    }
}
