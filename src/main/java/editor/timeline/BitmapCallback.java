/*
 * Callback that reports a frame position change with its offsets, frames and index.
 */
package editor.timeline;

import video.VideoFrames;

public interface BitmapCallback {
    void onPositionChanged(float offsetLeft, float rawX, VideoFrames frames, int index);
}
