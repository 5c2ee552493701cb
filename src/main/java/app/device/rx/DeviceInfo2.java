/*
 * Holds a fixed description of one device in final fields set once by the constructor: version and
 * wifiVersion, name, address, model, host model, make info and serial code. Its predicates
 * classify the device by switching on the model enum. getAppropriateVersion and
 * hasSeparateWifiVersion both hinge on GimbalMath.supportsLock for that model. A null model makes
 * each switch throw NullPointerException.
 */
package app.device.rx;

import util.VersionComparator;

import com.dorratec.protocol.constants.Model;

public class DeviceInfo2 {
    public final String address;
    public final FirmwareVersion version;
    public final Model model;
    public final String name;
    public final int serialCode;
    public final FirmwareVersion wifiVersion;
    public final String makeInfo;
    public final Model host;

    public DeviceInfo2(FirmwareVersion version, String name, String address, Model model, Model host, String makeInfo, FirmwareVersion wifiVersion, int serialCode) {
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
     * Returns wifiVersion when GimbalMath.supportsLock holds for the model and version otherwise,
     * so it picks wifiVersion exactly when hasSeparateWifiVersion is true.
     */
    public FirmwareVersion getAppropriateVersion() {
        return GimbalMath.supportsLock(this.model) ? this.wifiVersion : this.version;
    }

    /**
     * True for the eight listed Crane and Lab models, CRANE_M2 among them; any other model falls
     * through the switch to false.
     */
    public boolean isCrane() {
        switch (this.model) {
            case CRANE:
            case CRANE_M:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE3:
            case CRANE3_LAB:
            case WEEBILL_LAB:
            case CRANE_M2: {
                return true;
            }
        }
        return false;
    }

    public boolean hasSeparateWifiVersion() {
        return GimbalMath.supportsLock(this.model);
    }

    /**
     * True for CRANE3_LAB, WEEBILL_LAB and the four COV models, so the two Lab models also pass
     * isCrane.
     */
    public boolean isCovOrLab() {
        switch (this.model) {
            case CRANE3_LAB:
            case WEEBILL_LAB:
            case COV_01:
            case COV_03:
            case COV_03_AI:
            case COV_05: {
                return true;
            }
        }
        return false;
    }

    /**
     * True for the six listed SMOOTH models; isSmooth3 narrows this to SMOOTH3 alone.
     */
    public boolean isSmooth() {
        switch (this.model) {
            case SMOOTH:
            case SMOOTHQ:
            case SMOOTH2:
            case SMOOTH3:
            case SMOOTH4:
            case SMOOTHQ2: {
                return true;
            }
        }
        return false;
    }

    public boolean isSmooth3() {

        switch (this.model) {
            case SMOOTH3: {
                return true;
            }
        }
        return false;
    }

    public boolean isCovOrLabSupported() {
        return this.isCovOrLab();
    }

    /**
     * Its false list is isCrane's true list without CRANE_M2, so for a CRANE_M2 model both this
     * method and isCrane return true.
     */
    public boolean isNotCraneFamily() {
        switch (this.model) {
            case CRANE:
            case CRANE_M:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE3:
            case CRANE3_LAB:
            case WEEBILL_LAB: {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks version only, even for models where getAppropriateVersion would return wifiVersion.
     */
    public boolean isVersionAtLeastOnePointSix() {
        return VersionComparator.isAtLeast(this.version, new FirmwareVersion(1.6));
    }

    /**
     * True only for the three S models listed: WEEBILL_S, CRANE3_S and CRANE2_S.
     */
    public boolean isSeriesS() {
        switch (this.model) {
            case WEEBILL_S:
            case CRANE3_S:
            case CRANE2_S: {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints every field; name, address and makeInfo are wrapped in single quotes.
        return "DeviceInfo{name='" + this.name + '\'' + ", model=" + this.model + ", host=" + this.host + ", address='" + this.address + '\'' + ", makeInfo='" + this.makeInfo + '\'' + ", version=" + this.version + ", wifiVersion=" + this.wifiVersion + ", serialCode=" + this.serialCode + '}';
    }
}
