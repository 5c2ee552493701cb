/*
 * Decodes a fixed 20-byte device information block into fields and copies them into an InfoData
 * through toInfoData; it is receive-only, as toBytes returns an empty array.
 */
package protocol;

import byteutil.ByteCodec;
import protocolbase.BaseMessage;

public class InfoMessage extends BaseMessage {
    public int deviceId;
    public short blVersion;
    public short fwVersion;
    public short hwVersion;
    public short mechanic;
    public short pageNums;
    public short pageSize;
    public int sn;

    public InfoMessage() {
    }

    public InfoMessage(int i) {
    }

    @Override
    public void clear() {
        // Zeroes every decoded field, so toInfoData after clear gives all zeros.
        this.deviceId = 0;
        this.pageSize = 0;
        this.pageNums = 0;
        this.blVersion = 0;
        this.mechanic = 0;
        this.hwVersion = 0;
        this.fwVersion = 0;
        this.sn = 0;
    }

    public InfoData toInfoData() {
        InfoData infoData = new InfoData(this.deviceId, this.pageSize, this.pageNums, this.blVersion, this.mechanic, this.hwVersion, this.fwVersion, this.sn);
        return infoData;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // Fewer than 20 bytes fails without touching the fields; bytes past index 19 are ignored.
        if (bytes.length < 20) {
            return false;
        }
        // Layout: deviceId 0-3, pageSize 4-5, pageNums 6-7, blVersion 8-9, mechanic 10-11,
        // hwVersion 12-13, fwVersion 14-15, sn 16-19, each decoded with this message's byteOrder.
        this.deviceId = ByteCodec.bytesToInt(bytes[0], bytes[1], bytes[2], bytes[3], this.byteOrder);
        this.pageSize = ByteCodec.bytesToShort(bytes[4], bytes[5], this.byteOrder);
        this.pageNums = ByteCodec.bytesToShort(bytes[6], bytes[7], this.byteOrder);
        this.blVersion = ByteCodec.bytesToShort(bytes[8], bytes[9], this.byteOrder);
        this.mechanic = ByteCodec.bytesToShort(bytes[10], bytes[11], this.byteOrder);
        this.hwVersion = ByteCodec.bytesToShort(bytes[12], bytes[13], this.byteOrder);
        this.fwVersion = ByteCodec.bytesToShort(bytes[14], bytes[15], this.byteOrder);
        this.sn = ByteCodec.bytesToInt(bytes[16], bytes[17], bytes[18], bytes[19], this.byteOrder);
        return true;
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }
}
