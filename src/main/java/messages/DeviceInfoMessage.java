/*
 * Carries device information as a map from a one-byte key to a text value. On the wire it is a
 * count byte, then a key and a text for each entry. getInfo wraps the current map in a DeviceInfo.
 */
package messages;

import deviceinfo.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for device information fields: the request lists the keys wanted, the reply the keys with
 * their values.
 */
public class DeviceInfoMessage extends BlCommandMessage {
    public static final int COMMAND = 0x24;

    public Map<Integer, String> fields = new HashMap<>();

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public Map<Integer, String> getFields() {
        return fields;
    }

    public DeviceInfoMessage setFields(Map<Integer, String> fields) {
        this.fields = fields == null ? new HashMap<>() : fields;
        return this;
    }

    public DeviceInfo getInfo() {
        return new DeviceInfo(fields);
    }

    @Override
    protected void writeBody(Writer out) {
        // The count and each key are single bytes, so both must lie in 0..255. HashMap iteration
        // order means the entries go out in no fixed order.
        out.u8(fields.size());
        for (Map.Entry<Integer, String> entry : fields.entrySet()) {
            out.u8(entry.getKey()).str(entry.getValue());
        }
    }

    @Override
    protected void readBody(Reader in) {
        int count = in.u8();
        Map<Integer, String> read = new HashMap<>();
        // A reply cut short ends the loop early. If a key appears twice, the text read last
        // replaces the earlier one.
        for (int i = 0; i < count && in.hasMore(); i++) {
            int key = in.u8();
            read.put(key, in.str());
        }
        fields = read;
    }
}
