package com.dorratec.videotransmission.param;

/** Whether a LUT is applied to the transmitted picture, and which one. */
public class LutState {
    private final boolean enabled;
    private DownloadRequest lut;

    public LutState(boolean enabled, DownloadRequest lut) {
        this.enabled = enabled;
        this.lut = lut;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public DownloadRequest getLut() {
        return lut;
    }

    /** The same as {@link #getLut()}. */
    public DownloadRequest getLutParam() {
        return lut;
    }

    public void setLutParam(DownloadRequest lut) {
        this.lut = lut;
    }
}
