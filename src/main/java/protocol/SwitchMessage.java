/*
 * Command 2 message holding one on/off flag, encoded as byte 2 followed by 1 or 0.
 */
package protocol;

import byteutil.ByteUtils;

public class SwitchMessage extends CommandMessage {
    /**
     * STATE_ON and STATE_OFF match the values toBytes writes.
     */
    public static final byte STATE_OFF = 0;
    public static final byte STATE_ON = 1;
    public boolean enabled;

    public SwitchMessage() {
    }

    public SwitchMessage(int i) {
    }

    @Override
    public void clear() {
        this.enabled = false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        if (bytes.length < 2 || bytes[0] != 2) {
            return false;
        }
        // Only a second byte of exactly 1 means on; any other value, such as 2, means off.
        this.enabled = bytes[1] == 1;
        return true;
    }

    @Override
    public byte[] toBytes() {
        byte[] value = new byte[1];
        value[0] = this.enabled ? (byte) 1 : 0;
        return ByteUtils.concat(new byte[]{2}, new byte[][]{value});
    }
}
