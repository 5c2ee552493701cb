package messages;

/**
 * Sets the hotspot name.
 * The reply has the same body layout; it fills in the fields.
 */
public class HotspotNameMessage extends BlCommandMessage {
    public static final int COMMAND = 0x22;

    public String name;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getName() {
        return name;
    }

    public HotspotNameMessage setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(name);
    }

    @Override
    protected void readBody(Reader in) {
        name = in.str();
    }
}
