/*
 * Sends an EventEntity through EventReporter.report to a local StubServer and checks the recorded
 * JSON. setUp points the app's hosts at the server before each test, and tearDown stops it after.
 */
package reporting;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;

import com.dorratec.statistics.entity.EventEntity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppHosts;
import server.StatsRoutes;
import server.StubServer;

/** An event report reaches the statistics endpoint of the web server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    private StubServer server;
    private StatsRoutes stats;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        stats = StatsRoutes.addTo(server);
        // The app's hosts must point at the server before reporting, or the event goes elsewhere.
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReportedEventIsReceivedWithItsTypeAndParameters() throws Exception {
        EventEntity event = new EventEntity();
        event.setEventType("app_start");
        event.addStringParams("p_str1", "home");
        // One string parameter and one integer parameter are attached.
        event.addIntegerParams("p_int1", 3);

        EventReporter.report(event);

        // The loop only sleeps and never idles the main looper, so the report must be sent off the
        // main thread; it polls every 20 ms for up to WAIT_MS.
        long until = System.currentTimeMillis() + WAIT_MS;
        while (stats.events.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertEquals(1, stats.events.size());
        JsonObject sent = stats.events.get(0).getAsJsonObject();
        // Parameters appear as top-level fields next to event_type, and the integer stays a JSON
        // number.
        assertEquals("app_start", sent.get("event_type").getAsString());
        assertEquals("home", sent.get("p_str1").getAsString());
        assertEquals(3, sent.get("p_int1").getAsInt());
    }
}
