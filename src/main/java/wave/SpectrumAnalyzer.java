/*
 * Turns a block of 16-bit samples into one small amplitude value. It applies a Hamming window,
 * zero-pads to 25 times the length, runs a full real FFT with JTransforms and takes the largest
 * complex magnitude. The window is cached and rebuilt only when the size changes.
 */
package wave;

import edu.emory.mathcs.jtransforms.fft.DoubleFFT_1D;

public class SpectrumAnalyzer {

    //窗口
    public double[] window = null;

    public double computePeak(short[] audio, int sampleRate) {
        if (audio == null || audio.length == 0) {
            return 0;
        }
        // With 256 samples, fftSize is 6400 and the array holds 12800 doubles, because
        // realForwardFull writes fftSize complex pairs; everything after the copied samples stays
        // zero as padding.
        int fftSize = audio.length * 25;
        DoubleFFT_1D fft = new DoubleFFT_1D(fftSize);
        double[] frequencies = new double[fftSize * 2];
        double[] doubleAudio = applyWindow(audio);
        System.arraycopy(doubleAudio, 0, frequencies, 0, audio.length);
        fft.realForwardFull(frequencies, 0);
        double maxAmp = Double.NEGATIVE_INFINITY;

        for (int i = 0; i < frequencies.length / 2; i++) {
            double re = frequencies[2 * i];
            double im = frequencies[2 * i + 1];
            double length = Math.sqrt(re * re + im * im);
            if (length > maxAmp) {
                maxAmp = length;
            }
        }
        // The cast applies to maxAmp before the integer division by 16000, and the shift
        // multiplies by 4. A peak of 100000 gives 6, then 24; results are always multiples of 4.
        int result = (int) maxAmp / 16000;
        result = result << 2;
        return result;
    }

    //加窗口
    public final double[] applyWindow(short[] audio) {
        double[] temp = new double[audio.length];
        ensureWindow(audio.length);
        for (int i = 0; i < audio.length; i++) {
            temp[i] = audio[i] * window[i];
        }
        return temp;
    }

    public final void ensureWindow(int size) {
        if (window == null || window.length != size) {
            window = new double[size];
            for (int i = 0; i < size; i++) {
                // Hamming coefficients, 0.08 at both ends and near 1 in the middle.
                window[i] = 0.54 - 0.46 * Math.cos((2 * Math.PI * i) / ((size - 1d)));
            }
        }
    }
}
