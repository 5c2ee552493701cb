/*
 * Decodes a fixed 20-byte device information block and passes it on as an InfoData. Nothing is
 * sent, since toBytes yields an empty array. Every conversion passes isValid() to ByteUtils.
 */
package protocol;

import packet.FlagBase;
import util.ByteUtils;

public class InfoPayload extends FlagBase {
    int deviceId;          // 设备ID
    short pageSize;        // 页大小
    short pageNums;        // 页数
    short blVersion;       // BL版本
    short mechanic;        // 机械结构参数
    short hwVersion;       // 硬件版本
    short fwVersion;       // 固件版本
    int sn;             // SN
    @Override
    public byte[] toBytes() {
        return new byte[0];
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        // The 20 bytes are laid out as 4 + 2×6 + 4: device ID at 0–3, six shorts at 4–15 in field
        // order, and SN at 16–19. Extra bytes are ignored, and shorter input returns false with
        // every field unchanged.
        if (realData.length >= 4 + 2 + 2 + 2 + 2 + 2 + 2 + 4) {
            deviceId = ByteUtils.bytesToInt(realData[0], realData[1], realData[2], realData[3], isValid());
            pageSize = ByteUtils.bytesToShort(realData[4], realData[5], isValid());
            pageNums = ByteUtils.bytesToShort(realData[6], realData[7], isValid());
            blVersion = ByteUtils.bytesToShort(realData[8], realData[9], isValid());
            mechanic = ByteUtils.bytesToShort(realData[10], realData[11], isValid());
            hwVersion = ByteUtils.bytesToShort(realData[12], realData[13], isValid());
            fwVersion = ByteUtils.bytesToShort(realData[14], realData[15], isValid());
            sn = ByteUtils.bytesToInt(realData[16], realData[17], realData[18], realData[19], isValid());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        deviceId = 0;
        pageSize = 0;
        pageNums = 0;
        blVersion = 0;
        mechanic = 0;
        hwVersion = 0;
        fwVersion = 0;
        sn = 0;
    }

    /**
     * Copies the current field values, so it reflects the last successful parseFrom, or zeros
     * after clear.
     */
    public InfoData toInfoData() {
        return new InfoData(deviceId, pageSize, pageNums, blVersion, mechanic, hwVersion, fwVersion, sn);
    }

}
