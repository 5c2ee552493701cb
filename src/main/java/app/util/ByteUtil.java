/*
 * Converts between 16-bit sample values and byte pairs, and averages two samples. The single-value
 * methods shortToBytes and bytesToShort follow the device's native byte order through isBigEndian.
 * The array methods shortsToBytes and bytesToShorts always put the low byte first. The two groups
 * therefore agree only on little-endian devices. sumToBytes decodes two native-order pairs,
 * averages them and re-encodes the result.
 */
package app.util;

import java.nio.ByteOrder;

public class ByteUtil {
    public static final String TAG = "ByteUtils";

    public static byte[] sumToBytes(byte a0, byte a1, byte b0, byte b1) {
        short a = bytesToShort(a0, a1);
        short b = bytesToShort(b0, b1);
        // Each value is halved before adding so the sum stays within short range. Integer division
        // truncates toward zero, so odd bits are lost: 32767 and 32767 give 16383 + 16383 = 32766,
        // and 3 and 3 give 1 + 1 = 2.
        short ret = (short) (a / 2 + b / 2);
        return shortToBytes(ret);
    }

    // =========================
    // Bytes <-> Short
    // =========================

    public static byte[] shortToBytes(short value) {
        byte[] bytes = new byte[2];

        // The bytes come out in native order, so a pair from this method matches bytesToShort on
        // the same device.
        if (isBigEndian()) {
            // Big-endian: MSB first
            bytes[0] = (byte) ((value >> 8) & 0xFF);
            bytes[1] = (byte) (value & 0xFF);
        } else {
            // Little-endian: LSB first
            bytes[0] = (byte) (value & 0xFF);
            bytes[1] = (byte) ((value >> 8) & 0xFF);
        }

        return bytes;
    }

    public static short bytesToShort(byte a, byte b) {
        if (isBigEndian()) {
            // Big-endian: a 是高位字节
            return (short) (((a & 0xFF) << 8) | (b & 0xFF));
        } else {
            // Little-endian: a 是低位字节
            return (short) ((a & 0xFF) | ((b & 0xFF) << 8));
        }
    }

    public static boolean isBigEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    // =========================
    // Bytes <-> ShortArray
    // =========================
    public static byte[] shortsToBytes(short[] data) {
        int length = data.length;
        byte[] bytes = new byte[length << 1];

         for (int i = 0; i < length; i++) {
             int valueIndex = i << 1;
             short value = data[i];
             // The cast keeps only the low 8 bits, and the low byte goes first whatever the native
             // order.
             bytes[valueIndex] = (byte) value;
             bytes[valueIndex + 1] = (byte) (value >> 8);
         }

         return bytes;
    }

    public static short[] bytesToShorts(byte[] bytes) {
        // An odd trailing byte is dropped; for example, 5 bytes give 2 shorts.
        int length = bytes.length >> 1;
        short[] data = new short[length];
        for (int i = 0; i < length; i++) {
            int byteIndex = i << 1;
            // Masking with 0xFF stops sign extension: byte -1 becomes 255, not -1, before the high
            // byte is ORed in.
            data[i] = (short) (bytes[byteIndex] & 0xFF);
            data[i] |= ((short) (bytes[byteIndex + 1] & 0xFF)) << 8;
        }
        return data;
    }

}
