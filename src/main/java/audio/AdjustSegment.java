package audio;

/**
 * A piece of a PCM file to adjust or mix: its path, sample rate (bitRate), range (startTime to
 * duration, the end, in µs as AudioTimeUtils counts), volume and speed.
 */
public class AdjustSegment {
    public final String path;
    public final int bitRate;
    public final long startTime;
    public final long duration;
    public final float volume;
    public final double speed;

    public AdjustSegment(String path, int bitRate, long startTime, long duration, float volume, double speed) {
        this.path = path;
        this.bitRate = bitRate;
        this.startTime = startTime;
        this.duration = duration;
        this.volume = volume;
        this.speed = speed;
    }
}
