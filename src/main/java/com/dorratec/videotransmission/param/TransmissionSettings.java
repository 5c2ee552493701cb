package com.dorratec.videotransmission.param;

/**
 * The exposure-assist thresholds of the transmitted picture: the primary one (zebra) and the
 * secondary one (highlight), each 0.6 to 1.0 of full brightness.
 */
public class TransmissionSettings {
    private final float primaryThreshold;
    private final float secondaryThreshold;

    public TransmissionSettings(float primaryThreshold, float secondaryThreshold) {
        this.primaryThreshold = primaryThreshold;
        this.secondaryThreshold = secondaryThreshold;
    }

    public float getPrimaryThreshold() {
        return primaryThreshold;
    }

    public float getSecondaryThreshold() {
        return secondaryThreshold;
    }
}
