package com.dorratec.community.letter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** A letter written on the letters screen, as a user's page opens it, reaches the addressee. */
@RunWith(RobolectricTestRunner.class)
public class LetterActivityTest {

    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User author;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        author = community.know(accounts.addUser("author@example.com", "pw"));
        AccountRoutes.User fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aLetterSentReachesTheAddressee() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LetterActivity.start(page, author.id, "Alpine Rider");
        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        LetterActivity letters = Robolectric.buildActivity(LetterActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        letters.inputEdit.setText("hello there");
        letters.sendButton.performClick();
        await(() -> !community.noticesOf(author.id).isEmpty());

        List<CommunityRoutes.Notice> received = community.noticesOf(author.id);
        assertEquals(1, received.size());
        assertEquals("message", received.get(0).type);
        assertEquals("hello there", received.get(0).content);
        assertEquals("", letters.inputEdit.getText().toString());
    }
}
