/*
 * Keeps a list of video frames together with a flat list of all their bitmaps. setVideoFrames
 * replaces the frames and then rebuilds the bitmap list. setVideoBitmaps replaces only the bitmap
 * list and leaves the frames as they were.
 */
package app.editor;

import java.util.ArrayList;
import video.VideoBitmap;
import java.util.List;

public class VideoFrameStore {
    public List<VideoFrame> frames = new ArrayList<>();
    public List<VideoBitmap> bitmaps = new ArrayList<>();

    public List<VideoBitmap> getVideoBitmaps() {
        return bitmaps;
    }

    public List<VideoFrame> getVideoFrames() {
        return frames;
    }

    public final void setVideoBitmaps(List<VideoBitmap> videoBitmaps) {
        bitmaps = videoBitmaps;
    }

    public void setVideoFrames(List<VideoFrame> videoFrames) {
        frames = videoFrames;
        rebuildBitmaps();
    }

    //更新VideoBitmaps
    public void rebuildBitmaps() {
        // When frames is null the bitmap list is left unchanged. Otherwise the existing list is
        // cleared and refilled in place, so a list handed to setVideoBitmaps is emptied here.
        // Frames [A holding b1, b2; B holding b3] give [b1, b2, b3].
        if (frames != null) {
            if (bitmaps == null) {
                bitmaps = new ArrayList<>();
            } else {
                bitmaps.clear();
            }
            for (VideoFrame frame : frames) {
                for (VideoBitmap bitmap : frame.getBitmaps()) {
                    bitmaps.add(bitmap);
                }
            }
        }
    }
}
