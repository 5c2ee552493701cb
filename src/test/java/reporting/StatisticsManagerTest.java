package reporting;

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
import server.AccountRoutes;
import server.AppHosts;
import server.StatsRoutes;
import server.StubServer;

/** A sign-in on the login screen is reported to the statistics endpoint of the web server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    private StubServer server;

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void aPasswordLoginIsReportedWithTheUserAndSuccess() throws Exception {
        server = StubServer.start();
        AccountRoutes.User user = AccountRoutes.addTo(server).addUser("a@example.com", "secret123");
        StatsRoutes stats = StatsRoutes.addTo(server);
        AppHosts.pointAt(server);
        AccountRepository.getInstance().clearSession();
        LoginActivity.start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        login.nameView.nameEdit.setText("a@example.com");
        login.passwordView.passwordEdit.setText("secret123");
        login.submitButton.performClick();

        JsonObject sent = null;
        long end = System.currentTimeMillis() + 10_000;
        while (sent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (JsonElement event : stats.events) {
                if ("login".equals(event.getAsJsonObject().get("event_type").getAsString())) {
                    sent = event.getAsJsonObject();
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("no login event received", sent);
        assertEquals(user.id, sent.get("user_id").getAsInt());
        assertEquals(1, sent.get("p_int1").getAsInt());
        assertTrue(login.isFinishing());
    }
}
