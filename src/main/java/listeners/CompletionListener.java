package listeners;

/** Told that playback reached its end. */
public interface CompletionListener {
    void onComplete();
}
