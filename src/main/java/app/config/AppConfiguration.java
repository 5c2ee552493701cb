package app.config;

/**
 * Settings shared at run time by the audio wave decoders.
 */
public final class AppConfiguration {

    /**
     * While a wave decoder is paused, only every currentIndex-th decoded buffer is delivered.
     * AudioWaveManager sets it from the wanted frame count; it is never below 1.
     */
    public static volatile int currentIndex = 1;

    private AppConfiguration() {
    }
}
