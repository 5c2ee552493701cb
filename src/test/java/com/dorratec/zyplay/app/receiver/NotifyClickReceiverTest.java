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

import java.util.Collections;

/** A tapped push notification: the push screen broadcasts its message and the manifest's NotifyClickReceiver opens it. */
@RunWith(RobolectricTestRunner.class)
public class NotifyClickReceiverTest {

    @Test
    public void aTappedCommentNotificationOpensTheCommentedWork() {
        Application app = RuntimeEnvironment.getApplication();
        AliPushPopupActivity popup = Robolectric.buildActivity(AliPushPopupActivity.class).setup().get();
        String message = "{\"type\":\"comment\",\"type_id\":\"42\",\"objectId\":\"7\",\"notifyId\":\"3\","
                + "\"title\":\"New comment\",\"content\":\"Nice\",\"createAt\":\"2026-12-15 08:00:00\"}";

        popup.onSysNoticeOpened("New comment", message, Collections.emptyMap());
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the notification opened nothing", next);
        assertEquals(WorksDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra(WorksDetailActivity.EXTRA_WORKS_ID, -1));
        assertTrue(next.getBooleanExtra(WorksDetailActivity.EXTRA_IS_SHOW_COMMENT, false));
    }
}
