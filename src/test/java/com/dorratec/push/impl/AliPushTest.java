/*
 * Tests the push receiver and the popup activity. A received message is passed to handleMessage as
 * title and content. An opened system notice is sent as one broadcast limited to the app's own
 * package. The popup is finishing after it goes through pause and stop.
 */
package com.dorratec.push.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A push message reaches the app's hook; an opened notification is broadcast to the app. */
@RunWith(RobolectricTestRunner.class)
public class AliPushTest {

    @Test
    public void aMessageReachesHandleMessage() {
        List<String> got = new ArrayList<>();
        // The subclass records what onMessage hands to handleMessage, joined as title|summary. The
        // message content arrives as the summary.
        AliPushMessageReceiver receiver = new AliPushMessageReceiver() {
            @Override
            public void handleMessage(Context context, String title, String summary) {
                got.add(title + "|" + summary);
            }
        };
        CPushMessage message = new CPushMessage();
        message.setMessageId("m1");
        message.setTitle("New follower");
        message.setContent("{\"type\":1}");
        receiver.onMessage(RuntimeEnvironment.getApplication(), message);
        assertEquals("[New follower|{\"type\":1}]", got.toString());
    }

    @Test
    public void anOpenedNotificationIsBroadcastWithItsSummary() {
        Application app = RuntimeEnvironment.getApplication();
        AliPushPopupActivity activity = Robolectric.buildActivity(AliPushPopupActivity.class).create().get();
        // Earlier broadcasts are cleared, so only those sent from onSysNoticeOpened onward are
        // counted.
        Shadows.shadowOf(app).clearBroadcastIntents();
        activity.onSysNoticeOpened("Title", "{\"id\":7}", Collections.emptyMap());
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent intent = sent.get(0);
        assertEquals("com.dorratec.push.notification.clicked", intent.getAction());
        assertEquals("{\"id\":7}", intent.getStringExtra("com.dorratec.push.notification.data"));
        // The intent names the app's package, so only this app's receivers get it. The JSON
        // summary travels unchanged in the data extra.
        assertEquals(app.getPackageName(), intent.getPackage());
    }

    @Test
    public void closingThePopupFinishesIt() {
        AliPushPopupActivity activity = Robolectric.buildActivity(AliPushPopupActivity.class)
                .create().start().resume().pause().stop().get();
        assertTrue(activity.isFinishing());
    }
}
