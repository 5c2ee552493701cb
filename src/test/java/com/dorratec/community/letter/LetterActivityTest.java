/*
 * Drives the letters screen against a StubServer carrying account and community routes. setUp
 * registers an author and a signed-in fan, points the app's hosts at the server and puts the fan's
 * id and token into UserSession. Each test starts LetterActivity from a plain caller activity,
 * types and sends a letter, then polls the community routes until the author has a notice.
 * tearDown destroys the screens and drains the disk executor before it clears the session and
 * stops the server.
 */
package com.dorratec.community.letter;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** A letter written on the letters screen, as a user's page opens it, reaches the addressee. */
@RunWith(RobolectricTestRunner.class)
public class LetterActivityTest {

    /**
     * The same reverse-order teardown list as in the other screen tests.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User author;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        // The author is kept so its id can address the letter and look up the notices the server
        // received for it.
        author = community.know(accounts.addUser("author@example.com", "pw"));
        AccountRoutes.User fan = community.know(accounts.addUser("fan@example.com", "pw"));
        // Set by hand so that the UserInfo built below carries the same token as the server's
        // record of the fan.
        fan.token = "fan-token";
        // Must run before any screen opens, so that the screens' requests go to this server.
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        // The fan is the signed-in sender; UserSession is a singleton, so tearDown has to reset
        // it.
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // the screen's answers (the sent letter's, the letter page's) are stored before the session
        // ends: that disk work reads the signed-in user inside a community transaction, and a
        // throw there leaves the community database's writer taken for every later test
        for (int i = 0; i < 10; i++) {
            // Each pass sleeps, runs posted main-looper work, then queues a marker task on diskIO
            // and waits for it; if diskIO runs tasks in order, the marker finishing means the
            // earlier disk work has run. Ten passes let work started during one pass finish in a
            // later one.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            CountDownLatch stored = new CountDownLatch(1);
            AppExecutors.getInstance().diskIO().execute(stored::countDown);
            // The result of await is ignored: a pass that times out after WAIT_MS simply moves on
            // to the next.
            stored.await(WAIT_MS, TimeUnit.MILLISECONDS);
        }
        // Reset only after the drain above, so the stored answers still find a signed-in user.
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void aLetterSentReachesTheAddressee() throws Exception {
        Activity page = open(Activity.class, null);
        // The author's id and display name travel in the Intent that start records on the caller.
        LetterActivity.start(page, author.id, "Alpine Rider");
        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        LetterActivity letters = open(LetterActivity.class, intent);
        // Lets the screen's initial work posted to the main looper run before anything is typed.
        ShadowLooper.idleMainLooper();

        letters.inputEdit.setText("hello there");
        letters.sendButton.performClick();
        // Sending is asynchronous, so the server side is polled until a notice for the author
        // appears.
        await(() -> !community.noticesOf(author.id).isEmpty());

        List<CommunityRoutes.Notice> received = community.noticesOf(author.id);
        assertEquals(1, received.size());
        assertEquals("message", received.get(0).type);
        assertEquals("hello there", received.get(0).content);
        // The input box is expected to be empty once the letter has gone out.
        assertEquals("", letters.inputEdit.getText().toString());
    }

    @Test
    public void openingTheChatAgainKeepsTheLettersSentInIt() throws Exception {
        Activity page = open(Activity.class, null);
        LetterActivity.start(page, author.id, "Alpine Rider");
        LetterActivity letters = open(LetterActivity.class, Shadows.shadowOf(page).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        letters.inputEdit.setText("hello there");
        letters.sendButton.performClick();
        await(() -> !community.noticesOf(author.id).isEmpty());

        // the user leaves the chat and opens it again from the user's page
        LetterActivity.start(page, author.id, "Alpine Rider");
        // Opens a second LetterActivity for the same author while the first is still open; both
        // are in opened and are torn down.
        open(LetterActivity.class, Shadows.shadowOf(page).getNextStartedActivity());
        // There is no server event to wait for here, so the second screen gets ten rounds of 50 ms
        // sleep plus main-looper work.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // The count stays at one, so opening the chat again posts no further notice to the author.
        assertEquals(1, community.noticesOf(author.id).size());
    }
}
