/*
 * Mixes equal-length buffers of 16-bit little-endian PCM by averaging their samples. mix() applies
 * this to the two buffers set through the setters.
 */
package app.audio;

import androidx.annotation.NonNull;

public class AudioMixer {

    public static final String TAG = "AudioCompose";

    public byte[] firstBuffer;
    public byte[] secondBuffer;

    public byte[] mix() {
        return mixBuffers(new byte[][]{firstBuffer, secondBuffer});
    }

    public final byte[] mixBuffers(byte[][] buffers) {
        if (buffers == null || buffers.length == 0) {
            return null;
        }

        // The result is written in place into buffers[0], so the caller's first array is
        // overwritten and returned.
        byte[] output = buffers[0];

        if (output == null) {
            return output;
        }

        int bufferCount = buffers.length;
        if (bufferCount == 1) {
            return output;
        }

        for (int i = 0; i < buffers.length; i++) {
            // Any null buffer or length mismatch returns null, and nothing is mixed.
            if (buffers[i] == null || buffers[i].length != output.length) {
                return null;
            }
        }

        // A trailing odd byte is not part of any sample and is left as it was.
        int shorts = output.length / 2;
        short[][] samples = new short[bufferCount][shorts];
        for (int i = 0; i < bufferCount; i++) {
            for (int j = 0; j < shorts; j++) {
                // Little-endian: the low byte comes first. For example, bytes 0x34, 0x12 give
                // 0x1234.
                samples[i][j] = (short)((buffers[i][j * 2] & 0xff) | (buffers[i][j * 2 + 1] & 0xff) << 8);
            }
        }

        short[] mixed = new short[shorts];
        for (int i = 0; i < shorts; i++) {
            int mixedValue = 0;
            for (int j = 0; j < bufferCount; j++) {
                mixedValue += samples[j][i];
            }
            // Averaging keeps the result in short range. For example, 30000 and 20000 sum to 50000
            // in an int and become 25000. Integer division truncates toward zero.
            mixed[i] = (short)(mixedValue / bufferCount);
        }

        for (int i = 0; i < shorts; i++) {
            output[i * 2] = (byte)(mixed[i] & 0xFF);
            output[i * 2 + 1] = (byte)((mixed[i] & 0xFF00) >> 8);
        }

        return output;
    }

    public void setSecondBuffer(@NonNull byte[] secondBuffer) {
        this.secondBuffer = secondBuffer;
    }

    public void setFirstBuffer(@NonNull byte[] firstBuffer) {
        this.firstBuffer = firstBuffer;
    }
}
