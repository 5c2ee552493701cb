package messages;

import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;

/**
 * Reads (query true) or writes the camera brand.
 * The reply has the same body layout; it fills in the fields.
 */
public class CameraBrandMessage extends BlCommandMessage {
    public static final int COMMAND = 0x18;

    public boolean query;
    public PelmeFen brand;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean getQuery() {
        return query;
    }

    public CameraBrandMessage setQuery(boolean query) {
        this.query = query;
        return this;
    }

    public PelmeFen getBrand() {
        return brand;
    }

    public CameraBrandMessage setBrand(PelmeFen brand) {
        this.brand = brand;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(query);
        out.u8(PelmeFen.to(brand));
    }

    @Override
    protected void readBody(Reader in) {
        query = in.bool();
        brand = PelmeFen.from(in.u8());
    }
}
