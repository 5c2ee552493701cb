/*
 * A RecordHeader preset to bit depth 2 that accepts only records of depth 2; its status is left as
 * RecordHeader sets it.
 */
package protocol;

import packet.RecordHeader;

public class TwoCommandFrame extends RecordHeader {

    public TwoCommandFrame() {
        super();
        setBitDepth((byte) 2);
    }

    @Override
    public boolean parseFrom(byte[] realData) {

        return super.parseFrom(realData) && getBitDepth() == 2;
    }
}
