/*
 * A RecordHeader preset to bit depth 5 and status 0, parsed exactly as RecordHeader parses.
 */
package protocol;

import packet.RecordHeader;

public class FiveCommandFrame extends RecordHeader {

    public FiveCommandFrame() {
        super();
        setBitDepth((byte) 5);
        setStatus(0);
    }

}
