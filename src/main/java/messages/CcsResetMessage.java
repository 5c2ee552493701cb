package messages;

/** Resets the CCS parameter with the given id to its default. */
public class CcsResetMessage extends CcsMessage {
    public static final int COMMAND = 0x1F;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public CcsResetMessage setId(short id) {
        this.id = id;
        return this;
    }
}
