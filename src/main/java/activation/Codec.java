/*
 * Declares a pair of byte-array operations, encrypt and decrypt, for implementers.
 */
package activation;

public interface Codec {
    byte[] encrypt(byte[] plainData);
    byte[] decrypt(byte[] encryptData);
}
