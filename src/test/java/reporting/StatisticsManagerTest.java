/*
 * Drives whole app screens against a local StubServer whose StatsRoutes record each statistics
 * event as JSON. One test signs in through the login screen and waits for a "login" event. The
 * other launches the splash screen, agrees in the first-run dialog and waits for an "app_start"
 * event. Each test starts its server and points the app's hosts at it; tearDown destroys the
 * splash screen if one was built, clears the account session and stops the server.
 */
package reporting;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorratec.community.me.account.login.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import com.dorratec.community.dialog.AgreePrivateDialog;
import com.dorratec.zyplay.app.splash.SplashActivity;
import org.robolectric.android.controller.ActivityController;

import server.AccountRoutes;
import server.MeRoutes;
import server.AppHosts;
import server.StatsRoutes;
import server.StubServer;

/** A sign-in on the login screen, and the app's start once the user agreed on the first run, are reported to the
 * statistics endpoint of the web server's replacement, which keeps them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    private StubServer server;

    /**
     * Kept so tearDown can take the splash screen through pause, stop and destroy; it stays null
     * in the login test.
     */
    private ActivityController<SplashActivity> splash;

    @After
    public void tearDown() {
        if (splash != null) {
            splash.pause().stop().destroy();
        }
        // The session is cleared so a sign-in does not carry over into later tests.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void aPasswordLoginIsReportedWithTheUserAndSuccess() throws Exception {
        server = StubServer.start();
        // The stub server knows one user with this address and password, and its id is checked
        // later.
        AccountRoutes.User user = AccountRoutes.addTo(server).addUser("a@example.com", "secret123");
        StatsRoutes stats = StatsRoutes.addTo(server);
        AppHosts.pointAt(server);
        // Clears any earlier sign-in before the login screen opens.
        AccountRepository.getInstance().clearSession();
        LoginActivity.start(RuntimeEnvironment.getApplication());
        // start records an intent on the application instead of launching; the screen is then
        // built from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        login.nameView.nameEdit.setText("a@example.com");
        login.passwordView.passwordEdit.setText("secret123");
        // Fills the fields and taps submit, as a user would.
        login.submitButton.performClick();

        JsonObject sent = null;
        long end = System.currentTimeMillis() + WAIT_MS;
        while (sent == null && System.currentTimeMillis() < end) {
            // Idling the main looper for 50 ms lets posted callbacks run; all recorded events are
            // scanned for "login", and the 20 ms sleep gives network threads time until WAIT_MS
            // passes.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (JsonElement event : stats.events) {
                if ("login".equals(event.getAsJsonObject().get("event_type").getAsString())) {
                    sent = event.getAsJsonObject();
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("no login event received", sent);
        // The event carries the stub user's id, and p_int1 must be 1.
        assertEquals(user.id, sent.get("user_id").getAsInt());
        assertEquals(1, sent.get("p_int1").getAsInt());
        // The login screen must be closing once the sign-in is done.
        assertTrue(login.isFinishing());
    }

    @Test
    public void theAppStartIsReportedOnceTheUserAgreedOnTheFirstRun() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
        StatsRoutes stats = StatsRoutes.addTo(server);
        AppHosts.pointAt(server);
        // The package's launch intent starts the splash screen as the launcher would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Runs up to 3 seconds of main looper time so delayed splash steps can happen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // No frame is drawn here, so pre-draw listeners are fired by hand before the dialog is
        // looked up.
        splash.get().getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        ShadowLooper.idleMainLooper();
        AgreePrivateDialog dialog = (AgreePrivateDialog) splash.get().getSupportFragmentManager()
                .findFragmentByTag("AgreePrivateDialog");
        // Calling the dialog's agree listener with a null view stands for tapping agree.
        dialog.agreeListener.onClick(null);

        JsonObject sent = null;
        long end = System.currentTimeMillis() + WAIT_MS;
        // Same polling as the login test, looking for an "app_start" event until WAIT_MS passes.
        while (sent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (JsonElement event : stats.events) {
                if ("app_start".equals(event.getAsJsonObject().get("event_type").getAsString())) {
                    sent = event.getAsJsonObject();
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("no app start event received", sent);
    }
}
