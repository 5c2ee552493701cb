/*
 * Encodes an on/off switch as message type 0x02 followed by one state byte, and parses the same
 * two-byte layout back.
 */
package protocol;

import util.ArrayUtils;

public class SwitchPayload extends AbstractPayload {

    private static final byte ON = 0x01;
    private static final byte OFF = 0x00;

    private boolean enabled;

    @Override
    public byte[] toBytes() {
        byte[] msgType = new byte[]{(byte) 0x02};
        byte[] data = new byte[]{isEnabled() ? ON : OFF};
        return ArrayUtils.concat(msgType, data);
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        if (realData.length >= 2 && realData[0] == (byte) 0x02) {
            // Only 0x01 means on, so any other state byte, such as 0x02, reads as off; bytes after
            // the second are ignored.
            enabled = realData[1] == 0x01;
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
