/*
 * Scales 16-bit little-endian PCM samples by a volume factor into a new buffer, clamping each
 * result to the short range. The sample rate and speed passed to the constructor are not stored.
 */
package app.audio;

import androidx.annotation.NonNull;

/**
 * 音量调节器
 */

public class VolumeAdjuster {

    public static final String TAG = "AudioAdjust";

    public float volume;

    public VolumeAdjuster(int sampleRate, double speed, float volume) {
        this.volume = volume;
    }

    public byte[] applyVolume(@NonNull byte[] buffer) {
        byte[] newBuffer = new byte[buffer.length];
        for (int i = 0; i < buffer.length; i += 2) {
            int value = (short) ((buffer[i] & 0x000000FF) | ((buffer[i + 1] & 0x000000FF) << 8));
            // The compound assignment multiplies as float and truncates back to int. For example,
            // 20000 at volume 2.0 gives 40000, which is clamped to 32767.
            value *= volume;
            if (value > Short.MAX_VALUE) {
                value = Short.MAX_VALUE;
            } else if (value < Short.MIN_VALUE) {
                value = Short.MIN_VALUE;
            }
            newBuffer[i] = (byte) (value & 0x000000FF);
            newBuffer[i + 1] = (byte) ((value >>> 8) & 0x000000FF);
        }
        return newBuffer;
    }

}
