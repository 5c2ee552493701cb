// Stand-in for the Baidu Map SDK's ScaleAnimation (the SDK is not on Maven Central): holds its scale steps.
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {
    private final float[] scales;

    public ScaleAnimation(float... scales) {
        this.scales = scales == null ? new float[0] : scales.clone();
    }

    public float[] getScales() {
        return scales.clone();
    }
}
