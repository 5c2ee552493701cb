/*
 * Record header preset to status 24 with big-endian off; parseFrom also fails unless the parsed
 * status is 24.
 */
package com.dorratec.protocol.message.bl.otherevent;

import packet.RecordHeader;

public class FixedTypeEvent extends RecordHeader {
    public FixedTypeEvent() {
        setStatus(24);
        setBigEndian(false);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data) && getStatus() == 24;
    }
}
