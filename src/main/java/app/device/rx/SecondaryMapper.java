package app.device.rx;

import app.device.message.DeviceTypeMessage;

import io.reactivex.functions.Function;

/**
 * Maps a device type message to its device type.
 */
public final class SecondaryMapper implements Function<DeviceTypeMessage, Integer> {
    public SecondaryMapper() {}

    public SecondaryMapper(int i) {}

    /**
     * Returns getDeviceType() as is; the int constructor argument has no effect.
     */
    @Override
    public Integer apply(DeviceTypeMessage message) {
        return message.getDeviceType();
    }
}
