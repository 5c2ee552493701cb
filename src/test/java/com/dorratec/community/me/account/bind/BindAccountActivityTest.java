/*
 * Walks the steps that follow a first third-party sign-in. setUp signs in through
 * AccountRepository.loginByThirdParty against a StubServer and requires the result to be a new
 * user. The main test goes from LoginActivity.goBindAccount to BindAccountActivity,
 * SetPassActivity and ReceiveInfoActivity. Each screen is built from the Intent the previous one
 * recorded, and after each step the test checks the server's user record and UserManager. All
 * waiting goes through the private await, which pumps the main looper until a condition holds.
 */
package com.dorratec.community.me.account.bind;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.community.me.account.info.ReceiveInfoActivity;
import com.dorratec.community.me.account.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;
import user.UserManager;

/**
 * A first third-party sign-in (no phone, no mail) goes on to bind a phone, set a password and
 * answer the news opt-in, as the login screen sends such a user on.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    private StubServer server;
    /**
     * Kept so tests can read back the codes sent and the server's record of the signed-in user.
     */
    private AccountRoutes accounts;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        // Drops any session an earlier test left, so the sign-in below starts from signed out.
        AccountRepository.getInstance().clearSession();
        // what the platform's authorization hands on, then the app's own sign-in with it
        CountDownLatch done = new CountDownLatch(1);
        // Both callbacks count down, so the wait ends either way; a failed sign-in shows up
        // through the isNewUser check after it.
        AccountRepository.getInstance().loginByThirdParty(ThirdPlatform.QQ,
                new AccountManager.AuthData("openid-1", "token-1", "Qu", "", "1"), new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        done.countDown();
                    }

                    @Override
                    public void onError(Throwable e, int code, String message) {
                        done.countDown();
                    }
                });
        // If the callback is posted to the main looper, it can only run while await pumps the
        // looper, which is why the latch is not awaited directly.
        await(() -> done.getCount() == 0);
        assertTrue(UserManager.getInstance().isNewUser());
    }

    @After
    public void tearDown() {
        // The session lives in singletons that outlast the test, so it is cleared here as well as
        // in setUp.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void bindsAPhoneSetsAPasswordAndTakesTheNews() throws Exception {
        // Finds the server's user by the token the sign-in stored, so later checks can read
        // mobile, password and opt-in from the server side.
        AccountRoutes.User user = accounts.signedIn(UserManager.getInstance().getToken());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Called directly on a fresh login screen; it records the BindAccountActivity Intent on
        // that screen's shadow.
        login.goBindAccount();
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        bind.nameView.nameEdit.setText("13900000000");
        bind.getCodeView.sendButton.performClick();
        // The server files sent codes under the country code and the number joined by a hyphen;
        // the code is read back from the server and typed in.
        await(() -> accounts.codeSentTo("86-13900000000") != null);
        bind.getCodeView.codeEdit.setText(accounts.codeSentTo("86-13900000000"));
        bind.submitButton.performClick();
        await(bind::isFinishing);
        assertEquals("86-13900000000", user.mobile);
        // The server keeps the hyphenated form, while the session keeps the same number with a
        // leading plus and no hyphen.
        assertEquals("+8613900000000", UserManager.getInstance().getMobile());

        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(SetPassActivity.class.getName(), next.getComponent().getClassName());
        SetPassActivity setPass = Robolectric.buildActivity(SetPassActivity.class, next).setup().get();
        setPass.passwordView.passwordEdit.setText("secret123");
        setPass.rePasswordView.passwordEdit.setText("secret123");
        setPass.submitButton.performClick();
        await(setPass::isFinishing);
        assertEquals("secret123", user.password);
        // After the password step, the user must no longer count as new.
        assertFalse(UserManager.getInstance().isNewUser());

        next = shadowOf(setPass).getNextStartedActivity();
        assertEquals(ReceiveInfoActivity.class.getName(), next.getComponent().getClassName());
        ReceiveInfoActivity news = Robolectric.buildActivity(ReceiveInfoActivity.class, next).setup().get();
        // Lets the opt-in screen post its confirm dialog before the button is clicked.
        ShadowLooper.idleMainLooper();
        news.confirmDialog.confirmButton.performClick();
        // The server's adnotification must reach 1 once the opt-in is confirmed.
        await(() -> user.adnotification == 1);
        assertTrue(news.isFinishing());
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void sendingACodeStartsTheCountdown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.goBindAccount();
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        bind.nameView.nameEdit.setText("13900000000");
        bind.getCodeView.sendButton.performClick();
        await(() -> accounts.codeSentTo("86-13900000000") != null);
        // Once a code has been sent, the send button must be disabled for the countdown.
        assertFalse(bind.getCodeView.sendButton.isEnabled());
    }

    /**
     * Polls done, running up to 50 ms of main-looper tasks and sleeping 20 ms between checks,
     * until it holds or WAIT_MS has passed; the final assert turns a timeout into a failure. Each
     * round takes at least its 20 ms sleep, so a WAIT_MS of 1000 allows at most about 50 rounds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
