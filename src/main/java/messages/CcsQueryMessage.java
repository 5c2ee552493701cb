package messages;

/** Reads the CCS parameter with the given id. */
public class CcsQueryMessage extends CcsMessage {
    public static final int COMMAND = 0x1E;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public CcsQueryMessage setId(short id) {
        this.id = id;
        return this;
    }
}
