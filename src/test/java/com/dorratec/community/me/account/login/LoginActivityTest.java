/*
 * Runs LoginActivity against a StubServer holding one user with a known password. setUp clears the
 * session and builds the screen from the Intent that LoginActivity.start records on the
 * application; tearDown destroys that one controller and clears the session again. Each test fills
 * the form or clicks, waits through the private polling await for the screen to finish or for a
 * toast, and reads the outcome from UserManager, NetConfiguration, the activity's result and the
 * next started Intent.
 */
package com.dorratec.community.me.account.login;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.dorratec.community.R;
import com.dorratec.community.me.account.info.ReceiveInfoActivity;
import com.dorratec.net.NetConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;
import user.UserManager;

/** The login screen as the app's login prompts open it: password login, its errors, the third-party choice. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;
    private AccountRoutes.User user;
    private LoginActivity activity;

    /**
     * Kept so tearDown can take the screen through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<LoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
        AccountRepository.getInstance().clearSession();
        // the Intent that the login prompts (e.g. the me tab's) build
        LoginActivity.start(RuntimeEnvironment.getApplication());
        // start was given the application context, so the Intent is recorded on the application's
        // shadow and not on an activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void passwordLoginPutsUserTokenAndIdIntoTheSessionAndAsksForNews() throws Exception {
        activity.nameView.nameEdit.setText("a@example.com");
        activity.passwordView.passwordEdit.setText("secret123");
        // With both fields filled, submit must be enabled; the next test shows that one field
        // alone keeps it off.
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();

        // The screen finishes itself once the sign-in succeeds.
        await(activity::isFinishing);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(user.token, UserManager.getInstance().getToken());
        // NetConfiguration must hold the same id and token as UserManager, so that later requests
        // carry the new user.
        assertEquals(user.id, NetConfiguration.getInstance().getUserId());
        assertEquals(user.token, NetConfiguration.getInstance().getToken());
        // The screen reports success to its caller through this result code.
        assertEquals(LoginActivity.RESULT_CODE_LOGIN_SUCCESS, shadowOf(activity).getResultCode());
        // never asked about news yet: the opt-in opens
        assertEquals(ReceiveInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldKeepsSubmitOffAndAWrongPasswordIsShown() throws Exception {
        activity.nameView.nameEdit.setText("a@example.com");
        // Only the name is set so far, so submit must still be disabled.
        assertFalse(activity.submitButton.isEnabled());

        activity.passwordView.passwordEdit.setText("wrong1234");
        // The server rejects the wrong password; the error must come back as a toast while the
        // screen stays open.
        activity.submitButton.performClick();

        await(() -> ShadowToast.getLatestToast() != null);
        // Only that the toast has text is checked, not its wording.
        assertFalse(toastText().isEmpty());
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void theThirdPartyChoiceSaysTheAppIsNotInstalled() throws Exception {
        // With no such app on the Robolectric device, this button's click must toast
        // me_qq_uninstalled and sign no one in.
        activity.thirdLoginButtonTwo.performClick();

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.me_qq_uninstalled), toastText());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /**
     * Reads the text from the toast's own view by the common module's toast_tv id, so the toast
     * must use a layout that holds that view.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        TextView text = toast.getView().findViewById(com.dorratec.common.R.id.toast_tv);
        return text.getText().toString();
    }

    /**
     * The same polling wait as in the other screen tests: 50 ms looper runs and 20 ms sleeps for
     * up to WAIT_MS, then an assert on the condition.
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
