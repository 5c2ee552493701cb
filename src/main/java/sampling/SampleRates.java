package sampling;

import app.util.MathUtils2;

public class SampleRates {

    public static long getSampleRate() { return 192000; }
    
    public static double samplesBetween(long pts1, long pts2) {     
        /*
         * (pts2-pts1) is in microseconds.
         * Divide by 1,000,000 to convert to seconds
         * Multiply by samples in a second to convert into samples
         */
        double tsdiff_in_sec = MathUtils2.round((pts2-pts1) / 1000000.0, 1);
        // The rounded gap in seconds is multiplied by 192000, so 0.5 s gives 96000 samples. pts2
        // before pts1 gives a negative count.
        return tsdiff_in_sec * getSampleRate();
    }
    
    public static double samplesAt(long pts) {
        return samplesBetween(0, pts);
    }
}
