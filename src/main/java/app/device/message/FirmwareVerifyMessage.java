/*
 * Device firmware verification with tag 0x03. The verify status and result sit in the header, and
 * the firmware size and CRC sit in the MotionMessage body.
 */
package app.device.message;

import protocol.HeaderType3Message;
import protocol.MotionMessage;
import com.dorratec.protocol.message.bl.other.Status;

/**
 * 校验设备固件
 * 命令码:0x03
 */
public class FirmwareVerifyMessage extends BaseMessage2<HeaderType3Message, MotionMessage> {

    public FirmwareVerifyMessage() {
        super(new HeaderType3Message(), new MotionMessage(0));
    }

    @Override
    public String getTag() {
        return "0x03|" + "校验设备固件";
    }

    public byte getVerifyStatus() {
        return getHeader().getMode();
    }

    public short getFirmwareCrc() {
        // The CRC is the body's 16-bit speed field.
        return getBody().getSpeed();
    }

    public Status getResult() {
        return Status.from(getHeader().getResultCode());
    }

    public void setVerifyStatus(byte status) {
        getHeader().setMode(status);
    }

    public void setFirmwareSize(int size) {
        // The size is written to the body's position field, not the speed field that the CRC is
        // read from.
        getBody().setPosition(size);
    }
}
