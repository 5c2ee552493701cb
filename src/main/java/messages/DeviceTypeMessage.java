package messages;

import com.dorratec.protocol.message.bl.otherevent.DeviceType;

/**
 * Reads (query true) or writes the device type.
 * The reply has the same body layout; it fills in the fields.
 */
public class DeviceTypeMessage extends BlCommandMessage {
    public static final int COMMAND = 0x17;

    public boolean query;
    public DeviceType type;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean getQuery() {
        return query;
    }

    public DeviceTypeMessage setQuery(boolean query) {
        this.query = query;
        return this;
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceTypeMessage setType(DeviceType type) {
        this.type = type;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(query);
        out.u8(type == null ? 0 : type.value);
    }

    @Override
    protected void readBody(Reader in) {
        query = in.bool();
        type = DeviceType.toDeviceType(in.u8());
    }
}
