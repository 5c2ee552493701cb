/*
 * Compares two ways a session can end: pressing logout in SettingActivity, and the server ending
 * the session so that a later request is refused. state() snapshots the login flag, user, token
 * and new-user flag from the UserManager singleton, plus the user id and token from
 * NetConfiguration, and the two snapshots must be equal. setUp signs in through AccountRepository
 * against a StubServer. This file's own await idles the main looper while it polls, so callbacks
 * posted there can run.
 */
package user;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.net.NetConfiguration;
import com.dorratec.zyplay.app.me.set.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;

/** Logging out in settings and the server ending the session leave the same signed-out state. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    private StubServer server;
    private AccountRoutes accounts;
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
        // login runs after pointAt and addUser, so the password check reaches a server that knows
        // the account.
        login();
    }

    private static void login() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Both outcomes count the latch down, so an error does not hang the wait. In that case the
        // isLoggedIn assertion fails the test instead.
        AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                done.countDown();
            }

            @Override
            public void onError(Throwable e, int code, String message) {
                done.countDown();
            }
        });
        await(() -> done.getCount() == 0);
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void logoutInSettingsAndAnInvalidTokenEndInTheSameState() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The token is kept so the server's sign-in for it can be checked after logout.
        String token = user.token;
        setting.logoutButton.performClick();
        List<Object> afterLogout = state();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(UserManager.getInstance().getUser());
        // Local state is asserted at once, but the server's session for the token is polled until
        // it is gone.
        await(() -> accounts.signedIn(token) == null);

        // signed in again; then the server ends the session and the next request is refused
        login();
        accounts.endSession(user);
        // This request carries the ended session's token. The refusal is what should sign the app
        // out, so the test waits for isLoggedIn to turn false.
        AccountRepository.getInstance().setSubscribed(true, null);
        await(() -> !UserManager.getInstance().isLoggedIn());
        assertEquals(afterLogout, state());
    }

    @Test
    public void clearingTheFlagsInANewSessionObjectKeepsTheStoredUser() {
        // clearData runs on a fresh UserManager, not the singleton. Another fresh instance must
        // still report logged in, because the login stored by setUp stays in place.
        new UserManager().clearData();
        assertTrue(new UserManager().isLoggedIn());
    }

    private static List<Object> state() {
        UserManager session = UserManager.getInstance();
        NetConfiguration net = NetConfiguration.getInstance();
        // List equality compares the elements pairwise with equals, so the user objects in the two
        // snapshots must be equal or both null.
        return Arrays.asList(session.isLoggedIn(), session.getUser(), session.getToken(), session.isNewUser(),
                net.getUserId(), net.getToken());
    }

    /**
     * Lets this file's await take a lambda. OnScreen's await is not imported here.
     */
    private interface Check {
        boolean done();
    }

    /**
     * Polls until check passes or WAIT_MS runs out. Each round idles the main looper for 50 ms of
     * its clock, then sleeps 20 ms of real time so background threads can progress. The final
     * assertTrue fails the test on timeout.
     */
    private static void await(Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!check.done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(check.done());
    }
}
