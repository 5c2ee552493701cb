/*
 * Sends an int value as four bytes but reads a two-byte short into a separate field, so the sent
 * and received values never share storage.
 */
package protocol;

import packet.FlagBase;
import util.ByteUtils;

public class ShortValuePayload extends FlagBase {

    private short shortValue;
    private int value;

    @Override
    public byte[] toBytes() {
        return ByteUtils.intToBytes(value, 4, isValid());
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        if (realData.length >= 2) {
            shortValue = ByteUtils.bytesToShort(realData[0], realData[1], isValid());
            return true;
        }
        return false;
    }

    public short getShortValue() {
        return shortValue;
    }

    @Override
    public void clear() {
        // Resets only the outgoing value; shortValue keeps the last parsed result.
        this.value = 0;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
