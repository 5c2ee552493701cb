/*
 * Asks for one photo information item by number. The body is a number byte followed by a string,
 * and the reply fills the same two fields, so info holds the answer once the reply is parsed.
 */
package messages;

import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;

/**
 * Asks for one photo information field.
 * The reply has the same body layout; it fills in the fields.
 */
public class PhotoInfoMessage extends BlCommandMessage {
    public static final int COMMAND = 0x08;

    public PhotoInfoNumber number;
    public String info;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public PhotoInfoNumber getNumber() {
        return number;
    }

    public PhotoInfoMessage setNumber(PhotoInfoNumber number) {
        this.number = number;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public PhotoInfoMessage setInfo(String info) {
        this.info = info;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        // With no number set, byte 0 is sent. readBody maps the reply's byte back with
        // PhotoInfoNumber.from.
        out.u8(number == null ? 0 : number.getNumber());
        out.str(info);
    }

    @Override
    protected void readBody(Reader in) {
        number = PhotoInfoNumber.from(in.u8());
        info = in.str();
    }
}
