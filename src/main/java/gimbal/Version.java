package gimbal;

import app.device.rx.FirmwareVersion;

/** The gimbal's firmware or module version (see FirmwareVersion); 0.0 until read. */
public class Version extends FirmwareVersion {
    public Version(double value) {
        super(value);
    }
}
