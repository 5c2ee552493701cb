package app.device.message;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * One numbered packet of a firmware file (app.net.FirmwareUploader): the sequence, high byte
 * first, then the packet's data. The gimbal's acknowledgement is the same body with the sequence
 * it took and no data.
 */
public class FirmwarePacket implements PayloadBody {

    public short sequence;
    public byte[] data = new byte[0];

    public short getSequence() {
        return sequence;
    }

    public void setSequence(short sequence) {
        this.sequence = sequence;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    @Override
    public byte[] getBytes() {
        return ByteBuffer.allocate(2 + data.length).putShort(sequence).put(data).array();
    }

    /** Needs the two sequence bytes; what follows is the data. */
    @Override
    public boolean parseFrom(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            return false;
        }
        sequence = ByteBuffer.wrap(bytes).getShort();
        data = Arrays.copyOfRange(bytes, 2, bytes.length);
        return true;
    }

    @Override
    public void clear() {
        sequence = 0;
        data = new byte[0];
    }
}
