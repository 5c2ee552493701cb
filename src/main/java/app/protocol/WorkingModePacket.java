/*
 * A RecordHeader preset to status 0x18 that accepts only records carrying that status.
 */
package app.protocol;

import packet.RecordHeader;

public class WorkingModePacket extends RecordHeader {

    public WorkingModePacket(){
        setStatus(0x18);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data) && getStatus() == 0x18;
    }
}
