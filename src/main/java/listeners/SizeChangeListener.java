package listeners;

/** Told the video's size once the player knows it or it changes. */
public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
