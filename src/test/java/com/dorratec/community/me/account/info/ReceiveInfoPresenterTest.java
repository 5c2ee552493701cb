/*
 * Tests ReceiveInfoPresenter on its own, with FakeView recording what it is told to do. setUp adds
 * a user with a password to a StubServer and signs in through AccountRepository.loginByPassword,
 * waiting with LoginWait, so UserManager holds a session whose account status is the not-asked
 * value. The test accepts the opt-in and then checks the view, the server's user record and the
 * session.
 */
package com.dorratec.community.me.account.info;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import com.dorratec.accountcore.data.database.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import account.AccountRepository;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;
import user.UserManager;

/** The news opt-in that the login screen opens for a user who was never asked. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveInfoPresenterTest {

    private StubServer server;
    /**
     * The server's record, read after the choice to see the stored opt-in.
     */
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
        // Starts from no session, so the account status seen below comes from this sign-in.
        AccountRepository.getInstance().clearSession();
        LoginWait login = new LoginWait();
        AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", login);
        login.await();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptingStoresTheOptInOnTheServerAndInTheSessionAndEndsTheScreen() throws Exception {
        // Precondition: the new user has never been asked, which is why start is expected to show
        // the dialog.
        assertEquals(AccountRoutes.NEWS_NOT_ASKED, UserManager.getInstance().getAccountStatus());
        FakeView view = new FakeView();
        ReceiveInfoPresenter presenter = new ReceiveInfoPresenter(view);
        presenter.start();
        assertTrue(view.dialogShown);

        // The view must be finished right after this call, while the session's status changes only
        // later, which is why the test waits for it.
        presenter.submitChoice(true);

        assertTrue(view.finished);
        await(() -> UserManager.getInstance().getAccountStatus() == 1);
        assertEquals(1, user.adnotification);
        assertEquals(1, UserManager.getInstance().getAccountStatus());
    }

    /**
     * Counts down on success and on error alike, so await only shows that the sign-in ended;
     * whether it succeeded shows up in the status check.
     */
    static final class LoginWait extends app.net.ApiCallback<UserInfo> {
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);

        @Override
        public void onSuccess(UserInfo result) {
            done.countDown();
        }

        @Override
        public void onError(Throwable e, int code, String message) {
            done.countDown();
        }

        /**
         * Sleeps 50 ms and runs 50 ms of main-looper work per round, until the latch opens or
         * WAIT_MS passes, then fails if it is still closed. If the callback is posted to the main
         * looper, only this pumping lets it run.
         */
        void await() throws InterruptedException {
            for (long end = System.currentTimeMillis() + WAIT_MS; done.getCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            assertEquals(0, done.getCount());
        }
    }

    /**
     * Records only the dialog and finish calls; messages and presenter wiring are ignored, and the
     * context is the Robolectric application.
     */
    static final class FakeView implements ReceiveInfoContract.View2 {
        boolean dialogShown;
        boolean finished;

        @Override
        public void showConfirmDialog() {
            dialogShown = true;
        }

        @Override
        public void dismissConfirmDialog() {
            // Clears the flag, so dialogShown reflects whichever of show or dismiss came last.
            dialogShown = false;
        }

        @Override
        public void finishActivity() {
            finished = true;
        }

        @Override
        public void showMessage(int strResId) {
        }

        @Override
        public void setPresenter(@NonNull ReceiveInfoContract.Presenter presenter) {
        }

        @NonNull
        @Override
        public Context getNonNullContext() {
            return RuntimeEnvironment.getApplication();
        }
    }
}
