/*
 * Holds an immutable record of a connected device: firmware and Wi-Fi versions, name, address,
 * model, host model, make info and serial code, all set at construction. Its query methods
 * classify the device by switching on model. The version handed to callers depends on
 * GimbalMath.supportsLock, which also decides usesSpecialModelCheck.
 */
package app.control;

import com.dorratec.protocol.constants.Model;

import util.Versions;
import app.device.rx.GimbalMath;

public class DeviceInfo2 {
    public final DoubleValue version;
    public final String name;
    public final String address;
    public final Model model;
    public final Model host;
    public final String makeInfo;
    public final DoubleValue wifiVersion;
    public final int serialCode;

    public DeviceInfo2(DoubleValue version, String name, String address, Model model, Model host, String makeInfo, DoubleValue wifiVersion, int serialCode) {
        this.version = version;
        this.name = name;
        this.address = address;
        this.model = model;
        this.host = host;
        this.makeInfo = makeInfo;
        this.wifiVersion = wifiVersion;
        this.serialCode = serialCode;
    }

    /**
     * Returns wifiVersion when GimbalMath.supportsLock(model) is true and version otherwise, so
     * the result can differ from the version field.
     */
    public DoubleValue getVersion() {
        return GimbalMath.supportsLock(model) ? wifiVersion : version;
    }

    public boolean isCraneSeries() {
        // A switch on an enum throws NullPointerException when model is null, and so does every
        // switch-based check here; isSmooth3 compares with == and returns false instead.
        switch (model) {
            case CRANE:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE_M:
            case CRANE3:
            case WEEBILL_LAB:
            case CRANE3_LAB:
            case CRANE_M2:
                return true;
            default:
                return false;
        }
    }

    public boolean usesSpecialModelCheck() {
        return GimbalMath.supportsLock(model);
    }

    public boolean isSmallFormat() {
        switch (model) {
            case WEEBILL_S:
            case CRANE2_S:
            case CRANE3_S:
                return true;
        }
        return false;
    }

    public boolean isSmoothFamily() {
        switch (model) {
            case SMOOTH:
            case SMOOTHQ:
            case SMOOTH2:
            case SMOOTH3:
            case SMOOTH4:
            case SMOOTHQ2:
                return true;
        }
        return false;
    }

    public boolean isSmooth3() {
        return model == Model.SMOOTH3;
    }

    /**
     * Gives the same result as isCovModel, so the two can be used interchangeably.
     */
    public boolean isCovOrLab() {
        return isCovModel();
    }

    public boolean isCovModel() {
        switch (model) {
            case COV_05:
            case COV_01:
            case COV_03:
            case CRANE3_LAB:
            case COV_03_AI:
            case WEEBILL_LAB:
                return true;
        }
        return false;
    }

    public boolean isNewGeneration() {
        // The listed models return false and every other model returns true. CRANE_M2 is therefore
        // both crane series and new generation, while CRANE3 is crane series only.
        switch (model) {
            case CRANE:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE_M:
            case CRANE3:
            case CRANE3_LAB:
            case WEEBILL_LAB:
                return false;
        }
        return true;
    }

    public boolean isVersionAbove1_6() {
        // Compares the raw version field against 1.6 through Versions.isAtLeast and not the value
        // getVersion returns, so the Wi-Fi version never takes part.
        return Versions.isAtLeast(version, new DoubleValue(1.6));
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
                ", serialCode=" + serialCode +
                '}';
    }
}
