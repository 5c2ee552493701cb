/*
 * Queries or sets the type of device the stabilizer carries, with tag 0x09, through a
 * DeviceTypeBody under an other-event header.
 */
package app.device.message;

import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.otherevent.DeviceTypeBody;
import com.dorratec.protocol.message.bl.otherevent.OtherEventHeader;

/**
 * 查询或设置设备的类型和状态消息
 */
public class DeviceTypeMessage extends BaseMessage2<OtherEventHeader, DeviceTypeBody> {

    public DeviceTypeMessage() {
        super(new OtherEventHeader(), new DeviceTypeBody());
    }

    @Override
    public String getTag() {
        return "0x09|" + "稳定器搭载的设备类型";
    }

    public DeviceType getDeviceType() {
        return getBody().getDeviceType();
    }

    public void setStabilizerEnabled(boolean isStabilizerEnabled) {
        // Sets the stabilizer-enabled flag in the same body that holds the device type, so both
        // travel in one message.
        getBody().setStabilizerEnabled(isStabilizerEnabled);
    }

    public void setDeviceType(DeviceType deviceType) {
        getBody().setDeviceType(deviceType);
    }
}
