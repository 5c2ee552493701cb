/*
 * Runs AccountRepository against a local StubServer with account routes, points the app's hosts at
 * that server and clears the repository's session before each test, so every test starts logged
 * out. Each call gets a Result callback whose await pumps the Robolectric main looper until the
 * answer arrives. The test then checks the answer code and the shared UserManager and
 * NetConfiguration singletons. The flows cover password and code login, phone registration,
 * password reset, logout and the freeze while an account is being cancelled.
 */
package account;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.NetConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;
import user.UserManager;

/** Login, register and logout through AccountRepository against the account stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {

    private StubServer server;
    private AccountRoutes accounts;
    /**
     * The repository is a singleton, so its session outlives a test; the clearSession call in
     * setUp keeps one test's login from leaking into the next.
     */
    private final AccountRepository repository = AccountRepository.getInstance();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        // Redirects the app's hosts to this server, so the requests below reach the routes just
        // added.
        AppHosts.pointAt(server);
        repository.clearSession();
    }

    @After
    public void tearDown() {
        // The server is stopped after every test, so the next setUp starts a new server with new
        // routes and no users or sent codes.
        server.stop();
    }

    @Test
    public void passwordLoginPutsUserAndTokenIntoTheSession() throws Exception {
        AccountRoutes.User user = accounts.addUser("a@example.com", "secret123");

        Result<UserInfo> result = new Result<>();
        // A mail login passes an empty area code; phone calls pass the area code separately from
        // the number.
        repository.loginByPassword("", "a@example.com", "secret123", result);
        result.await();

        assertEquals(0, result.code);
        assertEquals(user.id, UserManager.getInstance().getUser().getId());
        assertEquals(user.token, UserManager.getInstance().getToken());
        assertTrue(UserManager.getInstance().isLoggedIn());
        // The login must land in both stores: the session in UserManager, and the user id and
        // token in NetConfiguration.
        assertEquals(user.id, NetConfiguration.getInstance().getUserId());
        assertEquals(user.token, NetConfiguration.getInstance().getToken());
    }

    @Test
    public void wrongPasswordGetsTheApisErrorAndNobodyLogsIn() throws Exception {
        accounts.addUser("a@example.com", "secret123");

        Result<UserInfo> result = new Result<>();
        repository.loginByPassword("", "a@example.com", "wrong1234", result);
        result.await();

        assertEquals(AccountRoutes.ACCOUNT_OR_PASSWORD_WRONG, result.code);
        assertFalse(UserManager.getInstance().isLoggedIn());
        // With nobody logged in, NetConfiguration reports -1 as the user id, as the logout test
        // also checks.
        assertEquals(-1, NetConfiguration.getInstance().getUserId());
    }

    @Test
    public void registerByPhoneThenLogInWithTheSamePassword() throws Exception {
        Result<BaseEntity> sent = new Result<>();
        AccountManager.sendVerifyCode("86", "13800000000", null, null, null, false, false, sent);
        sent.await();
        // The server files each sent code under the area code and number joined by a dash;
        // UserManager later reports the same joined form as the mobile.
        String code = accounts.codeSentTo("86-13800000000");
        assertNotNull(code);

        Result<BaseEntity> registered = new Result<>();
        repository.registerByVerify("86", "13800000000", "secret123", code, true, registered);
        registered.await();
        assertEquals(0, registered.code);

        Result<UserInfo> login = new Result<>();
        repository.loginByPassword("86", "13800000000", "secret123", login);
        login.await();
        assertEquals(0, login.code);
        assertEquals("86-13800000000", UserManager.getInstance().getMobile());
    }

    @Test
    public void registerRefusesAWrongCodeAndAnInvalidPasswordBeforeSending() throws Exception {
        Result<BaseEntity> wrongCode = new Result<>();
        repository.registerByVerify("86", "13800000000", "secret123", "000000", false, wrongCode);
        wrongCode.await();
        assertEquals(AccountRoutes.CODE_WRONG, wrongCode.code);

        Result<BaseEntity> shortPassword = new Result<>();
        repository.registerByVerify("", "a@example.com", "short", "", false, shortPassword);
        // There is no await here, so the code is already set when registerByVerify returns and the
        // password is refused before any request is sent; afterwards the server still has no user
        // for that mail.
        assertEquals(10124, shortPassword.code);
        assertNull(accounts.user("a@example.com"));
    }

    @Test
    public void logoutClearsTheSessionAndTheNetConfiguration() throws Exception {
        accounts.addUser("a@example.com", "secret123");
        Result<UserInfo> login = new Result<>();
        repository.loginByPassword("", "a@example.com", "secret123", login);
        login.await();

        repository.logout();

        assertFalse(UserManager.getInstance().isLoggedIn());
        // After logout the two stores clear differently: UserManager's token is the empty string,
        // while NetConfiguration's token is null.
        assertEquals("", UserManager.getInstance().getToken());
        assertEquals(-1, NetConfiguration.getInstance().getUserId());
        assertNull(NetConfiguration.getInstance().getToken());
    }

    @Test
    public void loginByTheCodeSentToARegisteredPhone() throws Exception {
        AccountRoutes.User user = accounts.addUser("86-13800000000", "secret123");
        Result<BaseEntity> sent = new Result<>();
        AccountManager.sendVerifyCode("86", "13800000000", "", "", "", true, false, sent);
        sent.await();

        Result<UserInfo> wrong = new Result<>();
        // A wrong code is tried first and must fail with CODE_WRONG; the code actually sent is
        // still accepted on the second attempt.
        repository.loginByCode("86", "13800000000", "000000", wrong);
        wrong.await();
        assertEquals(AccountRoutes.CODE_WRONG, wrong.code);

        Result<UserInfo> login = new Result<>();
        repository.loginByCode("86", "13800000000", accounts.codeSentTo("86-13800000000"), login);
        login.await();
        assertEquals(0, login.code);
        assertEquals(user.token, NetConfiguration.getInstance().getToken());
    }

    @Test
    public void resetPasswordByCodeThenLogInWithTheNewOne() throws Exception {
        accounts.addUser("a@example.com", "secret123");
        Result<BaseEntity> sent = new Result<>();
        AccountManager.requestPasswordReset("", "a@example.com", "", "", "", sent);
        sent.await();

        Result<BaseEntity> reset = new Result<>();
        // Here registerByPassword sets a new password using the code sent for the reset; after it,
        // the old password must fail and the new one must succeed.
        repository.registerByPassword("", "a@example.com", "newpass123", accounts.codeSentTo("a@example.com"), reset);
        reset.await();
        assertEquals(0, reset.code);

        Result<UserInfo> old = new Result<>();
        repository.loginByPassword("", "a@example.com", "secret123", old);
        old.await();
        assertEquals(AccountRoutes.ACCOUNT_OR_PASSWORD_WRONG, old.code);
        Result<UserInfo> login = new Result<>();
        repository.loginByPassword("", "a@example.com", "newpass123", login);
        login.await();
        assertEquals(0, login.code);
    }

    @Test
    public void anAccountBeingCancelledAnswers222UntilTheCancellationIsRevoked() throws Exception {
        accounts.addUser("a@example.com", "secret123");
        Result<UserInfo> login = new Result<>();
        repository.loginByPassword("", "a@example.com", "secret123", login);
        login.await();
        Result<com.dorratec.accountcore.data.api.entity.AccountCancellationEntity> cancel = new Result<>();
        // Fetching the cancellation info with the logged-in token puts the account into
        // cancellation, and from then on password login is refused with ACCOUNT_FROZEN.
        repository.getCancellationInfo(UserManager.getInstance().getToken(), "en", cancel);
        cancel.await();
        assertEquals(0, cancel.code);
        repository.logout();

        Result<UserInfo> frozen = new Result<>();
        repository.loginByPassword("", "a@example.com", "secret123", frozen);
        frozen.await();
        assertEquals(AccountRoutes.ACCOUNT_FROZEN, frozen.code);
        // The frozen answer arrives through onExpectedError, which copies the ticket out of the
        // UserInfo body; revokeCancellation needs that ticket.
        assertNotNull(frozen.ticket);
        assertFalse(UserManager.getInstance().isLoggedIn());

        Result<BaseEntity> revoke = new Result<>();
        repository.revokeCancellation(frozen.ticket, revoke);
        revoke.await();
        Result<UserInfo> again = new Result<>();
        repository.loginByPassword("", "a@example.com", "secret123", again);
        again.await();
        assertEquals(0, again.code);
    }

    /** Waits for one answer and keeps its code (0 for success). */
    static final class Result<T extends BaseEntity> extends ApiCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * MIN_VALUE means no callback has come yet; it differs from 0 for success and from every
         * error code the tests expect.
         */
        volatile int code = Integer.MIN_VALUE;
        /** The ticket of an expected error's body (222). */
        volatile String ticket;

        @Override
        public void onSuccess(T result) {
            code = 0;
            done.countDown();
        }

        @Override
        public void onError(Throwable e, int code, String message) {
            this.code = code;
            done.countDown();
        }

        @Override
        public void onExpectedError(T result, int code) {
            // Only a UserInfo body carries a ticket, and other bodies leave it null; the answer is
            // then recorded as an error with its code.
            ticket = result instanceof UserInfo ? ((UserInfo) result).getTicket() : null;
            onError(null, code, "");
        }

        void await() throws InterruptedException {
            // Sleeps and idles the main looper in 50 ms steps so that any callback posted to that
            // looper runs, and stops once the callback has come or WAIT_MS has passed.
            for (long end = System.currentTimeMillis() + WAIT_MS; done.getCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            // Fails with "no answer" when the time ran out before any callback arrived.
            assertEquals("no answer", 0, done.getCount());
        }
    }
}
