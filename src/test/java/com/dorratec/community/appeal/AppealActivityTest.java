/*
 * Files an appeal through the screen as a punishment notice would open it, against a stub server
 * that records appeals. Before each test a signed-in user is placed in the session, so the
 * screen's request is made as that user. The filed body is then read back from the stub's appeal
 * map.
 */
package com.dorratec.community.appeal;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.net.Punish;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** The appeal screen as a punishment notice opens it: the reason typed is filed against that punishment. */
@RunWith(RobolectricTestRunner.class)
public class AppealActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        user = community.know(accounts.addUser("user@example.com", "pw"));
        user.token = "user-token";
        AppHosts.pointAt(server);
        // The session's user carries the same id and token the stub knows, so requests from the
        // screen are made as this user.
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        // Destroys screens newest first, then idles so work posted during destruction runs before
        // the session is cleared and the server stops.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Keeps each controller so tearDown can destroy it.
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void theReasonTypedIsFiledAgainstThePunishment() throws Exception {
        Punish punish = new Punish(7, "1", "0", "2026-02-01 00:00:00", String.valueOf(user.id),
                "2026-01-01 00:00:00", null, "");
        Activity caller = open(Activity.class, null);
        // The punishment travels in the intent that startWithPunish records on the caller, which
        // is read back and used to open the screen.
        AppealActivity.startWithPunish(caller, "punish_notice", punish);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        AppealActivity appeal = open(AppealActivity.class, intent);

        appeal.contentEdit.setText("It was my own video");
        appeal.commitButton.performClick();
        // Waits for both the stub to hold an appeal and the screen to finish, so the asserts see a
        // completed submit.
        await(() -> !community.appeals.isEmpty() && appeal.isFinishing());

        assertEquals(1, community.appeals.size());
        JsonObject filed = community.appeals.values().iterator().next();
        assertEquals("It was my own video", filed.get("appeal_reason").getAsString());
        // The punishment's id is sent as the string 7, matching the first constructor argument.
        assertEquals("7", filed.get("punish_id").getAsString());
        assertTrue(appeal.isFinishing());
    }
}
