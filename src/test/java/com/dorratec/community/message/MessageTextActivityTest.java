/*
 * Builds the intent with MessageTextActivity.createIntent, opens the activity through Robolectric
 * and checks that the title, time and text views show the three strings passed in, unchanged.
 * Opened controllers are destroyed newest first in tearDown, and the main looper is then drained.
 */
package com.dorratec.community.message;

import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.app.Activity;

import org.junit.Test;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import java.util.List;
import java.util.ArrayList;

/** A system notice opened in full, with the intent the system messages list and the notice's push make. */
@RunWith(RobolectricTestRunner.class)
public class MessageTextActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs work posted while the activities were destroyed, so it does not spill into the next
        // test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSystemNoticeShowsItsTitleTimeAndText() {
        // Title, time and text go in as separate arguments; the time string must be shown exactly
        // as given, with no reformatting.
        Intent intent = MessageTextActivity.createIntent(RuntimeEnvironment.getApplication(),
                "Maintenance", "2026-01-01 08:00:00", "The service pauses tonight.");

        MessageTextActivity activity = open(MessageTextActivity.class, intent);

        assertEquals("Maintenance", activity.binding.messageTvTitle.getText().toString());
        assertEquals("2026-01-01 08:00:00", activity.binding.messageTvTime.getText().toString());
        assertEquals("The service pauses tonight.", activity.binding.messageTvContent.getText().toString());
        assertNoDeadButton(activity.getWindow().getDecorView());
    }
}
