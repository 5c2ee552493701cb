package messages;

/**
 * Carries a register frame of the older protocol inside a sequenced frame (relay mode): the body is the inner frame. The reply's
 * inner frame is read into the payload; a reply whose inner frame the payload does not accept is
 * not this reply.
 */
public class WrappedLegacyMessage<T extends RegisterMessage> extends BlCommandMessage {
    public static final int COMMAND = 0x36;

    public T payload;
    public boolean payloadParsed;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    @Override
    public boolean expectsResponse() {
        return payload == null || payload.expectsResponse();
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        payloadParsed = false;
        return super.parseFrom(bytes) && payloadParsed;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bytes(payload == null ? new byte[0] : payload.toBytes());
    }

    @Override
    protected void readBody(Reader in) {
        byte[] inner = in.bytes();
        payloadParsed = payload != null && payload.parseFrom(inner);
    }
}
