/*
 * Handles message type 0x10. The outgoing form is just the type byte and an index. The incoming
 * form holds a status byte and a byte that packs an on/off switch with a level. The status byte is
 * expanded into an ErrorStatus of eight bit flags only when getErrorStatus is called.
 */
package protocol;

import com.dorratec.protocol.core.entities.ErrorStatus;
import util.ArrayUtils;
import util.ByteUtils;

public class ErrorStatusPayload extends AbstractPayload {

    private int statusCode;
    private int level;
    private boolean enabled;
    private int index;

    @Override
    public byte[] toBytes() {
        // Sends two bytes, so index 3 gives {0x10, 0x03}; the cast keeps only the low 8 bits of
        // index.
        byte[] msgType = new byte[]{(byte) 0x10};
        return ArrayUtils.concat(msgType, new byte[]{(byte) index});
    }

    @Override
    public void clear() {
        statusCode = 0;
        level = 0;
        enabled = false;
        index = 0;
    }

    /**
     * Maps bits 7 down to 0 onto the flags, so status 0xA0 sets axislock and lowpos.
     */
    private ErrorStatus decodeStatus(int status) {
        ErrorStatus errorStatus = new ErrorStatus(status);
        errorStatus.axislock = ByteUtils.getBit(status, 7);
        errorStatus.overheat = ByteUtils.getBit(status, 6);
        errorStatus.lowpos = ByteUtils.getBit(status, 5);
        errorStatus.noload = ByteUtils.getBit(status, 4);
        errorStatus.bit3 = ByteUtils.getBit(status, 3);
        errorStatus.bit2 = ByteUtils.getBit(status, 2);
        errorStatus.bit1 = ByteUtils.getBit(status, 1);
        errorStatus.bit0 = ByteUtils.getBit(status, 0);
        return errorStatus;
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        // Needs the 0x10 type byte and at least one more byte. A second data byte is optional, and
        // when it is absent, enabled and level keep their old values.
        if (realData.length > 1 && realData[0] == (byte) 0x10) {
            byte[] data = ArrayUtils.subArray(realData, 1);
            if (data.length >= 1) {
                statusCode = data[0];
            }
            if (data.length >= 2) {
                // 最高位为开关，低 7 位为等级
                enabled = ((data[1] & 0xF0) >>> 7) == 1;
                level = ((data[1] << 1) & 0xFF) >> 1;
            }
            return true;

        }
        return false;
    }

    public int getLevel() {
        return level;
    }

    public ErrorStatus getErrorStatus() {
        return decodeStatus(statusCode);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
