package com.dorratec.editor.text;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.videoeditor.VideoEditManager;
import decoration.LabelDecoration;

/**
 * A label added in the gap after one label ends lasts only until the next label starts.
 */
@RunWith(RobolectricTestRunner.class)
public class TextMainPresenterTest {

    @Test
    public void aLabelAddedInAShortGapEndsWhereTheNextLabelStarts() {
        // The playhead at 2 s, between a label of 0 s .. 1 s and one from 4 s.
        VideoEditManager manager = new VideoEditManager() {
            @Override
            public float getTimelineCurrentTime() {
                return 2f;
            }
        };
        manager.getTextStickers().add(new LabelDecoration(null, "A", "", 14f, 200, Color.WHITE, null, null, 0f, 1f));
        manager.getTextStickers().add(new LabelDecoration(null, "B", "", 14f, 200, Color.WHITE, null, null, 4f, 3f));

        assertEquals(2f, new TextMainPresenter(null, manager).calcNearestGap(), 0f);
    }
}
