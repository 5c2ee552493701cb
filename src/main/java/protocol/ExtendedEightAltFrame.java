/*
 * Preset to bit depth 8 and status 0x18; parsing needs both, since ExtendedFrame checks the status
 * and this class checks the depth.
 */
package protocol;

public class ExtendedEightAltFrame extends ExtendedFrame {
    public ExtendedEightAltFrame() {
        super();
        setBitDepth((byte) 8);
        setStatus(0x18);
    }

    @Override
    public boolean parseFrom(byte[] realData) {

        return super.parseFrom(realData) && getBitDepth() == 8;
    }
}
