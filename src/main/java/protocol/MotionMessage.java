/*
 * Sends a 4-byte position and receives a 2-byte speed, both in the message's byteOrder; the two
 * directions share no field.
 */
package protocol;

import byteutil.ByteCodec;
import protocolbase.BaseMessage;

public class MotionMessage extends BaseMessage {
    public int position;
    public short speed;

    public MotionMessage() {
    }

    public MotionMessage(int i) {
    }

    @Override
    public void clear() {
        // Only position is reset; speed keeps its last parsed value.
        this.position = 0;
    }

    public short getSpeed() {
        return this.speed;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // At least two bytes are needed; extra bytes are ignored.
        if (bytes.length < 2) {
            return false;
        }
        this.speed = ByteCodec.bytesToShort(bytes[0], bytes[1], this.byteOrder);
        return true;
    }

    @Override
    public byte[] toBytes() {
        return ByteCodec.intToBytes(this.position, 4, this.byteOrder);
    }
}
