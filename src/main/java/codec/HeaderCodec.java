package codec;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

/**
 * The first byte of a Wi-Fi device message packs the device code (bits 5-7, see WifiDevice) and
 * the command type (bits 0-4). decode gives the two parts back as {type, device}, or
 * {device, type} when deviceFirst is set; callers pick the slots the same way.
 */
public final class HeaderCodec {
    public static final int TYPE_MASK = 0x1f;
    public static final int DEVICE_MASK = 0xe0;

    private HeaderCodec() {
    }

    /** For example (0x0b, CARENA3, any) gives 0x2b. */
    public static byte encode(int type, WifiDevice device, boolean deviceFirst) {
        int code = device == null ? WifiDevice.CODE_UNKNOWN : WifiDevice.toDeviceCode(device);
        return (byte) ((code & DEVICE_MASK) | (type & TYPE_MASK));
    }

    public static byte[] decode(byte header, boolean deviceFirst) {
        byte type = (byte) (header & TYPE_MASK);
        byte device = (byte) (header & DEVICE_MASK);
        return deviceFirst ? new byte[]{device, type} : new byte[]{type, device};
    }

    public static byte encodeHeader(int type, WifiDevice device, boolean deviceFirst) {
        return encode(type, device, deviceFirst);
    }

    public static byte[] decodeHeader(byte header, boolean deviceFirst) {
        return decode(header, deviceFirst);
    }
}
