/*
 * A RecordHeader preset to bit depth 6 and status 0 that accepts only records of depth 6.
 */
package protocol;

import packet.RecordHeader;

public class SixCommandFrame extends RecordHeader {
    public SixCommandFrame() {
        super();
        setBitDepth((byte) 6);
        setStatus(0);
    }

    @Override
    public boolean parseFrom(byte[] realData) {

        return super.parseFrom(realData) && getBitDepth() == 6;
    }
}
