/*
 * Carries a 2-byte index followed by raw payload bytes; parsing reads back only the index and
 * leaves payload as it was.
 */
package protocol;

import byteutil.ByteCodec;
import byteutil.ByteUtils;
import protocolbase.BaseMessage;

public class PayloadMessage extends BaseMessage {
    /**
     * Starts empty, so toBytes on a fresh message yields just the two index bytes.
     */
    public byte[] payload = new byte[0];
    public short index;

    @Override
    public void clear() {
        this.index = 0;
        this.payload = new byte[0];
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public short getIndex() {
        return this.index;
    }

    /**
     * Stores the given array itself, so later changes by the caller show up in toBytes.
     */
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        if (bytes.length < 2) {
            return false;
        }
        this.index = ByteCodec.bytesToShort(bytes[0], bytes[1], this.byteOrder);
        return true;
    }

    @Override
    public byte[] toBytes() {
        return ByteUtils.concat(ByteCodec.shortToBytes(this.index, this.byteOrder), new byte[][]{this.payload});
    }
}
