/*
 * A RecordHeader preset to bit depth 4 and status 0 that accepts a parsed record only when its bit
 * depth is 4.
 */
package protocol;

import packet.RecordHeader;

public class FourCommandFrame extends RecordHeader {

    public FourCommandFrame() {
        super();
        setBitDepth((byte) 4);
        setStatus(0);
    }

    @Override
    public boolean parseFrom(byte[] realData) {

        return super.parseFrom(realData) && getBitDepth() == 4;
    }
}
