package sampling;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts little-endian PCM from one sample rate, sample size and channel count to another, by
 * linear interpolation between neighbouring frames.
 */
public final class AudioConverter {

    private AudioConverter() {
    }

    /**
     * @param srcRate         input sample rate (Hz)
     * @param dstRate         output sample rate (Hz)
     * @param srcBytes        bytes per input sample (1 or 2)
     * @param dstBytes        bytes per output sample (1 or 2)
     * @param channels        channel count, the same in and out
     * @param maxFrames       at most this many input frames are read
     * @param attenuationDb   attenuation in dB (0 keeps the level)
     * @param dither          unused: output is rounded
     * @param twoPass         unused: one pass
     */
    public static void convert(InputStream in, OutputStream out, int srcRate, int dstRate, int srcBytes, int dstBytes,
                               int channels, int maxFrames, double attenuationDb, int dither, boolean twoPass) throws IOException {
        try {
            if (srcRate <= 0 || dstRate <= 0 || channels <= 0 || srcBytes < 1 || srcBytes > 2 || dstBytes < 1 || dstBytes > 2) {
                throw new IllegalArgumentException("unsupported pcm format");
            }
            double gain = Math.pow(10, -attenuationDb / 20.0);
            double step = (double) srcRate / dstRate;
            int frameBytes = srcBytes * channels;
            byte[] frameIn = new byte[frameBytes];
            double[] prev = null;
            double[] cur = readFrame(in, frameIn, srcBytes, channels);
            long framesRead = cur == null ? 0 : 1;
            double pos = 0; // output position, in input frames, relative to prev
            prev = cur;
            cur = framesRead < maxFrames ? readFrame(in, frameIn, srcBytes, channels) : null;
            if (cur != null) framesRead++;
            while (prev != null) {
                while (pos < 1.0 || cur == null) {
                    for (int c = 0; c < channels; c++) {
                        double v = cur == null ? prev[c] : prev[c] + (cur[c] - prev[c]) * pos;
                        writeSample(out, v * gain, dstBytes);
                    }
                    pos += step;
                    if (cur == null && pos >= 1.0) {
                        break;
                    }
                }
                pos -= 1.0;
                prev = cur;
                cur = (prev != null && framesRead < maxFrames) ? readFrame(in, frameIn, srcBytes, channels) : null;
                if (cur != null) framesRead++;
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /** One frame as values in [-1, 1), or null at the end of the stream. */
    private static double[] readFrame(InputStream in, byte[] buf, int bytes, int channels) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) return null;
            off += n;
        }
        double[] frame = new double[channels];
        for (int c = 0; c < channels; c++) {
            if (bytes == 1) {
                frame[c] = ((buf[c] & 0xFF) - 128) / 128.0;
            } else {
                int lo = buf[c * 2] & 0xFF;
                int hi = buf[c * 2 + 1];
                frame[c] = (short) ((hi << 8) | lo) / 32768.0;
            }
        }
        return frame;
    }

    private static void writeSample(OutputStream out, double v, int bytes) throws IOException {
        if (bytes == 1) {
            int s = (int) Math.round(v * 128.0) + 128;
            out.write(Math.max(0, Math.min(255, s)));
        } else {
            int s = (int) Math.round(v * 32768.0);
            s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
            out.write(s & 0xFF);
            out.write((s >> 8) & 0xFF);
        }
    }
}
