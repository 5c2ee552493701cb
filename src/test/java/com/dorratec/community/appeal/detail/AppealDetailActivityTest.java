/*
 * Opens the appeal detail screen the way the personal messages do, by appeal id, against a stub
 * server already holding that appeal. The screen loads the appeal asynchronously, as the user set
 * up in the session before each test. The test waits for the reason text to appear, then checks
 * the status text, the refusal answer and the hidden pictures.
 */
package com.dorratec.community.appeal.detail;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** An appeal's detail as the personal messages open it: a rejected appeal shows its reason and the reviewer's answer. */
@RunWith(RobolectricTestRunner.class)
public class AppealDetailActivityTest {

    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User user;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        user = community.know(accounts.addUser("user@example.com", "pw"));
        user.token = "user-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        // The session's user carries the stub's id and token, so the screen's request is made as
        // this user.
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Clears the session after the screens are destroyed, so no later test starts signed in.
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void aRejectedAppealShowsItsReasonAndTheAnswer() throws Exception {
        // an appeal filed against a punishment, since reviewed and refused
        JsonObject appeal = new JsonObject();
        appeal.addProperty("id", 31);
        appeal.addProperty("userId", String.valueOf(user.id));
        appeal.addProperty("classify", 2);
        appeal.addProperty("appeal_reason", "It was my own video");
        appeal.addProperty("sourceUrls", "");
        appeal.addProperty("punish_id", "7");
        appeal.addProperty("status", 2);
        appeal.addProperty("refuse_reason", "The video is not yours");
        appeal.addProperty("createAt", "2026-01-02 00:00:00");
        // The stub serves this object under key 31, the same id passed as text to launch below.
        community.appeals.put(31, appeal);
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        // The caller is kept too, so tearDown destroys it along with the detail screen.
        opened.add(callerController);
        AppealDetailActivity.launch(callerController.get(), "punish_notice", "31");
        // launch records its intent on the caller; building the screen from that intent gives it
        // the source and id it would get in use.
        Intent intent = Shadows.shadowOf(callerController.get()).getNextStartedActivity();
        ActivityController<AppealDetailActivity> controller = Robolectric.buildActivity(AppealDetailActivity.class, intent).setup();
        opened.add(controller);
        AppealDetailActivity detail = controller.get();
        // The text only appears once the asynchronous load has filled the views.
        await(() -> "It was my own video".equals(detail.appealReasonView.getText().toString()));

        assertEquals("It was my own video", detail.appealReasonView.getText().toString());
        // The status line must show the failed-appeal string, with the refusal answer visible and
        // the picture area hidden.
        assertEquals(detail.getString(com.dorratec.community.R.string.a_appeal_failed), detail.statusView.getText().toString());
        assertEquals("The video is not yours", detail.refuseReasonView.getText().toString());
        assertEquals(View.VISIBLE, detail.refuseReasonView.getVisibility());
        assertEquals(View.GONE, detail.picsView.getVisibility());
    }
}
