package messages;

import com.dorratec.protocol.message.bl.other.Status;

/**
 * The upgrade commands of the app's device messages, with their command codes and fields
 * (app/device/message, whose framework is not in the build): reboot into upgrade mode
 * (REBOOT_UPGRADE, the mode), verify the firmware (VERIFY: the verify status and the firmware's
 * size; the reply gives its CRC and a result) and the wait after burning (BURN_WAIT: the reply's
 * value is 1 while the gimbal still burns). The reply has the same body layout.
 */
public class UpgradeMessage extends BlCommandMessage {
    public static final int COMMAND = 0x49;
    public static final int VERIFY = 0x03;
    public static final int REBOOT_UPGRADE = 0x07;
    public static final int BURN_WAIT = 0x0b;
    /** VERIFY's status: asks for the check (size and CRC); tells the gimbal the CRC is right, so it burns; or wrong. */
    public static final int VERIFY_CHECK = 0;
    public static final int VERIFY_PASSED = 1;
    public static final int VERIFY_FAILED = 2;

    public int code;
    public int mode;
    public Status status = Status.SUCCESS;
    public int value;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public UpgradeMessage setCode(int code) {
        this.code = code;
        return this;
    }

    public UpgradeMessage setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public UpgradeMessage setStatus(Status status) {
        this.status = status;
        return this;
    }

    public UpgradeMessage setValue(int value) {
        this.value = value;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(code).u8(mode).u8(status.code).i32(value);
    }

    @Override
    protected void readBody(Reader in) {
        code = in.u8();
        mode = in.u8();
        status = Status.from(in.u8());
        value = in.i32();
    }
}
