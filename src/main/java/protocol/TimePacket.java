package protocol;

import messages.BlCommandMessage;

/**
 * A time report that the device pushes: year and month (older packet protocol).
 * The reply has the same body layout; it fills in the fields.
 */
public class TimePacket extends BlCommandMessage {
    public static final int COMMAND = 0x46;

    public int year;
    public int month;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getYear() {
        return year;
    }

    public TimePacket setYear(int year) {
        this.year = year;
        return this;
    }

    public int getMonth() {
        return month;
    }

    public TimePacket setMonth(int month) {
        this.month = month;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(year);
        out.u8(month);
    }

    @Override
    protected void readBody(Reader in) {
        year = in.u16();
        month = in.u8();
    }
}
