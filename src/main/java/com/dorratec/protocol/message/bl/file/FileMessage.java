/*
 * A record header tagged with status 24 that accepts parsed data only when its status is 24.
 */
package com.dorratec.protocol.message.bl.file;

import packet.RecordHeader;

public class FileMessage extends RecordHeader {

    public FileMessage() {
        // 24 marks file messages
        setStatus(24);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data) && getStatus() == 24;
    }

}
