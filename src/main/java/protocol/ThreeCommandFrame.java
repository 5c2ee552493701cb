/*
 * A RecordHeader preset to bit depth 3 and status 0 that accepts a parsed record only when its bit
 * depth is 3.
 */
package protocol;

import packet.RecordHeader;

public class ThreeCommandFrame extends RecordHeader {

    public ThreeCommandFrame() {
        super();
        setBitDepth((byte) 3);
        setStatus(0);
    }

    @Override
    public boolean parseFrom(byte[] realData) {

        return super.parseFrom(realData) && getBitDepth() == 3;
    }
}
