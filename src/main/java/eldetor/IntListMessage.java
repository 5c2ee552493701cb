/*
 * Requests and parses a comma-separated list of integers (type 0x0A). toBytes sends the
 * HeaderCodec header and then one zero byte. On a type match, parseFrom turns the payload from
 * byte 2 onward into a string and splits it with parseIntList. The constructor and clear both set
 * the values to an empty array.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import util.ArrayUtils;
import util.IntParser;
import util.StringUtils;
import wifi.WifiDeviceMessage;

public class IntListMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x0A;

    public static final int NONE = 0;

    public int [] mValues;

    public IntListMessage() {
        mValues = ArrayUtils.emptyIntArray();
    }

    public int [] getValues() {
        return mValues;
    }

    @Override
    public byte[] toBytes() {
        return ArrayUtils.concat(
                new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())},
                new byte[]{NONE});
    }

    @Override
    public void clear() {
        mValues = ArrayUtils.emptyIntArray();
    }

    @Override
    public boolean parseFrom(byte[] payload) {
        byte[] bytes = HeaderCodec.decode(payload[0], getByteOrder());
        device = WifiDevice.toDevice(getByteOrder() ? bytes[0] : bytes[1]);

        boolean match = TYPE == (getByteOrder() ? bytes[1] : bytes[0]);
        if (match) {
            int index = 1;
            // Arguments are evaluated left to right, so ++index sets the offset to 2 before the
            // length is computed as length minus 2. Byte 1 is skipped: a 7-byte payload gives
            // offset 2 and length 5.
            String string = StringUtils.bytesToString(payload, ++index, payload.length - index);
            mValues = parseIntList(string);
            return true;
        }

        return false;
    }

    public final int [] parseIntList(String string) {
        int [] values = ArrayUtils.emptyIntArray();
        if (StringUtils.isNotEmpty(string)) {
            String[] array = string.split(",");
            // "," alone splits into zero elements, because String.split drops trailing empty
            // strings, so values stays empty. "1,2," gives two values.
            if (array.length > 0) {
                values = new int[array.length];
                for (int i = 0; i < array.length; i++) {
                    values[i] = IntParser.parseInt(array[i]);
                }
            }
        }
        return values;
    }

}
