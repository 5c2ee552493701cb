package com.dorratec.videotransmission.param;

/** Whether a LUT is applied to the transmitted picture, and which one. */
public class LutState {
    private final boolean enabled;
    private final LutParam lut;

    public LutState(boolean enabled, LutParam lut) {
        this.enabled = enabled;
        this.lut = lut;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LutParam getLut() {
        return lut;
    }
}
