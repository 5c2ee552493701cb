/*
 * Holds a device's identity: main and Wi-Fi firmware versions, name, address, model, host model
 * and make info. The is-methods classify the device by switching on model over fixed sets of Model
 * constants. getCurrentVersion picks the firmware version that applies, choosing by
 * AppUtil.isCovModel.
 */
package device.connection;

import com.dorratec.protocol.constants.Model;

import gimbal.util.ValueComparator;

public class DeviceInfo2 {

    /**
     * 设备的固件版本
     */
    public final FirmwareVersion version;

    /**
     * 设备的 Wi-Fi 固件版本
     */
    public final FirmwareVersion wifiVersion;

    /**
     * 设备的名称
     */
    public final String name;

    /**
     * 设备的地址
     */
    public final String address;

    /**
     * 设备的具体型号
     */
    public final Model model;

    /**
     * 主机型号
     */
    public final Model host;
    /**
     * 设备的制造信息
     */
    public final String makeInfo;

    /**
     * Arguments come in a different order from the fields; wifiVersion comes last.
     */
    public DeviceInfo2(FirmwareVersion version, String name, String address, Model model, Model host, String makeInfo, FirmwareVersion wifiVersion) {
        this.version = version;
        this.name = name;
        this.address = address;
        this.model = model;
        this.host = host;
        this.makeInfo = makeInfo;
        this.wifiVersion = wifiVersion;
    }

    public boolean isCraneFamily() {
        // Switching on a null model throws NullPointerException, here and in the other switches.
        // CRANE3_LAB and WEEBILL_LAB count both here and in isCovDevice.
        switch (this.model) {
            case CRANE:
            case CRANE_M:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE3:
            case CRANE3_LAB:
            case WEEBILL_LAB:
            case CRANE_M2:
                return true;
            default:
                return false;
        }
    }

    public boolean isCovDevice() {
        switch (model) {
            case CRANE3_LAB:
            case WEEBILL_LAB:
            case COV_01:
            case COV_03:
            case COV_03_AI:
            case COV_05:
                return true;
            default:
                return false;
        }
    }

    public boolean isCovCapable() {
        // Gives exactly the same answer as isCovDevice.
        return isCovDevice();
    }

    public boolean isSeriesS() {
        switch (model) {
            case WEEBILL_S:
            case CRANE3_S:
            case CRANE2_S:
                return true;
            default:
                return false;
        }
    }

    public boolean isSmoothSeries() {
        switch (model) {
            case SMOOTH:
            case SMOOTHQ:
            case SMOOTH2:
            case SMOOTH3:
            case SMOOTH4:
            case SMOOTHQ2:
                return true;
            default:
                return false;
        }
    }

    public boolean isSmooth3() {
        switch (model) {
            case SMOOTH3:
                return true;
            default:
                return false;
        }
    }

    public boolean usesWifiVersion() {
        // Decided by AppUtil.isCovModel, not by isCovDevice.
        return AppUtil.isCovModel(model);
    }

    public FirmwareVersion getCurrentVersion() {
        // Returns wifiVersion when usesWifiVersion holds, so the model alone decides which version
        // callers see.
        if (usesWifiVersion()) {
            return wifiVersion;
        }
        return version;
    }

    public boolean isVersionNewerThan16() {
        // Compares the main version, not getCurrentVersion, against 1.6 with
        // ValueComparator.isGreaterOrEqual.
        return ValueComparator.isGreaterOrEqual(version, new FirmwareVersion(1.6));
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "name='" + name + '\'' +
                ", model=" + model +
                ", host=" + host +
                ", address='" + address + '\'' +
                ", makeInfo='" + makeInfo + '\'' +
                ", version=" + version +
                ", wifiVersion=" + wifiVersion +
                '}';
    }

    public boolean isNotCrane() {
        // Lists seven crane models. CRANE_M2, which isCraneFamily includes, is not listed, so this
        // returns true for it.
        switch (this.model) {
            case CRANE:
            case CRANE_M:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE3:
            case CRANE3_LAB:
            case WEEBILL_LAB:
                return false;
            default:
                return true;
        }
    }
}
