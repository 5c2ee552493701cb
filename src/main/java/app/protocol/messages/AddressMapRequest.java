/*
 * Encodes a request as command byte 2, a status byte and the address. It decodes a message with
 * the same command byte into a status and a short-to-string map, which MapCodec reads from offset
 * 2.
 */
package app.protocol.messages;

import com.dorratec.protocol.message.bl.ccs.CCSStatus;

import java.util.HashMap;
import java.util.Map;

import protocol.BaseMessage;
import protocol.MapCodec;

import codec.ByteCodec;
import codec.ByteUtils;

public class AddressMapRequest extends BaseMessage {
    public short address;
    public AddressMapRequest() {

    }

    @Override
    public byte[] toBytes() {
        byte[] result = ByteUtils.concat(
                new byte[]{2},
                new byte[]{CCSStatus.toValue(status)},
                ByteCodec.shortToBytes(address, 2, byteOrder));

        return result;
    }

    @Override
    public void clear() {
        address = 0;
        // Resets all three fields, so a cleared request encodes address 0 with NO_ERROR status.
        entries.clear();
        status = CCSStatus.NO_ERROR;
    }

    public Map<Short, String> entries = new HashMap<Short, String>();

    public CCSStatus status = CCSStatus.NO_ERROR;

    public Map<Short, String> getEntries() {
        return entries;
    }

    @Override
    public boolean parseFrom(byte[] raw) {
        // An empty array throws ArrayIndexOutOfBoundsException here; any other first byte returns
        // false and leaves every field unchanged.
        if (raw[0] != 2) {
            return false;
        }
        status = CCSStatus.toStatus(raw[1]);

        entries.clear();
        entries.putAll(MapCodec.decode(raw, 2));
        return true;
    }

    public void setAddress(short address) {
        this.address = address;
    }

    public void setStatus(CCSStatus status) {
        this.status = status;
    }

    public CCSStatus getStatus() {
        return status;
    }
}
