package messages;

/**
 * Sends the connect code; the reply carries two values.
 * The reply has the same body layout; it fills in the fields.
 */
public class ConnectCodeMessage extends BlCommandMessage {
    public static final int COMMAND = 0x16;

    public int code;
    public int first;
    public int second;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getCode() {
        return code;
    }

    public ConnectCodeMessage setCode(int code) {
        this.code = code;
        return this;
    }

    public int getFirst() {
        return first;
    }

    public ConnectCodeMessage setFirst(int first) {
        this.first = first;
        return this;
    }

    public int getSecond() {
        return second;
    }

    public ConnectCodeMessage setSecond(int second) {
        this.second = second;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.i32(code);
        out.u16(first);
        out.u16(second);
    }

    @Override
    protected void readBody(Reader in) {
        code = in.i32();
        first = in.u16();
        second = in.u16();
    }
}
