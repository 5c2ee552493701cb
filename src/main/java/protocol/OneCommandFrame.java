/*
 * A RecordHeader preset to bit depth 1 and status 0 that accepts a parsed record only when its bit
 * depth is 1.
 */
package protocol;

import packet.RecordHeader;

public class OneCommandFrame extends RecordHeader {

    public OneCommandFrame() {
        super();
        setBitDepth((byte) 1);
        setStatus(0);
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        return super.parseFrom(realData) && getBitDepth() == 1;
    }

}
