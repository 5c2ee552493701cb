/*
 * Serializes and parses a settings record laid out as the byte 0x07, one mode byte, then the key
 * map encoded by ByteKeyedMaps from offset 2. When the tag does not match, parseFrom leaves mode
 * and values unchanged.
 */
package app.protocol;

import packet.ByteKeyedMaps;
import packet.FlagBase;
import util.ArrayUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingsPacket extends FlagBase {

    public Map<Integer,String> values = new HashMap<>();


    public int mode = 0;
    @Override
    public byte[] toBytes() {
        return ArrayUtils.concat( new byte[]{ 0x07 }, new byte[]{(byte) mode },ByteKeyedMaps.serializeByteKeyedMap(values));
    }

    @Override
    public void clear() {
        mode = 0;
        values.clear();
    }

    @Override
    public boolean parseFrom(byte[] data) {
        boolean parsed = (data[0] == 0x07);
        if(parsed){
            // data[1] is a signed byte, so a mode of 200 written by toBytes parses back as -56.
            // Once the tag matches, data must hold at least two bytes.
            this.mode = data[1];
            this.values = ByteKeyedMaps.parseByteKeyedMap(data,2);
        }
        return parsed;
    }

    public Map<Integer, String> getValues() {
        return values;
    }

    public int getMode() {
        return mode;
    }

    public void setValues(Map<Integer, String> values) {
        this.values = values;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
