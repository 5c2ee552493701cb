/*
 * Single callback reporting a frame's new left and top together with its index.
 */
package editor.frame;

import app.editor.VideoFrame;

public interface FrameTouchListener {

    void onFrameMoved(float left, float top, VideoFrame frame, int index);

}
