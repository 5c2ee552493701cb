package app.codec;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Builds the MediaFormat of an AAC stream, with its AudioSpecificConfig as csd-0.
 */
public final class AudioFormatFactory {
    private AudioFormatFactory() {
    }

    /** From the values of an ADTS header (profile is the AAC object type, 2 for AAC-LC). */
    public static MediaFormat create(String mimeType, int sampleRate, int channelCount, int profile) {
        int rateIndex = 4;
        for (int i = 0; i < AdtsProbe.SAMPLE_RATES.length; i++) {
            if (AdtsProbe.SAMPLE_RATES[i] == sampleRate) {
                rateIndex = i;
                break;
            }
        }
        byte[] csd = {(byte) ((profile << 3) | (rateIndex >> 1)),
                (byte) (((rateIndex & 0x01) << 7) | (channelCount << 3))};
        return create(mimeType, sampleRate, channelCount, csd);
    }

    /** From the stream's own AudioSpecificConfig; csd may be null. */
    public static MediaFormat create(String mimeType, int sampleRate, int channelCount, byte[] csd) {
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        if (csd != null) {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(csd));
        }
        return format;
    }
}
