/*
 * Builds and reads a state frame tagged with type byte 0x14. toBytes joins the state code, an
 * 11-byte data block and a two-byte word packing frame number and slot, appends a checksum, passes
 * that through the FrameWrapper and puts the type byte in front; clear restores the defaults.
 */
package activation;

import com.dorratec.protocol.message.bl.active.ActiveState;

import packet.FlagBase;
import util.ArrayUtils;
import util.ByteUtils;
import util.PacketUtil;

public class ActiveStatePacket extends FlagBase {
    public ActiveState state = ActiveState.INACTIVATED;
    public int slot;
    public int frameNumber;
    public byte[] data = new byte[11];
    public FrameWrapper encoder;

    @Override
    public byte[] toBytes() {
        byte[] dataType = new byte[]{(byte)0x14};

        // Frame number modulo 2000 sits above bit 9 and the slot below it; for example frame 5 and
        // slot 3 give 5 × 512 + 3 = 2563.
        byte[] slot = ByteUtils.toBytes(
                ((frameNumber % 2000) << 9 )| this.slot,2,isValid());

        byte[] stateByte =  new byte[]{(byte)state.code};

        // The checksum covers state byte, data block and slot word, in that order.
        byte[] crc = PacketUtil.appendCrc(
                ArrayUtils.concat(stateByte, data,slot), isValid());

        System.out.println("crc = " + ArrayUtils.toHex(crc));

        // encoder must be set before toBytes is called.
        byte[] encryptedData = encoder.wrap(crc);

        // The type byte stays outside the wrapped part, which is why parseFrom can test bytes[0]
        // directly.
        return ArrayUtils.concat(dataType,encryptedData);
    }

    @Override
    public void clear() {
        this.frameNumber = 0;
        this.slot = 0;
        this.data = new byte[11];
        this.state = ActiveState.INACTIVATED;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // Reads only the type and state bytes and leaves every other field unchanged; an empty
        // array throws.
        if (bytes[0]!=(byte)0x14)return  false;
        state = ActiveState.from(bytes[1]);
        return true;
    }

    public ActiveState getState() {
        return state;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setEncoder(FrameWrapper encoder) {
        this.encoder = encoder;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setState(ActiveState state) {
        this.state = state;
    }

    public void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }
}
