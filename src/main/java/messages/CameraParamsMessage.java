package messages;

import java.util.Arrays;

/**
 * Asks for the action camera's current picture settings (white balance, texture, shutter, ISO,
 * ratio, stabilization ...): one byte each, in the order that app.calibration.CalibrationData
 * reads them. The reply carries the bytes.
 */
public class CameraParamsMessage extends BlCommandMessage {
    public static final int COMMAND = 0x3A;
    /** How many settings the reply carries. */
    public static final int COUNT = 15;

    public byte[] values = new byte[0];

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public byte[] getValues() {
        return values;
    }

    public CameraParamsMessage setValues(byte[] values) {
        this.values = values == null ? new byte[0] : values;
        return this;
    }

    /** The settings as CalibrationData reads them: after its two header bytes. */
    public app.calibration.CalibrationData toCalibrationData() {
        byte[] frame = new byte[app.calibration.CalibrationData.HEADER_LENGTH + values.length];
        System.arraycopy(values, 0, frame, app.calibration.CalibrationData.HEADER_LENGTH, values.length);
        return new app.calibration.CalibrationData(frame, false);
    }

    @Override
    protected void writeBody(Writer out) {
        out.bytes(values);
    }

    @Override
    protected void readBody(Reader in) {
        values = Arrays.copyOf(in.bytes(), COUNT);
    }
}
