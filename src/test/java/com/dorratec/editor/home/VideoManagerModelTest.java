package com.dorratec.editor.home;

import static org.junit.Assert.assertFalse;

import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The edit screen's model drives the shared editor; a seek the editor refuses must not leave the
 * model waiting for a completion that never comes.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoManagerModelTest {

    @After
    public void tearDown() {
        VideoEditManager.getInstance().clips.clear();
    }

    @Test
    public void aSeekTheEditorRefusesDoesNotBlockLaterEdits() {
        // One clip of 5 s; a seek to 6 s into it is past its end, so the editor throws.
        VideoEditManager.getInstance().clips.add(new VideoClip().setStartTime(0L).setEndTime(5_000_000L));
        VideoManagerModel model = new VideoManagerModel();

        model.seekToFrame(0, 6_000_000L, false);

        assertFalse(model.isSeeking());
    }
}
