/*
 * Carries an orientation in a 9-byte frame tagged 0x02, holding pitch, roll and yaw as whole
 * numbers rather than in hundredths. Encoding truncates each angle to a short and divides the
 * duration by 10. Decoding rebuilds the axis from the raw shorts and keeps the duration as
 * received.
 */
package protocol.packet;

import com.dorratec.protocol.utils.Axis;

import packet.FlagBase;
import util.ArrayUtils;
import util.ByteUtils;

public class AxisRawPacket extends FlagBase {

    public Axis axis = new Axis(0F, 0F, 0F);

    @Override
    public byte[] toBytes() {
        // Casting drops the fraction, so 12.9 is sent as 12.
        short pitch = (short) axis.pitch;
        short roll = (short) axis.roll;
        short yaw = (short) axis.yaw;
        short duration = (short) (axis.duration / 10);

        return ArrayUtils.concat(new byte[]{0x02}, ByteUtils.toBytes(pitch, isValid()), ByteUtils.toBytes(roll, isValid()), ByteUtils.toBytes(yaw, isValid()), ByteUtils.toBytes(duration, isValid()));
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        short pitch = 0;
        short roll = 0;
        short yaw = 0;
        short duration = 0;
        boolean parsed = false;
        // the axis takes the decoded values only when the frame is accepted and decoded
        try {
            // Frames shorter than 9 bytes or with another tag return false and leave the axis
            // unchanged.
            if (bytes.length < 9 || (bytes[0] != 0x02)) return false;

            pitch = ByteUtils.toShort(bytes[1], bytes[2], isValid());
            roll = ByteUtils.toShort(bytes[3], bytes[4], isValid());
            yaw = ByteUtils.toShort(bytes[5], bytes[6], isValid());
            duration = ByteUtils.toShort(bytes[7], bytes[8], isValid());

            parsed = true;
            return true;
        } finally {
            if (parsed) {
                // The shorts widen to the Axis angles with no scaling, and the duration is not
                // multiplied back.
                axis = new Axis(pitch, roll, yaw);
                axis.duration = duration;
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

    public void setAxis(Axis axis) {
        this.axis = axis;
    }

}
