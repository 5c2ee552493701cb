/*
 * Tests NotificationPoster.postNow: the given builder is handed to a callback that fills in
 * content, and the result is posted to the system NotificationManager, read back through its
 * Robolectric shadow.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A posted notification is shown with what the callback put on the builder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPosterTest {

    @Test
    public void postNowShowsTheNotificationThatTheCallbackFilledIn() {
        Context context = RuntimeEnvironment.getApplication();
        // The builder uses the "push" channel, a small icon and the cache key "message-1".
        NotificationHelper.ExtendedBuilder builder = new NotificationHelper.ExtendedBuilder(context, "push")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setCacheKey("message-1");

        // The callback gets three arguments and uses only the builder, setting the title.
        NotificationPoster.getInstance().withBuilder(builder)
                .postNow((background, b, pictureUrl) -> b.setContentTitle("New comment"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is present right after postNow, so posting has finished before
        // it returns.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The title set in the callback is read back from the notification extras.
        assertEquals("New comment", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
