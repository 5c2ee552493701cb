/*
 * Checks StateLogReporter against the stub server's stats routes. An end log must carry the same
 * startAt that the start log for that user sent, and a start followed at once by an end must send
 * only one start. waitFor polls stateLogs every 20 ms for up to WAIT_MS. It returns the first log
 * whose presence of endAt matches the request, and otherwise throws an AssertionError.
 */
package app.statelog;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.AppHosts;
import server.StatsRoutes;
import server.StubServer;

/** A session end is sent with the start time that the session start saved. */
@RunWith(RobolectricTestRunner.class)
public class StateLogReporterTest {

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
    public void aSessionEndCarriesTheSavedStartTime() throws Exception {
        StateLogReporter.getInstance().startSession(7);
        // Waiting for the start log before ending makes index 0 a start log, so its startAt can be
        // read safely.
        waitFor(false);
        String startAt = stats.stateLogs.get(0).get("startAt");

        StateLogReporter.getInstance().endSession(7);
        Map<String, String> end = waitFor(true);

        assertEquals("7", end.get("userId"));
        // Compared as strings, so the end must carry exactly the saved start time.
        assertEquals(startAt, end.get("startAt"));
    }

    @Test
    public void anEndRightAfterAStartSendsTheStartOnlyOnce() throws Exception {
        StateLogReporter.getInstance().startSession(8);
        StateLogReporter.getInstance().endSession(8);

        waitFor(true);
        // A 500 ms grace after the end log lets a late duplicate start show up before counting.
        Thread.sleep(500);
        assertEquals(1, stats.stateLogs.stream().filter(log -> !log.containsKey("endAt")).count());
    }

    /** The first log received with (or without) an end time. */
    private Map<String, String> waitFor(boolean withEnd) throws InterruptedException {
        long until = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < until) {
            for (Map<String, String> log : stats.stateLogs) {
                // With false this picks start logs, and with true end logs.
                if (log.containsKey("endAt") == withEnd) {
                    return log;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no session log " + (withEnd ? "with" : "without") + " an end time");
    }
}
