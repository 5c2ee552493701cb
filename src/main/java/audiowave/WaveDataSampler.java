/*
 * Turns 16-bit PCM into one waveform byte per sampleSize samples, each byte being the analyzer's
 * peak clamped to 127.
 */
package audiowave;

import app.util.ByteUtil;

public class WaveDataSampler  {
    public SpectrumAnalyzer analyzer;
    public int sampleSize;// 每个波形点对应的采样数
    public short[] buffer = null;

    public WaveDataSampler(int sampleSize) {
        this.sampleSize = sampleSize;
        analyzer = new SpectrumAnalyzer();
        this.buffer = new short[sampleSize];
    }

    public final byte[] computeWave(short[] shorts) {
        // Only whole segments count: 1000 samples with sampleSize 256 give 3 bytes, and the last
        // 232 samples are dropped.
        byte[] wave = new byte[shorts.length / sampleSize];
        for (int idx = 0; idx < shorts.length; idx += sampleSize) {
            //head and foot of the segment
            final int h = idx;
            final int f = h + sampleSize;
            if (f > shorts.length) {
                //too short segment;
                break;
            }
            //collect data
            for (int j = h; j < f; j++) {
                // Since h is a multiple of sampleSize, j % sampleSize equals j - h, so the shared
                // buffer holds exactly the current segment.
                buffer[j % sampleSize] = shorts[j];
            }
            double value = analyzer.computeSpectrumPeak(buffer, 16000);
            wave[h / sampleSize] = (byte) ((value > 127) ? 127 : (int) value);
        }
        return wave;
    }

    public byte[] computeWaveFromBytes(byte[] bytes) {
        return computeWave(ByteUtil.bytesToShorts(bytes));
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        // The buffer is resized with the segment size because computeWave fills it by index modulo
        // sampleSize.
        this.buffer = new short[sampleSize];
    }


    public byte[] computeWaveFromShorts(short[] pcmBuff) {
       return computeWave(pcmBuff);
    }
}
