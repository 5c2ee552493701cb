package listeners;

/** Told of the video player's info events: the event type and its extra value. */
public interface FrameListener {
    void onFrameInfo(int type, int extra);
}
