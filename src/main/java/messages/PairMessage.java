package messages;

/**
 * A pair of values that the gimbal pushes.
 * The reply has the same body layout; it fills in the fields.
 */
public class PairMessage extends BlCommandMessage {
    public static final int COMMAND = 0x2D;

    public int first;
    public int second;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getFirst() {
        return first;
    }

    public PairMessage setFirst(int first) {
        this.first = first;
        return this;
    }

    public int getSecond() {
        return second;
    }

    public PairMessage setSecond(int second) {
        this.second = second;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(first);
        out.u16(second);
    }

    @Override
    protected void readBody(Reader in) {
        first = in.u16();
        second = in.u16();
    }
}
