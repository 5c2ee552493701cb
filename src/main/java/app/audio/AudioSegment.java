package app.audio;

/**
 * A piece of a PCM file to adjust or mix: its path, sample rate, range (startMs to endMs, in the
 * time unit SampleRates counts in), volume and speed.
 */
public class AudioSegment {
    public final String path;
    public final int sampleRate;
    public final long startMs;
    public final long endMs;
    public final float volume;
    public final double speed;

    public AudioSegment(String path, int sampleRate, long startMs, long endMs, float volume, double speed) {
        this.path = path;
        this.sampleRate = sampleRate;
        this.startMs = startMs;
        this.endMs = endMs;
        this.volume = volume;
        this.speed = speed;
    }
}
