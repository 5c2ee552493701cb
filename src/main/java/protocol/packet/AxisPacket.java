/*
 * Converts an orientation (pitch, roll, yaw in hundredths, duration in tens) to and from a 9-byte
 * frame tagged 0x01. toBytes and parseFrom use the same field order, and both pass the isValid()
 * flag to every ByteUtils call. The axis field is replaced only after a frame decodes completely.
 */
package protocol.packet;

import com.dorratec.protocol.utils.Axis;

import packet.FlagBase;
import util.ArrayUtils;
import util.ByteUtils;

public class AxisPacket extends FlagBase {

    public Axis axis = new Axis(0F, 0F, 0F);

    @Override
    public byte[] toBytes() {
        // toRaw keeps two decimals by truncating, so 12.345 is sent as 1234 and read back by
        // fromRaw as 12.34.
        short pitch = toRaw(axis.pitch);
        short roll = toRaw(axis.roll);
        short yaw = toRaw(axis.yaw);
        // Duration travels in units of 10, so 1500 is sent as 150 and parseFrom restores 1500.
        short duration = (short) (axis.duration / 10);

        // Frame: tag byte, then pitch, roll, yaw and duration, each two bytes, 9 bytes in all.
        return ArrayUtils.concat(new byte[]{0x01}, ByteUtils.toBytes(pitch, isValid()), ByteUtils.toBytes(roll, isValid()), ByteUtils.toBytes(yaw, isValid()), ByteUtils.toBytes(duration, isValid()));
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        short pitch = 0;
        short roll = 0;
        short yaw = 0;
        short duration = 0;
        boolean parsed = false;
        // the axis takes the decoded values only when the frame is accepted and fully decoded
        try {
            // A short frame or a wrong tag is rejected with the current axis left as it was; a
            // null array throws here.
            if (bytes.length < 9 || (bytes[0] != 0x01)) return false;

            // decoded field order matches toBytes()
            pitch = ByteUtils.toShort(bytes[1], bytes[2], isValid());
            roll = ByteUtils.toShort(bytes[3], bytes[4], isValid());
            yaw = ByteUtils.toShort(bytes[5], bytes[6], isValid());
            duration = ByteUtils.toShort(bytes[7], bytes[8], isValid());

            parsed = true;
            return true;
        } finally {
            // If ByteUtils throws, parsed is still false, so the axis is kept and the exception
            // propagates.
            if (parsed) {
                axis = new Axis(fromRaw(pitch), fromRaw(roll), fromRaw(yaw));
                axis.duration = duration * 10;
            }
        }
    }

    @Override
    public void clear() {
        axis = new Axis(0F, 0F, 0F);
    }

    public Axis getAxis() {
        return axis;
    }

    /**
     * Narrowing wraps outside the short range, so only values within ±327.67 round-trip.
     */
    public final short toRaw(float value) {
        return (short) (value * 100);
    }

    public final float fromRaw(short value) {
        return (float) value * 1f / 100f;
    }

    public void setAxis(Axis axis) {
        this.axis = axis;
    }

}
