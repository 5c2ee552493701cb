/*
 * Drives the reset-password screen under Robolectric in two ways. One test checks that the submit
 * button follows the three input fields. The other starts at the login screen's forgotten-password
 * link and runs against a local stub server that holds one registered user. It reads the mailed
 * code back from the stub and expects the stub's stored password to change once the screen
 * finishes. A private await helper pumps the main looper until a condition holds or the shared
 * wait time runs out.
 */
package com.dorratec.community.me.account.resetpassword;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorratec.community.me.account.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;

/** Reset password: the submit button is on only while account, code and new password are all filled in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPassActivityTest {

    @Test
    public void submitNeedsAccountCodeAndPassword() {
        ResetPassActivity activity = Robolectric.buildActivity(ResetPassActivity.class).setup().get();

        activity.nameView.nameEdit.setText("13800000000");
        activity.codeView.codeEdit.setText("1234");
        activity.passwordView.passwordEdit.setText("secret123");
        // With all three fields filled the button must be on; clearing only the code must turn it
        // off again, which shows the code field counts on its own.
        assertTrue(activity.submitButton.isEnabled());

        activity.codeView.codeEdit.setText("");
        assertFalse(activity.submitButton.isEnabled());
    }

    @Test
    public void forgotPasswordOnTheLoginScreenSetsANewOneWithTheMailedCode() throws Exception {
        StubServer server = StubServer.start();
        try {
            AccountRoutes accounts = AccountRoutes.addTo(server);
            AppHosts.pointAt(server);
            AccountRoutes.User user = accounts.addUser("a@example.com", "secret123");

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.binding.tvForgetPassword.performClick();
            // In Robolectric the forgot-password tap only records an intent, so the reset screen
            // is built from that intent and starts with whatever extras login put on it.
            Intent intent = shadowOf(login).getNextStartedActivity();
            ResetPassActivity activity = Robolectric.buildActivity(ResetPassActivity.class, intent).setup().get();

            activity.nameView.nameEdit.setText("a@example.com");
            activity.codeView.sendButton.performClick();
            // The code is sent asynchronously, so the test waits until the stub has recorded one
            // for this address before typing it.
            await(() -> accounts.codeSentTo("a@example.com") != null);
            activity.codeView.codeEdit.setText(accounts.codeSentTo("a@example.com"));
            activity.passwordView.passwordEdit.setText("newpass456");
            activity.submitButton.performClick();

            // Finishing is the screen's sign of a successful reset; only after it is the stub's
            // stored password checked.
            await(activity::isFinishing);
            assertEquals("newpass456", user.password);
        } finally {
            // Stopping the server in finally frees it even when an assertion above fails.
            server.stop();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the main looper 50 ms so posted callbacks run, and sleeps 20 ms of
        // real time so network threads can answer; the final assertion fails the test if the
        // deadline passed with the condition still false.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
