/*
 * Listener for frame selection, frame movement while scrolling, and reset events.
 */
package editor.timeline;

import video.VideoFrames;

public interface FrameListener {
    void onFrameSelected(VideoFrames time, float position, boolean fromScroll);

    void onFrameMoved(VideoFrames time, float pos, boolean isScrolling);

    void onReset();
}
