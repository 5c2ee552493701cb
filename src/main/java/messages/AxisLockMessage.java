package messages;

import com.dorratec.protocol.utils.Axis;

/**
 * Locks the motors at the given angles (pitch, roll and yaw in hundredths of a degree, signed)
 * over the given duration in ms.
 */
public class AxisLockMessage extends BlCommandMessage {
    public static final int COMMAND = 0x1A;

    public Axis axis = new Axis(0, 0, 0);

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public Axis getAxis() {
        return axis;
    }

    public AxisLockMessage setAxis(Axis axis) {
        this.axis = axis;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(Math.round(axis.pitch * 100.0F))
                .u16(Math.round(axis.roll * 100.0F))
                .u16(Math.round(axis.yaw * 100.0F))
                .u16(axis.duration);
    }

    @Override
    protected void readBody(Reader in) {
        float pitch = in.s16() / 100.0F;
        float roll = in.s16() / 100.0F;
        float yaw = in.s16() / 100.0F;
        axis = new Axis(pitch, roll, yaw, in.u16());
    }
}
