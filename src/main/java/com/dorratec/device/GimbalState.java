package com.dorratec.device;

import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.WorkingMode;

/**
 * What the camera screens ask of the connected gimbal at one moment: its model and what its
 * functions allow. Without a gimbal: model UNKNOWN and nothing allowed.
 */
public final class GimbalState {
    public final Stabilizer device;
    public final Model model;
    /** The working mode the gimbal reported last; null before any report. */
    public final WorkingMode workingMode;

    public GimbalState(Stabilizer device) {
        this(device, null);
    }

    public GimbalState(Stabilizer device, WorkingMode workingMode) {
        this.device = device;
        this.model = device == null ? Model.UNKNOWN : device.getModel();
        this.workingMode = workingMode;
    }

    /** The gimbal is connected and activated. */
    public boolean isActive() {
        return device != null && device.isConnected() && device.isActive();
    }

    public WorkingMode getWorkingMode() {
        return workingMode;
    }

    /** The gimbal controls a camera (CCS). */
    public boolean hasSupport() {
        return device != null && device.hasCcs();
    }

    /** The gimbal records video, so the app may stream it live. */
    public boolean isLiveEnabled() {
        return device != null && device.hasVideo();
    }

    /** The gimbal has a Wi-Fi side that streams its camera's picture. */
    public boolean isStreamEnabled() {
        return device != null && device.getWifiModel() != 0;
    }

    public boolean isReady() {
        return device != null && DeviceManager.isReady(device);
    }
}
