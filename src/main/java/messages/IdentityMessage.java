package messages;

/**
 * Tells the gimbal who is connecting (an id and its type).
 * The reply has the same body layout; it fills in the fields.
 */
public class IdentityMessage extends BlCommandMessage {
    public static final int COMMAND = 0x0D;

    public String id;
    public String type;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getId() {
        return id;
    }

    public IdentityMessage setId(String id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return type;
    }

    public IdentityMessage setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(id);
        out.str(type);
    }

    @Override
    protected void readBody(Reader in) {
        id = in.str();
        type = in.str();
    }
}
