package app.audio;

import android.content.res.AssetFileDescriptor;

/**
 * An AudioTrack read from a file path, or from an asset descriptor.
 */
public class AudioTrackInfo extends AudioTrack {
    public final AssetFileDescriptor descriptor;

    public AudioTrackInfo(String path, AssetFileDescriptor descriptor, int sampleRate, long startMs, long endMs, float volume) {
        super(path, null, sampleRate, startMs, endMs, volume);
        this.descriptor = descriptor;
    }
}
