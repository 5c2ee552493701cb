/*
 * Uses message type 0x0B. Outgoing, it always sends a zero second byte; incoming, it sets the flag
 * only when the second byte is 0x01.
 */
package protocol;

import util.ArrayUtils;

public class ToggleFlagPayload  extends AbstractPayload {

    private boolean flag;

    @Override
    public byte[] toBytes() {
        byte[] msgType = new byte[]{(byte) 0x0B};
        // The flag field is not consulted, so toBytes gives {0x0B, 0x00} whatever isFlag returns.
        byte[] data = new byte[]{(byte) 0x00};
        return ArrayUtils.concat(msgType,data);
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        if (realData.length >= 2 && realData[0] == (byte) 0x0B) {
            flag = realData[1] == 0x01;
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        flag = false;
    }

    public boolean isFlag() {
        return flag;
    }
}
