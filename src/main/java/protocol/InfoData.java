/*
 * Immutable snapshot of the device information that InfoMessage decodes, created by
 * InfoMessage.toInfoData, with getters and a toString that lists every value.
 */
package protocol;

public class InfoData {
    /**
     * All fields are final and set once by the constructor.
     */
    public final short blVersion;
    public final int deviceId;
    public final short fwVersion;
    public final short hwVersion;
    public final short mechanic;
    public final short pageNums;
    public final short pageSize;
    public final int sn;

    /**
     * The shorts come in the order InfoMessage decodes them (pageSize, pageNums, blVersion,
     * mechanic, hwVersion, fwVersion), not in declaration order; all six are short, so swapping
     * two still compiles.
     */
    public InfoData(int deviceId, short pageSize, short pageNums, short blVersion, short mechanic, short hwVersion, short fwVersion, int sn) {
        this.deviceId = deviceId;
        this.pageSize = pageSize;
        this.pageNums = pageNums;
        this.blVersion = blVersion;
        this.mechanic = mechanic;
        this.hwVersion = hwVersion;
        this.fwVersion = fwVersion;
        this.sn = sn;
    }

    public short getBlVersion() {
        return this.blVersion;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public short getFwVersion() {
        return this.fwVersion;
    }

    public short getHwVersion() {
        return this.hwVersion;
    }

    public short getMechanic() {
        return this.mechanic;
    }

    public short getPageNums() {
        return this.pageNums;
    }

    public short getPageSize() {
        return this.pageSize;
    }

    public int getSn() {
        return this.sn;
    }

    @Override
    public String toString() {
        // Shorts print as signed decimals, so a received 0xFFFF shows as -1; output looks like
        // InfoData{deviceId=1, pageSize=256, ..., sn=7}.
        StringBuilder sb = new StringBuilder();
        sb.append("InfoData{deviceId=");
        sb.append(this.deviceId);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", pageNums=");
        sb.append(this.pageNums);
        sb.append(", blVersion=");
        sb.append(this.blVersion);
        sb.append(", mechanic=");
        sb.append(this.mechanic);
        sb.append(", hwVersion=");
        sb.append(this.hwVersion);
        sb.append(", fwVersion=");
        sb.append(this.fwVersion);
        sb.append(", sn=");
        sb.append(this.sn);
        sb.append('}');
        return sb.toString();
    }
}
