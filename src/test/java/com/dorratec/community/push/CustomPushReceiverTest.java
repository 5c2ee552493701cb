/*
 * Hands comment pushes straight to CustomPushReceiver.onMessage with a JSON body and checks the
 * posted notification through the NotificationManager shadow. The body's notifyId becomes the
 * notification id, type_id and objectId come out as the work and comment ids of the intent it
 * opens, and title and content become the notification's title and text. The second test names an
 * avatar file that does not exist and only waits for the notification to appear.
 */
package com.dorratec.community.push;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dorratec.community.community.works.WorksDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A comment push as the push service hands it to the manifest's receiver: a notification that opens the commented work. */
@RunWith(RobolectricTestRunner.class)
public class CustomPushReceiverTest {

    @Test
    public void aCommentPushPostsANotificationThatOpensTheWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CPushMessage message = new CPushMessage();
        message.setMessageId("m1");
        message.setTitle("New comment");
        // The numeric fields arrive as strings; the receiver must turn 42 and 7 into int extras
        // and 3 into the notification id.
        message.setContent("{\"type\":\"comment\",\"type_id\":\"42\",\"objectId\":\"7\",\"notifyId\":\"3\","
                + "\"content\":\"Nice ride\",\"createAt\":\"2026-12-15 08:00:00\"}");

        new CustomPushReceiver().onMessage(app, message);
        // Runs work the receiver posted to the main looper before the notification is looked up.
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by id 3, the notifyId from the body.
        Notification posted = shadowOf(manager).getNotification(3);
        assertNotNull("no notification posted", posted);
        assertEquals("New comment", shadowOf(posted).getContentTitle().toString());
        assertEquals("Nice ride", shadowOf(posted).getContentText().toString());

        // Firing the content intent records its activity on the application's shadow, where the
        // next started activity is read.
        posted.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), opened.getComponent().getClassName());
        // -1 as the default tells a missing extra apart from the ids.
        assertEquals(42, opened.getIntExtra(WorksDetailActivity.EXTRA_WORKS_ID, -1));
        assertEquals(7, opened.getIntExtra(WorksDetailActivity.EXTRA_MESSAGE_COMMENT_ID, -1));
    }

    @Test
    public void aPushWhoseAvatarFailsToLoadIsStillNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CPushMessage message = new CPushMessage();
        message.setMessageId("m2");
        message.setTitle("New comment");
        // The avatar names a file that is not there, so loading it fails.
        message.setContent("{\"type\":\"comment\",\"type_id\":\"42\",\"objectId\":\"7\",\"notifyId\":\"5\","
                + "\"avatar\":\"file:///no/such/avatar.png\",\"content\":\"Nice ride\"}");

        new CustomPushReceiver().onMessage(app, message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No looper drain here; the notification is polled by id 5 until it shows up after the
        // failed load.
        await(() -> shadowOf(manager).getNotification(5) != null);
    }
}
