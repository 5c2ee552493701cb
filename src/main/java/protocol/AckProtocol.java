/*
 * A module acknowledgement message. Its body is an error-code byte, an entry-count byte, then one
 * key byte and one string per entry; getEvent wraps the fields in a ModuleEvent.
 */
package protocol;

import event.ModuleEvent;

import java.util.HashMap;
import java.util.Map;

import messages.BlCommandMessage;

/**
 * A module acknowledgement that the device pushes (older packet protocol): an error code (0 for
 * none) and the module's information fields.
 */
public class AckProtocol extends BlCommandMessage {
    public static final int COMMAND = 0x49;

    public int errorCode;
    public Map<Integer, String> fields = new HashMap<>();

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ModuleEvent getEvent() {
        return new ModuleEvent(fields);
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(errorCode).u8(fields.size());
        for (Map.Entry<Integer, String> entry : fields.entrySet()) {
            out.u8(entry.getKey()).str(entry.getValue());
        }
    }

    @Override
    protected void readBody(Reader in) {
        errorCode = in.u8();
        int count = in.u8();
        Map<Integer, String> read = new HashMap<>();
        // A body that ends early keeps only the entries read so far. A repeated key keeps its last
        // value.
        for (int i = 0; i < count && in.hasMore(); i++) {
            int key = in.u8();
            read.put(key, in.str());
        }
        // The field gets a new map rather than a changed old one, so a map taken before this read
        // keeps its old entries.
        fields = read;
    }
}
