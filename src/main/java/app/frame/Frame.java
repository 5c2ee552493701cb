/*
 * Six-byte frame header made of a header byte, a 16-bit flags value and a 16-bit length. parseFrom
 * reads these fields from the first six bytes, and toBytes writes them back in the same positions.
 * Flags are stored low byte first at offsets 2 and 3. The length at offsets 4 and 5 uses the
 * inherited byteOrder on both the read and write sides.
 */
package app.frame;

import codec.ByteCodec;
import codec.WorksContract;
import message.BaseMessage;

public class Frame extends BaseMessage {
    public int flags;
    public int length;
    public byte header;

    public Frame() {
    }

    public Frame(int i) {
    }

    public byte getHeader() {
        return this.header;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getLength() {
        return this.length;
    }

    public void setHeader(byte header) {
        this.header = header;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // With fewer than six bytes it returns false and leaves the current field values
        // unchanged.
        if (bytes.length >= 6) {
            this.header = (byte) (bytes[0] & 255);
            byte[] pair = ByteCodec.split(bytes[1], 2, byteOrder);
            byte first = pair[0];
            byte second = pair[1];
            byte flagsLow = bytes[2];
            // bytes[3] is the high byte and bytes[2] the low byte, which matches the low-then-high
            // order written by toBytes.
            this.flags = WorksContract.joinBytes(bytes[3], 1, flagsLow);
            this.length = ByteCodec.join(bytes[4], bytes[5], byteOrder);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public byte[] toBytes() {
        // Clears bits 8-11 of the flags before encoding them.
        this.flags &= 61695;
        byte high = (byte) WorksContract.highByte(this.flags);
        byte low = (byte) (this.flags & 255);
        byte head = this.header;
        // Offset 1 holds a control byte built from fixed inputs, so it does not depend on any
        // field of this frame.
        byte control = ByteCodec.pack((byte) 1, (byte) 0, true, byteOrder);
        byte[] pair = ByteCodec.split(this.length, 2, byteOrder);
        return new byte[]{
                head,
                control,
                low,
                high,
                pair[0],
                pair[1]
        };
    }

    @Override
    public void clear() {
        this.header = 0;
        this.flags = 0;
        this.length = 0;
    }
}
