package pcm;

import sampling.AudioConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Rewrites a PCM stream at another rate, sample size or channel count (see AudioConverter for the
 * arguments, which come in the same order).
 */
public final class AudioFileProcessor {

    private AudioFileProcessor() {
    }

    public static void processPcmFile(InputStream in, OutputStream out, int srcRate, int dstRate, int srcBytes, int dstBytes,
                                      int channels, int maxFrames, double attenuationDb, int dither, boolean twoPass) throws IOException {
        AudioConverter.convert(in, out, srcRate, dstRate, srcBytes, dstBytes, channels, maxFrames, attenuationDb, dither, twoPass);
    }
}
