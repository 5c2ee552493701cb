/*
 * Builds the open-hotspot request and holds its answer: the body is a single status byte, and
 * readBody reads the reply's byte back into the same status field.
 */
package messages;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

/**
 * Opens the hotspot.
 * The reply has the same body layout; it fills in the fields.
 */
public class HotspotOpenMessage extends BlCommandMessage {
    public static final int COMMAND = 0x13;

    public HotspotStatus status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public HotspotStatus getStatus() {
        return status;
    }

    public HotspotOpenMessage setStatus(HotspotStatus status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        // A status left null is sent as HotspotStatus.CODE_NONE, so a plain request needs no
        // status set first.
        out.u8(status == null ? HotspotStatus.CODE_NONE : HotspotStatus.toCode(status));
    }

    @Override
    protected void readBody(Reader in) {
        status = HotspotStatus.toStatus(in.u8());
    }
}
