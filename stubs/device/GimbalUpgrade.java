/*
 * Stand-in for the gimbal's side of a firmware upgrade (its boot loader and flash), a part of the
 * gimbal stand-in (GimbalStandIn hands it the frames of the upgrade). Not a model of any real
 * product's firmware. A firmware image here begins with its version times 100 (two bytes, high
 * first), as the version register gives it.
 */
package device;

import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.message.bl.other.Status;
import com.dorratec.protocol.message.bl.other.UpgradeLink;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import messages.BlRegisterMessage;
import messages.FirmwarePacketMessage;
import messages.Frames;
import messages.RegisterMessage;
import messages.UpgradeMessage;

/**
 * It reports one module to upgrade, itself over Bluetooth (the upgradable-module registers: count
 * 1, module 0's device id its model's code). Rebooted into upgrade mode (UpgradeMessage
 * REBOOT_UPGRADE) it forgets any earlier transfer and takes firmware packets: each comes in parts
 * (FirmwarePacketMessage), and once it holds every part of a packet it acknowledges the packet.
 * Asked to verify (VERIFY, check) it joins the packets in their order, checks that they make the
 * size it is told and gives their CRC (Frames.crc16); told that the CRC is right (VERIFY, passed)
 * it burns the image, which the wait after burning (BURN_WAIT) reports for two queries; then the
 * version register reads the version of the image. It drops a packet (no acknowledgement) only when
 * a test asks (dropOnce), and stores an image wrong only when a test asks (damageNextImage).
 */
public class GimbalUpgrade {
    /** What answer gives for a frame that is no part of the upgrade. */
    public static final byte[] NOT_UPGRADE = new byte[0];
    /** Queries of the wait after burning that find it still burning. */
    public static final int BURN_QUERIES = 2;

    private final GimbalStandIn gimbal;
    private boolean upgradeMode;
    /** The parts of packets that are still coming, by packet sequence. */
    private final Map<Integer, byte[][]> parts = new HashMap<>();
    /** Whole packets, by sequence. */
    private final Map<Integer, byte[]> packets = new TreeMap<>();
    /** How many times each packet came whole (dropped or taken). */
    private final Map<Integer, Integer> arrivals = new ConcurrentHashMap<>();
    private final Set<Integer> toDrop = ConcurrentHashMap.newKeySet();
    private volatile boolean damage;
    private byte[] image;
    private int burning;
    /** The installed image's version times 100; 0 before an install. */
    private int version;

    GimbalUpgrade(GimbalStandIn gimbal) {
        this.gimbal = gimbal;
    }

    /** The next time the packet of this sequence comes whole, it is dropped: not kept, not acknowledged. */
    public void dropOnce(int packet) {
        toDrop.add(packet);
    }

    /** The next image it verifies is stored with one byte wrong (a flash fault). */
    public void damageNextImage() {
        damage = true;
    }

    /** How many times the packet of this sequence came whole. */
    public int arrivals(int packet) {
        Integer count = arrivals.get(packet);
        return count == null ? 0 : count;
    }

    /** As a fresh gimbal: its own firmware, no transfer, nothing asked. */
    synchronized void rest() {
        upgradeMode = false;
        parts.clear();
        packets.clear();
        arrivals.clear();
        toDrop.clear();
        damage = false;
        image = null;
        burning = 0;
        version = 0;
    }

    /** The reply to a frame of the upgrade (null: none), or NOT_UPGRADE for any other frame. */
    synchronized byte[] answer(int command, byte[] request) {
        if (command == FirmwarePacketMessage.COMMAND) {
            return part(request);
        }
        if (command == UpgradeMessage.COMMAND) {
            return command(request);
        }
        if (command >= 0) {
            return NOT_UPGRADE;
        }
        BlRegisterMessage sequenced = new BlRegisterMessage();
        if (sequenced.parseFrom(request)) {
            Integer value = register(sequenced.getCode(), sequenced.getValue());
            return value == null ? NOT_UPGRADE : withValue(sequenced, value);
        }
        RegisterMessage plain = new RegisterMessage();
        if (plain.parseFrom(request)) {
            Integer value = register(plain.getCode(), plain.getValue());
            if (value != null) {
                plain.setValue(value);
                return plain.toBytes();
            }
        }
        return NOT_UPGRADE;
    }

    private static byte[] withValue(BlRegisterMessage message, int value) {
        message.setValue(value);
        return message.toBytes();
    }

    /** The upgrade's registers: its modules, and its version once an image is installed; null for others. */
    private Integer register(int code, int value) {
        if (code == InteractCode.UPGRADABLE_MODULE_COUNT) {
            return 1;
        }
        if (code == InteractCode.UPGRADABLE_DEVICE_ID) {
            return value == 0 ? gimbal.getModel().getOtaCode() << 8 | UpgradeLink.BLE.code : 0;
        }
        if (code == InteractCode.VERSION_R && version != 0) {
            return version;
        }
        return null;
    }

    /** A part of a packet: kept; the packet's acknowledgement once it is whole. */
    private byte[] part(byte[] request) {
        FirmwarePacketMessage part = new FirmwarePacketMessage();
        if (!part.parseFrom(request) || !upgradeMode || part.parts == 0) {
            return null;
        }
        byte[][] got = parts.get(part.packet);
        if (got == null || got.length != part.parts) {
            got = new byte[part.parts][];
            parts.put(part.packet, got);
        }
        if (part.part < got.length) {
            got[part.part] = part.data;
        }
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (byte[] bytes : got) {
            if (bytes == null) {
                return null;
            }
            whole.write(bytes, 0, bytes.length);
        }
        parts.remove(part.packet);
        arrivals.merge(part.packet, 1, Integer::sum);
        if (toDrop.remove(part.packet)) {
            return null;
        }
        packets.put(part.packet, whole.toByteArray());
        return part.setPart(0, 0, new byte[0]).toBytes();
    }

    /** Reboot into upgrade mode, verify, or the wait after burning. */
    private byte[] command(byte[] request) {
        UpgradeMessage message = new UpgradeMessage();
        if (!message.parseFrom(request)) {
            return null;
        }
        Status status = Status.SUCCESS;
        int value = 0;
        if (message.code == UpgradeMessage.REBOOT_UPGRADE) {
            upgradeMode = true;
            parts.clear();
            packets.clear();
            image = null;
        } else if (message.code == UpgradeMessage.VERIFY && message.mode == UpgradeMessage.VERIFY_CHECK) {
            image = joined();
            status = upgradeMode && image.length == message.value ? Status.SUCCESS : Status.FAILURE;
            value = Frames.crc16(image, 0, image.length);
        } else if (message.code == UpgradeMessage.VERIFY) {
            boolean passed = message.mode == UpgradeMessage.VERIFY_PASSED && image != null;
            burning = passed ? BURN_QUERIES : 0;
            status = passed ? Status.SUCCESS : Status.FAILURE;
        } else if (message.code == UpgradeMessage.BURN_WAIT) {
            value = burning > 0 ? 1 : 0;
            if (burning > 0 && --burning == 0) {
                version = image.length < 2 ? 0 : (image[0] & 0xff) << 8 | (image[1] & 0xff);
                upgradeMode = false;
            }
        } else {
            status = Status.UNSUPPORTED;
        }
        return message.setStatus(status).setValue(value).toBytes();
    }

    /** The packets taken, joined in their order (one byte wrong when a test asked for a flash fault). */
    private byte[] joined() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] packet : packets.values()) {
            out.write(packet, 0, packet.length);
        }
        byte[] bytes = out.toByteArray();
        if (damage && bytes.length > 0) {
            damage = false;
            bytes[bytes.length - 1] ^= (byte) 0xFF;
        }
        return bytes;
    }
}
