/*
 * Sends statistics events through the StatisticsReporter singleton to the stub server, whose stats
 * routes collect each received event as JSON. Each test fires one event, then uses received to
 * poll the event list every 20 ms, for up to WAIT_MS, for the first event whose event_type
 * matches. It then checks that event's fields: a bind's code, int parameter, device serial and
 * user id, or an activation's longitude and latitude.
 */
package app.statistics2;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppHosts;
import server.StatsRoutes;
import server.StubServer;

/** A device bind report reaches the statistics endpoint of the web server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {

    private StubServer server;
    private StatsRoutes stats;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        stats = StatsRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBindIsReceivedWithItsDeviceAndParameters() throws Exception {
        // The assertions tie the positional arguments to fields: "CODE1" to p_str1, 1 to p_int1,
        // "SN1" to device_sn and 7 to user_id; the remaining arguments are not checked.
        StatisticsReporter.getInstance().trackBind(7, "2026-01-01T00:00:00Z", "CODE1", 1,
                "SN1", "12", "crane 3", "My gimbal", "1.20");

        JsonObject sent = received("bind");
        assertEquals("CODE1", sent.get("p_str1").getAsString());
        assertEquals(1, sent.get("p_int1").getAsInt());
        assertEquals("SN1", sent.get("device_sn").getAsString());
        assertEquals(7, sent.get("user_id").getAsInt());
    }

    @Test
    public void anActivationIsReceivedWithItsPlace() throws Exception {
        // Longitude "113.9" and latitude "22.5" go in as strings and must come back as the same
        // JSON strings.
        StatisticsReporter.getInstance().recordActivate(7, "2026-01-01T00:00:00Z", "CODE1", "user", "phone",
                "CHN", "", 1, 0, "113.9", "22.5", "SN1", "12", "crane 3", "My gimbal", "1.20");

        JsonObject sent = received("activate");
        assertEquals("113.9", sent.get("longitude").getAsString());
        assertEquals("22.5", sent.get("latitude").getAsString());
    }

    /** The first event of the type that the server's replacement receives, waited for. */
    private JsonObject received(String type) throws InterruptedException {
        long until = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < until) {
            for (JsonElement event : stats.events) {
                // Matches on event_type, "bind" or "activate" here, and takes the earliest such
                // event in the list.
                if (type.equals(event.getAsJsonObject().get("event_type").getAsString())) {
                    return event.getAsJsonObject();
                }
            }
            Thread.sleep(20);
        }
        // The failure message names the event type that never came.
        throw new AssertionError("no " + type + " event received");
    }
}
