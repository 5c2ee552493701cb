/*
 * Reduces PCM bytes to one byte per windowSize samples. Bytes become shorts through ByteUtil, then
 * each window, with no overlap, is scored by SpectrumAnalyzer and capped at 127. Trailing samples
 * that do not fill a whole window are dropped.
 */
package wave;

import app.util.ByteUtil;

public class WaveSampler {

    //输出窗口大小
    public int windowSize;

    public SpectrumAnalyzer analyzer;

    /**
     * Holds one window and is reused; setWindowSize reallocates it.
     */
    public short[] buffer;

    public WaveSampler(int outputWindowSize) {
        this.windowSize = outputWindowSize;
        this.analyzer = new SpectrumAnalyzer();
        buffer = new short[windowSize];
    }

    public byte[] process(byte[] data) {
        return downsample(ByteUtil.bytesToShorts(data));
    }

    public final byte[] downsample(short[] samples) {
        // 1024 shorts with a window of 256 give 4 bytes; 1000 shorts give 3, and the last 232 are
        // dropped.
        byte[] re = new byte[samples.length / windowSize];
        for (int i = 0; i < samples.length; ) {
            if (i + windowSize > samples.length) {
                break;
            }
            for (int j = i; j < i + windowSize; j++) {
                // i is always a multiple of windowSize, so j % windowSize runs from 0 to
                // windowSize - 1.
                buffer[j % windowSize] = samples[j];
            }
            double amp = analyzer.computePeak(buffer, 16000);
            int index = i / windowSize;
            // Capped so the value fits a signed byte; magnitudes are never negative, so no lower
            // bound is needed.
            if (amp > 127) {
                amp = 127;
            }
            re[index] = (byte) amp;
            i += windowSize;     //默认窗口间的跨越不需重叠
        }
        return re;
    }

    public byte[] downsampleShorts(short[] shorts) {
        return downsample(shorts);
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
        buffer = new short[windowSize];
    }


}
