/*
 * Command 16 message: encoding sends byte 16 and one target-position byte, and parsing reads a
 * status code plus one byte packing an enabled flag and a temperature.
 */
package protocol;

import com.dorratec.protocol.core.entities.ErrorStatus;

import byteutil.ByteCodec;
import byteutil.ByteUtils;

public class StatusMessage extends CommandMessage {
    public boolean enabled;
    public int statusCode;
    public int targetPosition;
    public int temperature;

    public StatusMessage() {
    }

    public StatusMessage(int i) {
    }

    @Override
    public void clear() {
        this.targetPosition = 0;
        this.statusCode = 0;
        this.temperature = 0;
        this.enabled = false;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public ErrorStatus getErrorStatus() {
        return toErrorStatus(this.statusCode);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * ErrorStatus gets the raw code, then eight flags, one for each bit position 7 down to 0 as
     * ByteCodec.getBit reads it.
     */
    public final ErrorStatus toErrorStatus(int status) {
        ErrorStatus errorStatus = new ErrorStatus(status);
        errorStatus.axislock = ByteCodec.getBit(status, 7);
        errorStatus.overheat = ByteCodec.getBit(status, 6);
        errorStatus.lowpos = ByteCodec.getBit(status, 5);
        errorStatus.noload = ByteCodec.getBit(status, 4);
        errorStatus.bit3 = ByteCodec.getBit(status, 3);
        errorStatus.bit2 = ByteCodec.getBit(status, 2);
        errorStatus.bit1 = ByteCodec.getBit(status, 1);
        errorStatus.bit0 = ByteCodec.getBit(status, 0);
        return errorStatus;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // Two or more bytes starting with 16 are required; each value is read only when the slice
        // holds it, otherwise the earlier value stays.
        if (bytes.length <= 1 || bytes[0] != 16) {
            return false;
        }
        byte[] slice = ByteUtils.slice(bytes, 1);
        if (slice.length >= 1) {
            // The byte is sign-extended, so 0x90 stores -112; its low eight bits are unchanged.
            this.statusCode = slice[0];
        }
        if (slice.length >= 2) {
            byte b = slice[1];
            // Top bit is the enabled flag, the lower seven bits the temperature.
            this.enabled = (b & 240) >>> 7 == 1;
            // Example: b = 0x85 gives 0x80 >>> 7 = 1, so enabled, and ((0x85 << 1) & 0xff) >> 1 =
            // 0x0A >> 1 = 5, so temperature 5.
            this.temperature = (b << 1 & 0xff) >> 1;
        }
        return true;
    }

    @Override
    public byte[] toBytes() {
        // The (byte) cast keeps only the low 8 bits of targetPosition, so 300 is sent as 44.
        return ByteUtils.concat(new byte[]{16}, new byte[][]{{(byte) this.targetPosition}});
    }
}
