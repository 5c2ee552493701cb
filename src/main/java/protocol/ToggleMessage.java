/*
 * Command 11 message whose parsed flag is on only when the second byte is 1.
 */
package protocol;

import byteutil.ByteUtils;

public class ToggleMessage extends CommandMessage {
    public boolean enabled;

    public ToggleMessage() {
    }

    public ToggleMessage(int i) {
    }

    @Override
    public void clear() {
        this.enabled = false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // Input shorter than two bytes or not starting with 11 is rejected, leaving enabled
        // unchanged.
        if (bytes.length < 2 || bytes[0] != 11) {
            return false;
        }
        this.enabled = bytes[1] == 1;
        return true;
    }

    @Override
    public byte[] toBytes() {
        // The output is the fixed pair 11 then 0.
        return ByteUtils.concat(new byte[]{11}, new byte[][]{{0}});
    }
}
