package com.dorratec.videotransmission.param;

/**
 * Focus peaking on the transmitted picture: whether it is on, its level (0.7 to 0.9, the edge
 * threshold the peak focus dialog's slider sets) and the colour of the marked edges.
 */
public class PeakFocusParam {
    private final boolean enabled;
    private final float level;
    private final PeakFocusModel model;

    public PeakFocusParam(boolean enabled, float level, PeakFocusModel model) {
        this.enabled = enabled;
        this.level = level;
        this.model = model;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getLevel() {
        return level;
    }

    public PeakFocusModel getModel() {
        return model;
    }
}
