/*
 * A payload with no body: it serializes to zero bytes and accepts any input without reading it.
 */
package protocol;

import packet.FlagBase;

public class ZeroPayload extends FlagBase {


    @Override
    public byte[] toBytes() {
        return new byte[0];
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        return true;
    }

    @Override
    public void clear() {

    }

}
