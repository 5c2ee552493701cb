package codec;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

/** The command byte of a packet: the same layout as HeaderCodec (device bits 5-7, type 0-4). */
public final class PacketCodec {
    private PacketCodec() {
    }

    public static byte encodeHeader(int type, WifiDevice device, boolean deviceFirst) {
        return HeaderCodec.encode(type, device, deviceFirst);
    }

    public static byte[] decodeHeader(byte header, boolean deviceFirst) {
        return HeaderCodec.decode(header, deviceFirst);
    }

    public static byte encodeCommand(int type, WifiDevice device, boolean deviceFirst) {
        return HeaderCodec.encode(type, device, deviceFirst);
    }
}
