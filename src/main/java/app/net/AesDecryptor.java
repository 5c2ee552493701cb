/*
 * Decrypts each byte array with HWAes, using the owner connection's aesKey as read at every call.
 */
package app.net;

import com.dorratec.hw.HWAes;

import codec.Decryptor;

public final class AesDecryptor implements Decryptor {
    public final BleDeviceConnection owner;

    public AesDecryptor(BleDeviceConnection owner) {
        this.owner = owner;
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        return HWAes.decrypt(owner.aesKey, bytes);
    }
}
