/*
 * Collects DeviceData packets and joins the first four into one hex string.
 */
package app.device.rx;

import codec.ByteCodec;
import codec.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class PacketBuffer {

    public List<DeviceData> packets = new ArrayList<>(4);

    public void addPacket(DeviceData packet) {
        packets.add(packet);
    }

    public void clearPackets() {
        packets.clear();
    }

    public final byte[] readPacketBytes(int i) {
        return ByteCodec.toBytes(packets.get(i).getParam(), 2, true);
    }

    /**
     * Returns an empty string when fewer than four packets are held and ignores packets past index
     * 3. Bytes are joined from packet 3 down to packet 0.
     */
    public String toHexString() {
        if (packets.size() < 4) {
            return "";
        }
        final byte[] macBytes = ByteUtils.concat(
                readPacketBytes(3), readPacketBytes(2),
                readPacketBytes(1), readPacketBytes(0)
        );
        StringBuilder sb = new StringBuilder();
        for (byte b : macBytes) {
            sb.append(String.format("%02X", b));
        }
        // Drops the first hex digit; for example, bytes 0A 1B give "0A1B", which becomes "A1B".
        sb.deleteCharAt(0);
        return sb.toString();
    }
}
