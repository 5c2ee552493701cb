/*
 * Drives the code-login screen end to end against a StubServer. AccountActivity is started with
 * the quick-login type, a phone number is typed and privacy is accepted, and tapping Next sends a
 * code; the code the stub recorded is then typed into the code input. The test waits for the
 * activity to finish and checks that UserManager and NetConfiguration hold the stub user's token
 * and id. The session is cleared before and after each test, so a login from another test neither
 * helps this one nor leaks out of it.
 */
package com.dorratec.accountui.account;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;
import com.dorratec.net.NetConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;
import user.UserManager;

/** Log in by verification code: the second flow's code login (AccountActivity, TYPE_QUICK_LOGIN). */
@RunWith(RobolectricTestRunner.class)
public class LoginQuickFragmentTest {

    private StubServer server;
    private ActivityController<AccountActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AppHosts.pointAt(server);
        AccountRepository.getInstance().clearSession();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void theCodeSentToThePhoneLogsIn() throws Exception {
        AccountRoutes accounts = AccountRoutes.addTo(server);
        // The stub keys the user as 86-13800000000, country code and number joined by a dash,
        // while the screen receives only 13800000000; the code lookup below uses the joined form.
        AccountRoutes.User user = accounts.addUser("86-13800000000", "secret123");
        // the Intent that AccountActivity.startWithType builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)
                .putExtra(AccountActivity.EXTRA_ID, AccountActivity.TYPE_QUICK_LOGIN);
        controller = Robolectric.buildActivity(AccountActivity.class, intent).setup();
        AccountActivity activity = controller.get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host's primary fragment is the current destination, which the cast
        // requires to be LoginQuickFragment for this type.
        LoginQuickFragment screen = (LoginQuickFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.binding3.accountInput.setName("13800000000");
        screen.binding3.cbPrivacy.setChecked(true);
        // Flushes pending data binding so that Next's enabled state reflects the typed name and
        // the checked box before it is asserted.
        screen.binding3.executePendingBindings();
        assertTrue(screen.binding3.tvNext.isEnabled());
        screen.binding3.tvNext.performClick();

        // Waits until the stub holds a code for the number and the code layout is on screen, so
        // the typed code has a visible field to go into.
        await(() -> accounts.codeSentTo("86-13800000000") != null && screen.binding3.codeLayout.isShown());
        screen.binding3.codeInput.mEditText.setText(accounts.codeSentTo("86-13800000000"));

        // Finishing the activity is the sign that the login went through.
        await(activity::isFinishing);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(user.token, UserManager.getInstance().getToken());
        assertEquals(user.id, NetConfiguration.getInstance().getUserId());
        assertEquals(user.token, NetConfiguration.getInstance().getToken());
    }

    /**
     * Alternates advancing the main looper by 50 ms with 20 ms sleeps for background replies,
     * until the condition holds or WAIT_MS passes; the final assert fails the test on timeout.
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
