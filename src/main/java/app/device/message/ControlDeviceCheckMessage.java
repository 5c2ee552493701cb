/*
 * Checks whether the image-transmission device can be controlled, with tag 0x04. Callers set the
 * power and check flags, the firmware version and the serial, then read the three result flags
 * back from the same other-event body.
 */
package app.device.message;

import com.dorratec.protocol.message.bl.otherevent.ControlCheckBody;
import com.dorratec.protocol.message.bl.otherevent.OtherEventHeader;

/**
 * 控制图传设备检测
 */
public class ControlDeviceCheckMessage extends BaseMessage2<OtherEventHeader, ControlCheckBody> {

    public ControlDeviceCheckMessage() {
        super(new OtherEventHeader(), new ControlCheckBody(0));
    }

    public void setPowerOn(boolean isPowerOn) {
        // Written straight into the body; nothing in this class validates combinations of the
        // power and check flags.
        getBody().setPowerOn(isPowerOn);
    }

    public void setCheckEnabled(boolean isEnabled) {
        getBody().setCheckEnabled(isEnabled);
    }

    @Override
    public String getTag() {
        return "0x04|" + "检查能否控制图传设备";
    }

    public String getFirmwareVersion() {
        return getBody().getFirmwareVersion();
    }

    public String getSerial() {
        return getBody().getSerial();
    }

    /**
     * isChecked, isOk and isPassed each read a separate body flag; this class derives none of them
     * from another.
     */
    public boolean isChecked() {
        return getBody().isChecked();
    }

    public boolean isOk() {
        return getBody().isOk();
    }

    public boolean isPassed() {
        return getBody().isPassed();
    }

    public void setFirmwareVersion(String firmwareVersion) {
        getBody().setFirmwareVersion(firmwareVersion);
    }

    /**
     * 毫无意义
     */
    public final void clearFlag(boolean isPassed) {

    }

    public void setSerial(String serial) {
        getBody().setSerial(serial);
    }
}
