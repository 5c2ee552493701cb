/*
 * A RecordHeader preset to bit depth 7 and status 0 that accepts a parsed record only when its bit
 * depth is 7.
 */
package protocol;

import packet.RecordHeader;

public class SevenCommandFrame extends RecordHeader {

    public SevenCommandFrame() {
        super();
        setBitDepth((byte) 7);
        setStatus(0);
    }

    @Override
    public boolean parseFrom(byte[] realData) {

        return super.parseFrom(realData) && getBitDepth() == 7;
    }
}
