package protocol;

import messages.BlCommandMessage;

/**
 * A settings report that the device pushes (older packet protocol).
 * The reply has the same body layout; it fills in the fields.
 */
public class SettingsPacket extends BlCommandMessage {
    public static final int COMMAND = 0x43;

    public int settings;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getSettings() {
        return settings;
    }

    public SettingsPacket setSettings(int settings) {
        this.settings = settings;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(settings);
    }

    @Override
    protected void readBody(Reader in) {
        settings = in.u16();
    }
}
