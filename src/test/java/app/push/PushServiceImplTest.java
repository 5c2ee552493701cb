/*
 * Sends push registrations through the PushServiceImpl singleton to a StubServer, with AppHosts
 * pointed at it, and reads back what StatsRoutes recorded as push installs. logMessage sends a
 * device id together with a user id. The second test then calls logCode with -1 and expects the
 * device id from the earlier call to be sent again with user id 0.
 */
package app.push;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppHosts;
import server.StatsRoutes;
import server.StubServer;

/** The push device id is bound to the signed-in user on the web server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceImplTest {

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
    public void aPushDeviceIdIsBoundToTheUser() throws Exception {
        PushServiceImpl.getInstance().logMessage("push-device-1", 7);

        Map<String, String> install = waitForInstall();
        assertEquals("push-device-1", install.get("device_id"));
        assertEquals("7", install.get("user_id"));
    }

    @Test
    public void noUserIsSentAsZeroWithTheStoredDeviceId() throws Exception {
        PushServiceImpl.getInstance().logMessage("push-device-2", 7);
        waitForInstall();
        // Clears the first install, so the next wait sees only the one that logCode sends.
        stats.pushInstalls.clear();

        PushServiceImpl.getInstance().logCode(-1);

        Map<String, String> install = waitForInstall();
        assertEquals("push-device-2", install.get("device_id"));
        assertEquals("0", install.get("user_id"));
    }

    private Map<String, String> waitForInstall() throws InterruptedException {
        long until = System.currentTimeMillis() + WAIT_MS;
        // The request completes on its own, so the test sleeps in 20 ms steps until a record
        // appears or WAIT_MS has passed.
        while (stats.pushInstalls.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        // Exactly one record is required, so a duplicate send also fails here.
        assertEquals(1, stats.pushInstalls.size());
        return stats.pushInstalls.get(0);
    }
}
