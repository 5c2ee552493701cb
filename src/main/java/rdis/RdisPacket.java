/*
 * Decodes a fixed binary status record into an RdisParams instance. parseFrom requires at least
 * ten bytes, reads three 16-bit words and a 32-bit timestamp in that order, and hands each one to
 * its parse method. Each parse method splits its word into single-bit flags or masked bit fields
 * and stores them through RdisParams setters. The params object is shared state: the parsers
 * update it in place, getParams returns that same instance, and clear replaces it with a new,
 * empty one.
 */
package rdis;

import com.dorratec.protocol.constants.ExpandInterface;
import com.dorratec.protocol.constants.ParamType;
import com.dorratec.protocol.constants.VID;
import com.dorratec.protocol.constants.WorkingMode;

import packet.FlagBase;

import util.PacketReader;

import java.nio.ByteBuffer;

public class RdisPacket extends FlagBase {

    public RdisParams params = new RdisParams();

    /**
     * Bit layout: bits 0 to 3 give the param type, bits 4 to 7 the VID, bits 9 to 11 the
     * recording, preview and camera flags, and bits 12 to 15 the expand interface. For example,
     * 0x2E31 gives type 1, VID 3 and interface 2, with all three flags set.
     */
    public final void parseSettings(short settings) {
        isBitSet(settings, 9);

        params.setParamType(ParamType.from(settings & 0x000F));
        params.setVid(VID.from((settings & 0x00F0) >>> 4));
        // The short is sign-extended to an int, but the 0xF000 mask drops the extra high bits. A
        // negative word such as 0xF000 therefore still yields 15.
        params.setExpandInterface(ExpandInterface.from((settings & 0xF000) >>> 12));

        boolean recording = isBitSet(settings, 9);
        boolean preview = isBitSet(settings, 10);
        boolean cameraConnected = isBitSet(settings, 11);

        params.setRecording(recording);
        params.setPreview(preview);
        params.setCameraConnected(cameraConnected);
    }

    public final void parseWorkingMode(short workingMode) {
        // Only the low nibble selects the mode, so bits 4 to 15 of this word are ignored.
        WorkingMode mode = WorkingMode.from(workingMode & 0x000F);
        params.setWorkingMode(mode);
    }

    /**
     * Bit n of the status word becomes the nth SystemStatus constructor argument, from bit 0
     * (systemOpened) to bit 15 (working). The order here must match the parameter order, because
     * all sixteen parameters are booleans and a swapped pair still compiles.
     */
    public final void parseSystemStatus(short systemStatus) {
        boolean systemOpened = isBitSet(systemStatus, 0);
        boolean connectedZoomUnit = isBitSet(systemStatus, 1);
        boolean boxConnected = isBitSet(systemStatus, 2);
        boolean motorReady = isBitSet(systemStatus, 3);
        boolean paramUnlocked = isBitSet(systemStatus, 4);
        boolean backMode = isBitSet(systemStatus, 5);
        boolean calibrationState = isBitSet(systemStatus, 6);
        boolean connectedFollower = isBitSet(systemStatus, 7);
        boolean imuError = isBitSet(systemStatus, 8);
        boolean motorXDisconnected = isBitSet(systemStatus, 9);
        boolean motorYDisconnected = isBitSet(systemStatus, 10);
        boolean motorZDisconnected = isBitSet(systemStatus, 11);
        boolean icuDisconnected = isBitSet(systemStatus, 12);
        boolean undervoltage = isBitSet(systemStatus, 13);
        boolean overcurrent = isBitSet(systemStatus, 14);
        boolean working = isBitSet(systemStatus, 15);

        RdisParams.SystemStatus status = new RdisParams.SystemStatus(
                systemOpened,
                connectedZoomUnit,
                boxConnected,
                motorReady,
                paramUnlocked,
                backMode,
                calibrationState,
                connectedFollower,
                imuError,
                motorXDisconnected,
                motorYDisconnected,
                motorZDisconnected,
                icuDisconnected,
                undervoltage,
                overcurrent,
                working);
        params.setSystemStatus(status);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // Ten bytes cover the three shorts (6 bytes) plus the int (4 bytes). Shorter input returns
        // false before params is touched, and a null array throws NullPointerException on the
        // length check.
        if (bytes.length >= 10) {
            ByteBuffer buffer = PacketReader.wrap(bytes, isValid());

            short systemStatus = buffer.getShort();
            short workingMode = buffer.getShort(); // 工作模式
            short settings = buffer.getShort();
            int timestamp = buffer.getInt();

            parseSystemStatus(systemStatus);
            parseWorkingMode(workingMode);
            parseSettings(settings);
            parseTimestamp(timestamp);
        } else {
            return false;
        }

        return true;
    }

    public final void parseTimestamp(int timestamp) {
        // ignore
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }

    /**
     * Callers that got the old object from getParams keep the old values. Only later calls to
     * getParams see the new, empty instance.
     */
    @Override
    public void clear() {
        params = new RdisParams();
    }

    public RdisParams getParams() {
        return this.params;
    }

    /**
     * Unsigned shift, then mask the lowest bit. For 0x0600, bit 9 gives 3 & 1 = 1 (true), bit 10
     * gives 1 (true), and bit 11 gives 0 (false).
     */
    public static boolean isBitSet(int operand, int bit) {
        return ((operand >>> bit) & 1) != 0;
    }
}
