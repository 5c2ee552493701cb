/*
 * Drives a tapped comment notification through the whole path. It builds the popup activity with
 * the intent that the push service's notification would send, with a JSON message as the summary
 * extra. It then checks that the next activity start is the works detail screen, set up from that
 * message.
 */
package com.dorratec.zyplay.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.push.impl.AliPushPopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.sdk.android.push.popup.PopupNotifyClick;

import org.robolectric.android.controller.ActivityController;

/** A tapped push notification: the push screen, opened by the notification, broadcasts its message and the manifest's NotifyClickReceiver opens it. */
@RunWith(RobolectricTestRunner.class)
public class NotifyClickReceiverTest {

    @Test
    public void aTappedCommentNotificationOpensTheCommentedWork() {
        Application app = RuntimeEnvironment.getApplication();
        // The assertions below expect the works id to come from type_id (42). They expect the
        // comment type to set the show-comment flag.
        String message = "{\"type\":\"comment\",\"type_id\":\"42\",\"objectId\":\"7\",\"notifyId\":\"3\","
                + "\"title\":\"New comment\",\"content\":\"Nice\",\"createAt\":\"2026-12-15 08:00:00\"}";
        // the push service's system notification opens the manifest's popup screen with its message
        Intent tapped = new Intent(app, AliPushPopupActivity.class)
                .putExtra(PopupNotifyClick.EXTRA_TITLE, "New comment")
                .putExtra(PopupNotifyClick.EXTRA_SUMMARY, message);
        ActivityController<AliPushPopupActivity> popup = Robolectric.buildActivity(AliPushPopupActivity.class, tapped).setup();
        // Runs the work that opening the popup posted to the main looper, so the activity start
        // has happened before the checks.
        ShadowLooper.idleMainLooper();

        // Takes the oldest recorded activity start that is still queued, or null if nothing was
        // started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the notification opened nothing", next);
        assertEquals(WorksDetailActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of matching by chance.
        assertEquals(42, next.getIntExtra(WorksDetailActivity.EXTRA_WORKS_ID, -1));
        assertTrue(next.getBooleanExtra(WorksDetailActivity.EXTRA_IS_SHOW_COMMENT, false));
        // Ends the popup's lifecycle so the activity does not outlive the test.
        popup.pause().stop().destroy();
    }
}
