/*
 * Encodes command byte 3 followed by the address, with no status byte. It decodes a message
 * starting with 3 into a status and a short-to-string map, which MapCodec reads from offset 2.
 */
package app.protocol.messages;

import com.dorratec.protocol.message.bl.ccs.CCSStatus;

import java.util.HashMap;
import java.util.Map;

import protocol.BaseMessage;
import protocol.MapCodec;

import codec.ByteCodec;
import codec.ByteUtils;

public class AddressMapResponse extends BaseMessage {
    public short address;

    @Override
    public byte[] toBytes() {
        byte[] b = ByteCodec.shortToBytes(address, 2, byteOrder);
        return ByteUtils.concat(new byte[]{3}, b);
    }

    @Override
    public void clear() {
        // Unlike the initial value, status becomes null. entries gets a new map, so a map obtained
        // earlier from getEntries keeps its old contents.
        status = null;
        address = 0;
        entries = new HashMap<Short, String>();
    }

    public Map<Short, String> entries = new HashMap<Short, String>();

    public CCSStatus status = CCSStatus.NO_ERROR;

    public CCSStatus getStatus() {
        return status;
    }

    @Override
    public boolean parseFrom(byte[] raw) {
        if (raw[0] != 3) {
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

    public Map<Short, String> getEntries() {
        return entries;
    }
}
