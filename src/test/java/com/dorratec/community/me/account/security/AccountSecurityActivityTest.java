/*
 * Tests the account security screen that settings opens, for a user logged in against a stub
 * server. Setup marks the device online, starts the server with one user and logs in by password;
 * teardown clears the session and stops the server. Each test moves between screens by building
 * the next activity from the intent the previous one recorded. The bindings test checks the mail
 * that is shown and the phone-binding intent. The cancellation test calls the web page's bridge
 * directly, then hands each activity's result back up the chain to check logout and that settings
 * closes.
 */
package com.dorratec.community.me.account.security;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountui.set.AccountCancellationActivity;
import com.dorratec.accountui.set.AccountCancellationFragment;
import com.dorratec.community.me.account.bind.BindAccountActivity;
import com.dorratec.community.me.account.bind.BindSuccessActivity;
import com.dorratec.zyplay.app.me.set.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;
import user.UserManager;

/** Settings' account security: the bindings page, and cancelling the account through its web page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    private StubServer server;
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        // Robolectric reports no usable network by default; giving the active network the internet
        // capability lets code that checks connectivity go on to make its requests.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
        CountDownLatch done = new CountDownLatch(1);
        // Both callbacks count down, so setup waits for any answer, success or failure; a failed
        // login would only show later, in the tests' own assertions.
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
        // The await pumps the main looper while it waits, so callbacks posted there can reach the
        // latch; blocking this thread on the latch instead would keep them from running.
        await(() -> done.getCount() == 0);
    }

    @After
    public void tearDown() {
        // The repository is a singleton, so clearing its session keeps this login from carrying
        // into the next test.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void theBindingsPageShowsTheMailAndOffersThePhone() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.bindOption.performClick();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        security.binding.bindOpt.performClick();
        BindSuccessActivity bindings = Robolectric.buildActivity(BindSuccessActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        assertEquals("a@example.com", bindings.emailText.getText().toString());

        bindings.bindPhoneButton.performClick();
        Intent bind = shadowOf(bindings).getNextStartedActivity();
        assertEquals(BindAccountActivity.class.getName(), bind.getComponent().getClassName());
        // Phone binding reuses the binding screen, switched to phone mode by the isPhoneNumber
        // extra.
        assertTrue(bind.getBooleanExtra("isPhoneNumber", false));
    }

    @Test
    public void cancellingTheAccountOnItsPageLogsOutAndClosesSettings() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.bindOption.performClick();
        Intent securityIntent = shadowOf(setting).getNextStartedActivity();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                securityIntent).setup().get();

        security.binding.accountDeletionOpt.performClick();
        // The cancellation page is not started at the moment of the tap, so the test waits for it;
        // a ticket then set on the stub's user record shows the server was asked for one first.
        await(() -> shadowOf(security).peekNextStartedActivity() != null);
        Intent cancelIntent = shadowOf(security).getNextStartedActivity();
        assertEquals(AccountCancellationActivity.class.getName(), cancelIntent.getComponent().getClassName());
        assertNotNull(user.ticket);

        // the cancellation page, once the user confirms on it, calls the app's page bridge
        AccountCancellationActivity cancel = Robolectric.buildActivity(AccountCancellationActivity.class,
                cancelIntent).setup().get();
        AccountCancellationFragment page = (AccountCancellationFragment)
                cancel.getSupportFragmentManager().getFragments().get(0);
        WebView web = page.binding.webView;
        // Robolectric's WebView runs no page script, so the test takes the JavaScript interface
        // registered under the bridge's name and calls it as the page would on confirmation.
        Object bridge = shadowOf(web).getJavascriptInterface(AccountCancellationFragment.NativePageBridge.JS_INTERFACE_NAME);
        ((AccountCancellationFragment.NativePageBridge) bridge).nativePage(AccountCancellationFragment.NativePageBridge.SUCCESS_CODE_A);
        // The success code must close the cancellation screen and log the user out at once, before
        // any result travels back.
        assertTrue(cancel.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());

        // Activities built separately get no results from each other, so the cancellation screen's
        // own result code and intent are handed to the security screen by hand, and it must finish
        // in turn.
        shadowOf(security).receiveResult(cancelIntent, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        assertTrue(security.isFinishing());
        // Settings gets RESULT_OK for its security request and must close on it, with the user
        // still logged out.
        shadowOf(setting).receiveResult(securityIntent, Activity.RESULT_OK, null);
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the main looper 50 ms and sleeps 20 ms of real time; the final
        // assertion fails the test if the wait ran out before the condition held.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
