package codec;

import activation.Codec;

/** The older register protocol sends its frames as they are. */
public class LegacyCodec implements Codec {
    @Override
    public byte[] encrypt(byte[] plainData) {
        return plainData;
    }

    @Override
    public byte[] decrypt(byte[] encryptData) {
        return encryptData;
    }
}
