package com.dorratec.editor.template.edit;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import app.videoeditor.VideoEditManager;
import decoration.LabelDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Texts taken over from a template keep clear of the texts already on the timeline. */
@RunWith(RobolectricTestRunner.class)
public class TemplateEditPresenterTest {

    @Test
    public void aTextBetweenTwoTextsEndsWhereTheNextOneStarts() {
        VideoEditManager manager = new VideoEditManager();
        // Texts at 0 s .. 2 s and 10 s .. 12 s; a new one of 20 s asked for at 5 s.
        manager.getTextStickers().add(new LabelDecoration(null, "A", "", 14f, 200, Color.WHITE, null, null, 0f, 2f));
        manager.getTextStickers().add(new LabelDecoration(null, "B", "", 14f, 200, Color.WHITE, null, null, 10f, 2f));
        TemplateEditPresenter presenter = new TemplateEditPresenter(null, manager);

        assertEquals(5.0, presenter.getTextGap(5.0, 20.0), 1e-6);
    }
}
