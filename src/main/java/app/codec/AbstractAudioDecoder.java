package app.codec;

/**
 * A decoder of the audio track of a source. Playing decoders are heard at their volume; the
 * loop waits while the decoder is not enabled.
 */
public abstract class AbstractAudioDecoder extends AbstractDecoder {

    public volatile float volume = 1.0f;
    /** Set by setEnabled; a playing loop waits while this is false. */
    public volatile boolean playing = false;
    public CompletionCallback finishListener;

    /** Returns 0 once the volume is set. */
    public int setVolume(float volume) {
        this.volume = volume;
        return 0;
    }

    public void setPlaybackSpeed(double speed) {
        this.speed = speed;
    }

    @Override
    public void setSpeed(double speed) {
        super.setSpeed(speed);
        setPlaybackSpeed(speed);
    }

    public void setEnabled(boolean enabled) {
        this.playing = enabled;
    }

    public void setCompletionCallback(CompletionCallback callback) {
        this.finishListener = callback;
    }

    /** Told when the range has been decoded to its end. */
    public interface CompletionCallback {
        void onFinished();
    }
}
