package app.videoeditor;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Background music shorter than the video is laid end to end until it covers the whole video. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditManagerTest {

    @Test
    public void musicRangeLoopsOverTheWholeVideo() {
        VideoEditManager manager = new VideoEditManager();
        // One clip of 25 s; a song of 30 s, of which 2 s .. 12 s is chosen.
        manager.clips.add(new VideoClip().setStartTime(0L).setEndTime(25_000_000L));
        manager.audioInfoList.add(new MediaSource("song.mp3", null, 0L, 0L, 30_000_000L, 30_000_000L));

        manager.setAudioPlayRange(2_000_000L, 12_000_000L);

        List<MediaSource> pieces = manager.getAudioInfoList();
        assertEquals(3, pieces.size());
        assertEquals(0L, pieces.get(0).getAttachTime());
        assertEquals(10_000_000L, pieces.get(1).getAttachTime());
        assertEquals(20_000_000L, pieces.get(2).getAttachTime());
        assertEquals(2_000_000L, pieces.get(2).getStartTime());
        // The last piece stops where the video ends: 5 s of it are left.
        assertEquals(7_000_000L, pieces.get(2).getEndTime());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRangePastTheSongsEndIsRefused() {
        VideoEditManager manager = new VideoEditManager();
        manager.audioInfoList.add(new MediaSource("song.mp3", null, 0L, 0L, 30_000_000L, 30_000_000L));

        manager.setAudioPlayRange(2_000_000L, 31_000_000L);
    }
}
