/*
 * Holds a two-byte integer value with a validity flag and converts it to and from bytes through
 * ByteUtils.
 */
package app.packet;

import codec.ByteUtils;

import protocol.OperationOptions;

public class StatusPacket implements OperationOptions {
    public int v;
    public boolean valid = true;
    @Override
    public byte[] toBytes() {
        return ByteUtils.intToBytes(v, 2, valid);
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public void clear() {
        this.v = 0;
        this.valid = true;
    }


    public int getValue() {
        return v;
    }

    public void setValue(int v) {
        this.v = v;
    }

    @Override
    public boolean parseFrom(byte[] source) {
        // Reads only the first two bytes and always returns true, so null or shorter input throws
        // instead of returning false.
        v = ByteUtils.bytesToInt(source[0], source[1], valid);
        return true;
    }
}
