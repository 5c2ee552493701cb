/*
 * Maps AAC sampling frequencies to the 4-bit indexes 0 to 12 and back, with both lookups giving -1
 * for values not in the table. It also builds the 2-byte audio config from the profile, the rate
 * index and the channel count.
 */
package com.dorratec.format.demux.util;

public class AACUtil {
    private static SampleRate[] sampleRates = new SampleRate[]{
            new SampleRate(0, 96000),
            new SampleRate(1, 88200),
            new SampleRate(2, 64000),
            new SampleRate(3, 48000),
            new SampleRate(4, 44100),
            new SampleRate(5, 32000),
            new SampleRate(6, 24000),
            new SampleRate(7, 22050),
            new SampleRate(8, 16000),
            new SampleRate(9, 12000),
            new SampleRate(10, 11025),
            new SampleRate(11, 8000),
            new SampleRate(12, 7350)
    };

    public static class SampleRate {
        public final int index;
        public final int sampleRate;

        public SampleRate(int index, int sampleRate) {
            this.index = index;
            this.sampleRate = sampleRate;
        }

    }

    /**
     * Needs an exact rate match, so 44100 gives 4, while 44000 gives -1.
     */
    public static int getIndexBySampleRate(int sampleRate) {
        for (SampleRate samRate : sampleRates) {
            if (samRate.sampleRate == sampleRate) {
                return samRate.index;
            }
        }

        return -1;
    }

    public static int getSampleRateByIndex(int index) {
        for (SampleRate samRate : sampleRates) {
            if (samRate.index == index) {
                return samRate.sampleRate;
            }
        }

        return -1;
    }

    /**
     * Builds the two-byte AAC audio specific config from the audio profile,
     * the sampling frequency index and the channel count.
     */
    public static byte[] generateSpecialDataForAac(int audioProfile, int sampleRateIndex, int channelCount) {
        byte[] bytes = new byte[2];

        byte b1 = (byte) audioProfile;
        byte b2 = (byte) sampleRateIndex;
        byte b3 = (byte) channelCount;

        // The first byte holds the profile in its top five bits and the top three bits of the rate
        // index; profile 2 with index 4 gives 0x12.
        byte b = (byte) (b1 << 3 | ((b2 >> 1) & 0x07));
        bytes[0] = b;

        // The low bit of the index becomes the top bit and the channel count takes the next four
        // bits; index 4 with two channels gives 0x10.
        b = (byte) ((b2 << 7) | ((b3 << 3) & 0x78));
        bytes[1] = b;
        return bytes;
    }
}
