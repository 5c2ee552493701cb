package com.dorratec.community.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A system notice opened in full, with the intent the system messages list and the notice's push make. */
@RunWith(RobolectricTestRunner.class)
public class MessageTextActivityTest {

    @Test
    public void aSystemNoticeShowsItsTitleTimeAndText() {
        Intent intent = MessageTextActivity.createIntent(RuntimeEnvironment.getApplication(),
                "Maintenance", "2026-01-01 08:00:00", "The service pauses tonight.");

        MessageTextActivity activity = Robolectric.buildActivity(MessageTextActivity.class, intent).setup().get();

        assertEquals("Maintenance", activity.binding.messageTvTitle.getText().toString());
        assertEquals("2026-01-01 08:00:00", activity.binding.messageTvTime.getText().toString());
        assertEquals("The service pauses tonight.", activity.binding.messageTvContent.getText().toString());
    }
}
