package account;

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
    private final AccountRepository repository = AccountRepository.getInstance();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        repository.clearSession();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordLoginPutsUserAndTokenIntoTheSession() throws Exception {
        AccountRoutes.User user = accounts.addUser("a@example.com", "secret123");

        Result<UserInfo> result = new Result<>();
        repository.loginByPassword("", "a@example.com", "secret123", result);
        result.await();

        assertEquals(0, result.code);
        assertEquals(user.id, UserManager.getInstance().getUser().getId());
        assertEquals(user.token, UserManager.getInstance().getToken());
        assertTrue(UserManager.getInstance().isLoggedIn());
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
        assertEquals(-1, NetConfiguration.getInstance().getUserId());
    }

    @Test
    public void registerByPhoneThenLogInWithTheSamePassword() throws Exception {
        Result<BaseEntity> sent = new Result<>();
        AccountManager.sendVerifyCode("86", "13800000000", null, null, null, false, false, sent);
        sent.await();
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
        assertEquals("", UserManager.getInstance().getToken());
        assertEquals(-1, NetConfiguration.getInstance().getUserId());
        assertNull(NetConfiguration.getInstance().getToken());
    }

    /** Waits for one answer and keeps its code (0 for success). */
    static final class Result<T extends BaseEntity> extends ApiCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        volatile int code = Integer.MIN_VALUE;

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

        void await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        }
    }
}
