package com.dorratec.hw;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES that the gimbal payloads use: AES-128 in ECB mode with PKCS#5 padding, the key being the
 * first 16 bytes of the device key (zero-filled when shorter). A missing key or data that does not
 * decrypt gives null, which the parsers read as "not this message".
 */
public final class HWAes {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private HWAes() {
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decrypt(byte[] key, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] run(int mode, byte[] key, byte[] data) {
        if (key == null || data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
