/*
 * Collects Command packets in arrival order and derives a hex identifier from the params of the
 * first four; with fewer than four it yields an empty string, and any extra packets are ignored.
 */
package device.connection;

import util.ArrayUtils;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class PacketBuffer {
    public List<Command> packets;

    public PacketBuffer() {
        this.packets = new ArrayList<>(4);
    }

    public final byte[] getSegmentBytes(int index) {
        return ByteUtils.toBytes(this.packets.get(index).getParam(), 2, true);
    }

    public void addPacket(Command command) {
        this.packets.add(command);
    }

    public void clearPackets() {
        this.packets.clear();
    }

    public String getHexIdentifier() {
        if (this.packets.size() < 4) {
            return "";
        }
        // Reversed order: the fourth packet's bytes come first.
        byte[] bytes = ArrayUtils.concat(getSegmentBytes(3), getSegmentBytes(2), getSegmentBytes(1), getSegmentBytes(0));
        StringBuilder hexBuilder = new StringBuilder();
        for (byte value : bytes) {
            hexBuilder.append(String.format("%02X", Byte.valueOf(value)));
        }
        // Drops the first hex digit, e.g. bytes 0A FF give 0AFF, returned as AFF.
        hexBuilder.deleteCharAt(0);
        return hexBuilder.toString();
    }
}
