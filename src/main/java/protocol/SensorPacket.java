package protocol;

import messages.BlCommandMessage;

/**
 * A sensor reading that the device pushes: sensor id, value and range (older packet protocol).
 * The reply has the same body layout; it fills in the fields.
 */
public class SensorPacket extends BlCommandMessage {
    public static final int COMMAND = 0x44;

    public int sensorId;
    public int value;
    public int range;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getSensorId() {
        return sensorId;
    }

    public SensorPacket setSensorId(int sensorId) {
        this.sensorId = sensorId;
        return this;
    }

    public int getValue() {
        return value;
    }

    public SensorPacket setValue(int value) {
        this.value = value;
        return this;
    }

    public int getRange() {
        return range;
    }

    public SensorPacket setRange(int range) {
        this.range = range;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(sensorId);
        out.u16(value);
        out.u16(range);
    }

    @Override
    protected void readBody(Reader in) {
        sensorId = in.u8();
        value = in.u16();
        range = in.u16();
    }
}
