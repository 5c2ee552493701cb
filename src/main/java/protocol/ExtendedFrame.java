/*
 * A RecordHeader that accepts a parsed record only when its status is 0x18.
 */
package protocol;

import packet.RecordHeader;

public class ExtendedFrame extends RecordHeader {

    @Override
    public boolean parseFrom(byte[] realData) {

        return super.parseFrom(realData) && getStatus() == 0x18;
    }
}
