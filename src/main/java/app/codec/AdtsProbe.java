package app.codec;

/**
 * Reads the sample rate, channel count and AudioSpecificConfig from the first ADTS header of AAC
 * data.
 */
public final class AdtsProbe {
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};

    public static class AdtsInfo {
        public int sampleRate;
        public int channelCount;
        /** AAC object type (profile + 1 of the header; 2 is AAC-LC). */
        public int profile;
        public byte[] config;
    }

    /**
     * @return false when data does not start with an ADTS header or names no known rate
     */
    public static boolean probe(AdtsInfo info, byte[] data) {
        if (info == null || data == null || data.length < 7) {
            return false;
        }
        if ((data[0] & 0xFF) != 0xFF || (data[1] & 0xF0) != 0xF0) {
            return false;
        }
        int profile = ((data[2] & 0xC0) >> 6) + 1;
        int rateIndex = (data[2] & 0x3C) >> 2;
        int channels = ((data[2] & 0x01) << 2) | ((data[3] & 0xC0) >> 6);
        if (rateIndex >= SAMPLE_RATES.length || channels == 0) {
            return false;
        }
        info.sampleRate = SAMPLE_RATES[rateIndex];
        info.channelCount = channels;
        info.profile = profile;
        info.config = new byte[]{(byte) ((profile << 3) | (rateIndex >> 1)),
                (byte) (((rateIndex & 0x01) << 7) | (channels << 3))};
        return true;
    }
}
