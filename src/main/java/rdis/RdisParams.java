/*
 * Holds the decoded state of one RDIS status record, as filled in by RdisPacket. It keeps an
 * immutable SystemStatus snapshot of sixteen flags from the status word, the working mode, and the
 * type, VID, interface and three flags taken from the settings word. Boolean accessors forward to
 * the snapshot, while plain getters return the other fields. Values stay at their Java defaults
 * (null or false) until the matching RdisPacket parse step calls the setter.
 */
package rdis;

import com.dorratec.protocol.constants.ExpandInterface;
import com.dorratec.protocol.constants.ParamType;
import com.dorratec.protocol.constants.VID;
import com.dorratec.protocol.constants.WorkingMode;

/**
 * RDIS参数
 */
public class RdisParams {

    /**
     * Null until setSystemStatus runs, including on the fresh instance left by RdisPacket.clear().
     * Every system-status accessor below dereferences it and throws
     * NullPointerException until then.
     */
    public SystemStatus systemStatus;
    /**
     * Null until RdisPacket.parseWorkingMode runs. The value comes from WorkingMode.from applied
     * to the low nibble of the mode word.
     */
    public WorkingMode workingMode;

    /**
     * These three fields and the booleans below are all filled by RdisPacket.parseSettings from a
     * single 16-bit settings word.
     */
    public ParamType paramType;
    public VID vid;

    public ExpandInterface expandInterface;

    /**
     * These stay false until parseSettings runs. They reflect bits 9, 10 and 11 of the settings
     * word, in that order.
     */
    public boolean recording;
    public boolean preview;
    public boolean cameraConnected;

    /// 系统信息 ///////////////////////////////////

    public boolean isSystemOpened() {
        // Reads bit 0 of the status word as decoded by RdisPacket.parseSystemStatus. The accessors
        // below follow bits 1 through 15 in declaration order, ending with isWorking on bit 15.
        return systemStatus.systemOpened;
    }

    public boolean isZoomUnitConnected() {
        return systemStatus.connectedZoomUnit;
    }

    public boolean isBoxConnected() {
        return systemStatus.boxConnected;
    }

    public boolean isMotorReady() {
        return systemStatus.motorReady;
    }

    public boolean isParamUnlocked() {
        return systemStatus.paramUnlocked;
    }

    public boolean isBackMode() {
        return systemStatus.backMode;
    }

    public boolean isCalibrating() {
        // The method name differs from the field it reads. This is bit 6 of the status word.
        return systemStatus.calibrationState;
    }

    public boolean isFollowerConnected() {
        // Reads connectedFollower, which is bit 7 of the status word.
        return systemStatus.connectedFollower;
    }

    public boolean isImuError() {
        return systemStatus.imuError;
    }

    public boolean isMotorXDisconnected() {
        return systemStatus.motorXDisconnected;
    }

    public boolean isMotorYDisconnected() {
        return systemStatus.motorYDisconnected;
    }

    public boolean isMotorZDisconnected() {
        return systemStatus.motorZDisconnected;
    }

    public boolean isIcuDisconnected() {
        return systemStatus.icuDisconnected;
    }

    public boolean isUndervoltage() {
        return systemStatus.undervoltage;
    }

    public boolean isOvercurrent() {
        return systemStatus.overcurrent;
    }

    public boolean isWorking() {
        return systemStatus.working;
    }

    /**
     * Replaces the whole snapshot. SystemStatus fields are final, so each parse installs a new
     * object, and any reference a caller kept to the old one keeps the old flags.
     */
    public void setSystemStatus(SystemStatus systemStatus) {
        this.systemStatus = systemStatus;
    }

    public void setWorkingMode(WorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    public void setParamType(ParamType paramType) {
        this.paramType = paramType;
    }

    public void setVid(VID vid) {
        this.vid = vid;
    }

    public void setExpandInterface(ExpandInterface expandInterface) {
        this.expandInterface = expandInterface;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setCameraConnected(boolean cameraConnected) {
        this.cameraConnected = cameraConnected;
    }

    @Override
    public String toString() {
        // The systemStatus field has no label here. A null status prints as "null" through string
        // concatenation, so this method works before parsing, unlike the status accessors.
        return "RdisParams{" +
                systemStatus +
                ", paramType=" + paramType +
                ", vid=" + vid +
                ", workingMode=" + workingMode +
                ", expandInterface=" + expandInterface +
                ", recording=" + recording +
                ", preview=" + preview +
                ", cameraConnected=" + cameraConnected +
                '}';
    }

    /**
     * Returns null until the matching RdisPacket parse step has run.
     */
    public WorkingMode getWorkingMode() {
        return workingMode;
    }

    public ParamType getParamType() {
        return paramType;
    }

    public VID getVid() {
        return vid;
    }

    public ExpandInterface getExpandInterface() {
        return expandInterface;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isCameraConnected() {
        return cameraConnected;
    }

    /**
     * Immutable snapshot of the sixteen status flags, built fresh on each
     * RdisPacket.parseSystemStatus call, with every value fixed in the constructor.
     */
    public static class SystemStatus {

        public final boolean systemOpened;

        public final boolean connectedZoomUnit;
        public final boolean boxConnected;
        public final boolean motorReady;
        public final boolean paramUnlocked;
        public final boolean backMode;
        public final boolean calibrationState;

        public final boolean connectedFollower;

        public final boolean imuError;

        public final boolean motorXDisconnected;
        public final boolean motorYDisconnected;
        public final boolean motorZDisconnected;
        public final boolean icuDisconnected;
        public final boolean undervoltage;
        public final boolean overcurrent;

        public final boolean working;

        /**
         * Arguments are positional and must follow bits 0 through 15 of the status word.
         * Reordering parameters here without changing the caller silently swaps flags.
         */
        public SystemStatus(boolean systemOpened,
                            boolean connectedZoomUnit,
                            boolean boxConnected,
                            boolean motorReady,
                            boolean paramUnlocked,
                            boolean backMode,
                            boolean calibrationState,
                            boolean connectedFollower,
                            boolean imuError,
                            boolean motorXDisconnected,
                            boolean motorYDisconnected,
                            boolean motorZDisconnected,
                            boolean icuDisconnected,
                            boolean undervoltage,
                            boolean overcurrent,

                            boolean working) {
            this.systemOpened = systemOpened;
            this.connectedZoomUnit = connectedZoomUnit;
            this.boxConnected = boxConnected;
            this.motorReady = motorReady;
            this.paramUnlocked = paramUnlocked;
            this.backMode = backMode;
            this.calibrationState = calibrationState;
            this.connectedFollower = connectedFollower;
            this.imuError = imuError;
            this.motorXDisconnected = motorXDisconnected;
            this.motorYDisconnected = motorYDisconnected;
            this.motorZDisconnected = motorZDisconnected;
            this.icuDisconnected = icuDisconnected;
            this.undervoltage = undervoltage;
            this.overcurrent = overcurrent;

            this.working = working;
        }

        @Override
        public String toString() {
            return "SystemStatus{" +
                    "systemOpened=" + systemOpened +
                    ", connectedZoomUnit=" + connectedZoomUnit +
                    ", boxConnected=" + boxConnected +
                    ", motorReady=" + motorReady +
                    ", paramUnlocked=" + paramUnlocked +
                    ", backMode=" + backMode +
                    ", calibrationState=" + calibrationState +
                    ", connectedFllower=" + connectedFollower +
                    ", imuError=" + imuError +
                    ", motorXDisconnected=" + motorXDisconnected +
                    ", motorYDisconnected=" + motorYDisconnected +
                    ", motorZDisconnected=" + motorZDisconnected +
                    ", icuDisconnected=" + icuDisconnected +
                    ", undervoltage=" + undervoltage +
                    ", overcurrent=" + overcurrent +
                    ", working=" + working +
                    '}';
        }
    }
}
