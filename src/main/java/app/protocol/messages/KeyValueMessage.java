/*
 * Builds a key-value message as command byte 1, a NO_ERROR status byte, the key produced by
 * MapCodec.encode, the value in UTF-8 and a zero terminator. Parsing a message with command 1
 * reads its status and replaces entries with the map MapCodec decodes from offset 2.
 */
package app.protocol.messages;

import com.dorratec.protocol.message.bl.ccs.CCSStatus;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import protocol.BaseMessage;
import protocol.MapCodec;

import codec.ByteCodec;
import codec.ByteUtils;
import codec.ValuePair;

public class KeyValueMessage extends BaseMessage {
    @Override
    public byte[] toBytes() {
        byte[] command = new byte[]{1};
        // Always NO_ERROR, whatever the status field holds.
        byte[] status = new byte[]{CCSStatus.toValue(CCSStatus.NO_ERROR)};
        ValuePair<Short, String> kv = MapCodec.encode(key, value);
        byte[] keyBytes = ByteCodec.shortToBytes(kv.first, 2, byteOrder);
        // A value of "ab" adds two bytes, giving one command byte, one status byte, the key bytes,
        // two value bytes and one terminator byte.
        byte[] valueBytes = kv.second.getBytes(Charset.forName("utf-8"));
        byte[] terminator = new byte[] {
                0
        };
        byte[] result = ByteUtils.concat(command, status, keyBytes, valueBytes, terminator);
        return result;
    }

    @Override
    public void clear() {
        entries.clear();
        status = CCSStatus.NO_ERROR;
    }

    public short key;
    public String value;

    public Map<Short, String> entries = new HashMap<Short, String>();

    public CCSStatus status = CCSStatus.NO_ERROR;

    public Map<Short, String> getEntries() {
        return entries;
    }

    @Override
    public boolean parseFrom(byte[] raw) {
        if (raw[0] != 1) {
            return false;
        }
        status = CCSStatus.toStatus(raw[1]);

        entries.clear();
        entries.putAll(MapCodec.decode(raw, 2));
        return true;
    }

    public void setKeyValue(short key, String value) {
        this.key = key;
        this.value = value;
    }

    public void setStatus(CCSStatus status) {
        this.status = status;
    }

    public CCSStatus getStatus() {
        return status;
    }
}
