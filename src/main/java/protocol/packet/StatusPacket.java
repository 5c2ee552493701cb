/*
 * Status record fixed to code 0x1C, which parseFrom also checks when accepting data.
 */
package protocol.packet;

import packet.RecordHeader;

public class StatusPacket extends RecordHeader {

    public StatusPacket() {
        this.setStatus(0x1C);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // getStatus is checked only after the base parse succeeds.
        return super.parseFrom(data) && getStatus() == 0x1C;
    }
}
