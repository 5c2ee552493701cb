package pcm;

import sampling.SampleRates;

/**
 * Byte counts of the editor's PCM (see SampleRates: 192000 bytes a second) for times in
 * microseconds.
 */
public final class AudioTimeUtils {

    private AudioTimeUtils() {
    }

    /** Bytes from the start of the file to timeUs. */
    public static double timeToBytes(long timeUs) {
        return SampleRates.samplesAt(timeUs);
    }

    /** Bytes between the two times. */
    public static double rangeToBytes(long fromUs, long toUs) {
        return SampleRates.samplesBetween(fromUs, toUs);
    }

    public static double computeByteLength(long fromUs, long toUs) {
        return SampleRates.samplesBetween(fromUs, toUs);
    }

    public static double getPcmSize(long fromUs, long toUs) {
        return SampleRates.samplesBetween(fromUs, toUs);
    }
}
