package com.dorratec.device.internal;

/**
 * How a model's yaw sensor readings are smoothed: the span, in ms, that readings are taken over
 * (GimbalMath.sensorProfile gives 300, 400 or 500 by model).
 */
public final class SmoothingProfile {
    public final long sensorYaw;

    public SmoothingProfile(long sensorYaw) {
        this.sensorYaw = sensorYaw;
    }

    public long getSensorYaw() {
        return sensorYaw;
    }

    @Override
    public String toString() {
        return "SmoothingProfile{sensorYaw=" + sensorYaw + "}";
    }
}
