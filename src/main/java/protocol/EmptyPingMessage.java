/*
 * Contentless message: clearing changes nothing, every input parses as success, and encoding
 * yields a zero-length array.
 */
package protocol;

import protocolbase.BaseMessage;

public class EmptyPingMessage extends BaseMessage {
    public EmptyPingMessage() {
    }

    public EmptyPingMessage(int i) {
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return true;
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }
}
