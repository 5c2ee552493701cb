package com.dorratec.device.internal;

/** The device link's log under its short name: writes through {@link DeviceLogger}. */
public final class DeviceLog {
    private DeviceLog() {
    }

    public static void info(String format, Object... args) {
        DeviceLogger.info(format, args);
    }
}
