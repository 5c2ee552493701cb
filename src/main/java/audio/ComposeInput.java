package audio;

import android.content.res.AssetFileDescriptor;

/**
 * A track to decode and mix in: a file path or an asset (the path wins when both are set), its
 * sample rate (bitRate), range in µs and the volume it is mixed at.
 */
public class ComposeInput {
    public final String path;
    public final AssetFileDescriptor dataSource;
    public final int bitRate;
    public final long startTime;
    public final long endTime;
    public final float volume;

    public ComposeInput(String path, AssetFileDescriptor dataSource, int bitRate, long startTime, long endTime, float volume) {
        this.path = path;
        this.dataSource = dataSource;
        this.bitRate = bitRate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.volume = volume;
    }
}
