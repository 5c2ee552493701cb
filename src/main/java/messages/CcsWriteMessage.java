package messages;

/** Writes one CCS parameter: its id and its value as text. */
public class CcsWriteMessage extends CcsMessage {
    public static final int COMMAND = 0x20;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public CcsWriteMessage setParam(short id, String value) {
        this.id = id;
        this.value = value;
        return this;
    }
}
