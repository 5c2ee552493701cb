/*
 * Builds a two-clip frame strip inside a real activity, scrolls to the second clip, then simulates
 * trimming one second off that clip's left edge. It checks that the clip's right edge stays at the
 * same screen position. Each ShadowLooper idle runs the posted layout and scroll work, so the
 * positions read afterward are settled.
 */
package com.dorratec.editor.widget;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.editor.VideoFrame;
import video.VideoBitmap;

/** Trimming a clip's left edge keeps the rest of the strip where it was on screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoFramesRecyclerViewTest {

    @Test
    public void leftTrimOfUntrimmedClipKeepsItsRightEdgeInPlace() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFramesRecyclerView strip = new VideoFramesRecyclerView(activity);
        activity.setContentView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        List<VideoFrame> frames = new ArrayList<>();
        List<VideoBitmap> bitmaps = new ArrayList<>();
        // Two clips, each with equal duration and end time, so each starts at 0. At 1,000,000 per
        // second, as the trim below uses, each clip lasts 10 s. Each clip gets ten thumbnail
        // bitmaps, twenty in all.
        for (int i = 0; i < 2; i++) {
            VideoFrame frame = new VideoFrame();
            frame.setDuration(10_000_000L);
            frame.setEndTime(10_000_000L);
            frames.add(frame);
            for (int j = 0; j < 10; j++) {
                bitmaps.add(new VideoBitmap());
            }
        }
        strip.setData(frames, bitmaps);
        ShadowLooper.idleMainLooper();
        strip.scrollToCenter(1, true);
        ShadowLooper.idleMainLooper();
        // The right edge is read only after the scroll to clip 1 has been run by the looper.
        int rightBefore = strip.getItemRight(1);

        // the second clip, untrimmed (start 0), loses its first second from the left edge
        strip.onDragStart(1, 0, true);
        // The start moves to 1 s and the duration shrinks by the same 1 s, so the clip still ends
        // at 10 s. The assertion expects the strip to absorb the removed width so that the right
        // edge does not move.
        frames.get(1).setStartTime(1_000_000L);
        frames.get(1).setDuration(9_000_000L);
        strip.onDragging(1, true);
        ShadowLooper.idleMainLooper();

        assertEquals(rightBefore, strip.getItemRight(1));
    }
}
