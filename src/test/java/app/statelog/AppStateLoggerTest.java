/*
 * Checks the AppStateLogger singleton against the stub server's stats routes, whose stateLogs keep
 * each received session log as a map of its fields. Sending happens asynchronously, so the tests
 * poll every 20 ms for up to WAIT_MS. A start for user 42 must arrive with userId "42", platform
 * "Android" and no endAt. A start followed at once by an end must produce exactly one start log.
 */
package app.statelog;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.AppHosts;
import server.StatsRoutes;
import server.StubServer;

/** A user's app session start is recorded on the web server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class AppStateLoggerTest {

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
    public void aSessionStartIsSentWithTheUserAndNoEndTime() throws Exception {
        AppStateLogger.getInstance().startSession(42);

        // A deadline bounds the wait; if the log never comes, the size assertion fails instead of
        // the test hanging.
        long until = System.currentTimeMillis() + WAIT_MS;
        while (stats.stateLogs.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertEquals(1, stats.stateLogs.size());
        Map<String, String> sent = stats.stateLogs.get(0);
        assertEquals("42", sent.get("userId"));
        assertEquals("Android", sent.get("platform"));
        assertFalse(sent.containsKey("endAt"));
    }

    @Test
    public void anEndRightAfterAStartSendsTheStartOnlyOnce() throws Exception {
        AppStateLogger.getInstance().startSession(43);
        AppStateLogger.getInstance().endSession(43);

        long until = System.currentTimeMillis() + WAIT_MS;
        while (stats.stateLogs.stream().noneMatch(log -> log.containsKey("endAt")) && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        // Once the end log is in, waiting 500 ms more gives a late duplicate start time to arrive
        // before counting.
        Thread.sleep(500);
        // Logs without endAt are start logs; a count of 2 would mean the start was sent twice.
        assertEquals(1, stats.stateLogs.stream().filter(log -> !log.containsKey("endAt")).count());
    }
}
