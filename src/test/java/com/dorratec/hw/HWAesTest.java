/*
 * Checks HWAes: a 6-byte text encrypted with a 16-byte key comes back whole after decryption. A
 * null key, or ciphertext that is not a whole block, yields null instead of an exception.
 */
package com.dorratec.hw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HWAesTest {

    @Test
    public void decryptsWhatItEncryptsInWholeBlocks() {
        byte[] key = "0123456789abcdef".getBytes();
        byte[] data = "gimbal".getBytes();
        byte[] encrypted = HWAes.encrypt(key, data);
        // The six bytes are padded up to one whole 16-byte block.
        assertEquals(16, encrypted.length);
        assertArrayEquals(data, HWAes.decrypt(key, encrypted));
    }

    @Test
    public void noKeyOrUnreadableDataGivesNull() {
        assertNull(HWAes.encrypt(null, new byte[]{1}));
        assertNull(HWAes.decrypt("0123456789abcdef".getBytes(), new byte[]{1, 2, 3}));
    }
}
