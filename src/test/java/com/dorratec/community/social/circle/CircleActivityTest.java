package com.dorratec.community.social.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.me.account.login.LoginActivity;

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
import java.util.function.BooleanSupplier;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** A circle opened as the discover page's circle row opens it: a member-to-be taps join and the owner gets the request. */
@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private AccountRoutes.User member;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        member = social.know(accounts.addUser("member@example.com", "pw"));
        member.token = "member-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(member.id);
        info.setToken(member.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void tappingJoinOnTheCirclePageAsksTheOwner() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        Activity caller = open(Activity.class, null);
        CircleActivity.startCircleActivity(caller, circle.id);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        CircleActivity page = open(CircleActivity.class, intent);
        await(() -> "Evening walks".equals(page.nameText.getText().toString()));
        assertEquals("Evening walks", page.nameText.getText().toString());

        page.joinButton.performClick();
        await(() -> circle.applicants.containsKey(member.id));

        assertTrue(circle.applicants.containsKey(member.id));
        assertFalse(circle.members.containsKey(member.id));
    }

    /** A guest may open a circle's page (no one signed in); join asks for a sign-in first. */
    @Test
    public void aGuestTappingJoinIsSentToSignIn() throws Exception {
        UserSession.getInstance().setUserInfo(null);
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        Activity caller = open(Activity.class, null);
        CircleActivity.startCircleActivity(caller, circle.id);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        CircleActivity page = open(CircleActivity.class, intent);
        await(() -> "Evening walks".equals(page.nameText.getText().toString()));

        page.joinButton.performClick();

        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(circle.applicants.isEmpty());
    }
}
