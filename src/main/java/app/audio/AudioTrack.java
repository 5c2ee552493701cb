package app.audio;

import android.net.Uri;

/**
 * A track to decode and mix in: a file path or a uri (the path wins when both are set), its
 * sample rate, range, the volume it is mixed at and the volume its decoder plays at.
 */
public class AudioTrack {
    public String path;
    public Uri uri;
    public int sampleRate;
    public long startMs;
    public long endMs;
    public float volume;
    public float decoderVolume = 1.0f;

    public AudioTrack(String path, Uri uri, int sampleRate, long startMs, long endMs, float volume) {
        this.path = path;
        this.uri = uri;
        this.sampleRate = sampleRate;
        this.startMs = startMs;
        this.endMs = endMs;
        this.volume = volume;
    }
}
