package com.dorratec.device;

import com.dorratec.protocol.constants.Model;

/**
 * What the camera screens ask of the connected gimbal at one moment: its model and what its
 * functions allow. Without a gimbal: model UNKNOWN and nothing allowed.
 */
public final class GimbalState {
    public final Stabilizer device;
    public final Model model;

    public GimbalState(Stabilizer device) {
        this.device = device;
        this.model = device == null ? Model.UNKNOWN : device.getModel();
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
