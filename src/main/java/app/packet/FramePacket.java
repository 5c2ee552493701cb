/*
 * Holds an integer value with a validity flag and writes it as a three-byte frame that starts with
 * HEADER_TYPE. It reads the value back from byte arrays in one of two layouts, chosen by array
 * length.
 */
package app.packet;

import codec.BitUtils;
import codec.ByteUtils;

import protocol.OperationState;

public class FramePacket implements OperationState {
    public static final byte HEADER_TYPE = 0x6;
    public int size;
    public int v;
    public int offset;
    public boolean valid = true;

    @Override
    public byte[] toBytes() {
        byte[] result = new byte[3];
        // Byte 1 merges the high and low nibbles of bits 8 to 15 with the valid flag, and byte 2
        // is the low byte; for v = 0x1A5 that gives ml = 0x00, mr = 0x01 and byte 2 = 0xA5.
        byte ml = (byte)(v>>>8 & 0xf0);
        byte mr = (byte)(v>>>8 & 0x0f);
        result[0] = HEADER_TYPE;
        result[1] = ByteUtils.mergeBytes(ml, mr, valid);
        result[2] = (byte)(v&0xff);
        return result;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public void clear() {
        this.v = 0;
        this.size = 0;
        this.offset = 0;
        this.valid = true;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getSize() {
        return size;
    }

    public int getValue() {
        return v;
    }

    @Override
    public boolean parseFrom(byte[] source) {
        // Arrays of 7 or more bytes always take the extended layout and 4 to 6 bytes take the
        // short one; shorter or null input leaves the fields unchanged and returns false.
        return parseExtended(source) || parseShort(source);
    }

    public final boolean parseExtended(byte[] source) {
        if (source == null || source.length < 7) {
            return false;
        }
        byte h = (byte)(source[1] & 0xf0);
        byte m = (byte)(source[1] & 0x0f);
        byte l = source[2];
        int hInt = h&0xff;
        int mInt = m&0xff;
        int lInt = l&0xff;
        v = BitUtils.join(hInt, mInt, lInt);
        size = 3;
        offset = 2;
        return true;
    }

    public final boolean parseShort(byte[] source) {
        if (source == null || source.length < 4) {
            return false;
        }
        byte h = (byte)(source[0] & 0xf0);
        byte m = (byte)(source[0] & 0x0f);
        byte l = source[1];
        v = BitUtils.join(h,m,l);
        size = 2;
        offset = 2;
        return true;
    }

    public void setValue(int v) {
        this.v = v;
    }
}
