package codec;

import activation.Codec;

/**
 * The sequenced ("bl") protocol. Its frames go out as built: payload encryption with the
 * activation key is the link's part (BleDeviceSession.setKey), not the frame codec's.
 */
public class BlCodec implements Codec {
    @Override
    public byte[] encrypt(byte[] plainData) {
        return plainData;
    }

    @Override
    public byte[] decrypt(byte[] encryptData) {
        return encryptData;
    }
}
