/*
 * Reduces a block of 16-bit samples to one height by applying a Hamming window, taking a
 * zero-padded FFT and scaling the largest bin magnitude.
 */
package audiowave;

import edu.emory.mathcs.jtransforms.fft.DoubleFFT_1D;

public class SpectrumAnalyzer {

    public double[] window = null;

    public final double[] applyWindow(short[] buffer) {
        final double[] pcmBuff = new double[buffer.length];
        ensureWindow(buffer.length);
        for (int i = 0; i < buffer.length; i++) {
            pcmBuff[i] = (buffer[i] * window[i]);
        }
        return pcmBuff;
    }


    /**
     * Rebuilt only when the block length changes, so blocks of one size reuse it.
     */
    public final void ensureWindow(int length) {
        if (window == null || window.length != length) {
            window = new double[length];
            for (int i = 0; i < length; i++) {
                window[i] = 0.54 - (0.46 * Math.cos((i * 2 * Math.PI) / (length - 1.0)));
            }
        }
    }

    public double computeSpectrumPeak(short[] buffer, int sampleRate) {
        if (buffer == null || buffer.length == 0) {
            return 0;
        }
        // Padding to 25 times the block length interpolates the spectrum; realForwardFull fills
        // ffts with sz interleaved real and imaginary pairs.
        final int sz = buffer.length + buffer.length * 24;
        final DoubleFFT_1D dfft = new DoubleFFT_1D(sz);
        final double[] ffts = new double[2 * sz];
        final double[] pcmBuff = applyWindow(buffer);
        System.arraycopy(pcmBuff, 0, ffts, 0, buffer.length);
        dfft.realForwardFull(ffts, 0);
        // The return casts max before dividing, then shifts left by 2: a peak of 64000 gives 4 <<
        // 2 = 16.
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < ffts.length / 2; i++) {
            final double real = ffts[i * 2];
            final double imag = ffts[i * 2 + 1];
            double amplitude = Math.sqrt(real * real + imag * imag);
            if (amplitude > max) {
                max = amplitude;
            }
        }
        // 最大幅值缩放为波形高度
        return (int) max / 16000<<2;
    }
}
