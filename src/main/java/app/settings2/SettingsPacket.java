/*
 * Encodes and decodes a settings message laid out as a type byte 7, one mode byte, then the
 * key/value map written by MapCodec from offset 2.
 */
package app.settings2;

import java.util.HashMap;
import java.util.Map;

import packet.BaseMessage;
import packet.MapCodec;
import bytes.ByteUtils;

public class SettingsPacket extends BaseMessage {
    public Map<Integer, String> settings = new HashMap();
    public byte mode = 0;

    @Override
    public boolean parseFrom(byte[] bytes) {
        boolean parsed = false;
        // An empty array throws at bytes[0]. A type byte of 7 with no mode byte throws at
        // bytes[1].
        if (bytes[0] == 7) {
            parsed = true;
            this.mode = bytes[1];
            this.settings = MapCodec.decode(bytes, 2);
        }

        // When the first byte is not 7, returns false and leaves mode and settings unchanged.
        return parsed;
    }

    @Override
    public byte[] toBytes() {
        // For example, mode 3 serialises as 7, 3, followed by the encoded map bytes.
        return ByteUtils.concat(new byte[]{7}, new byte[]{this.mode}, MapCodec.encode(this.settings));
    }

    @Override
    public void clear() {
        this.mode = 0;
        this.settings.clear();
    }

    public Map<Integer, String> getSettings() {
        return this.settings;
    }

    public byte getMode() {
        return this.mode;
    }

    public void setSettings(Map<Integer, String> settings) {
        this.settings = settings;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }
}
