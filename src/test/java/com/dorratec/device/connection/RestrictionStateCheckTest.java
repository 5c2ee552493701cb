package com.dorratec.device.connection;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import map.location.LocationManager2;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;

/** The regional restriction check that the box screens run after a gimbal connects. */
@RunWith(RobolectricTestRunner.class)
public class RestrictionStateCheckTest {

    @Test
    public void withNoGimbalTheCheckReportsTheInfoErrorThenCompletes() throws Exception {
        // Clearing the device guards against a gimbal that an earlier test left in the
        // DeviceManager singleton.
        DeviceManager.getInstance().device = null;
        // Events are recorded in arrival order, so the assertions can check both which events came
        // and their sequence.
        List<String> heard = new ArrayList<>();
        DeviceStateCheck.DeviceStatusCallback callback = new DeviceStateCheck.DeviceStatusCallback() {
            @Override
            public void onComplete() {
                heard.add("complete");
            }

            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onRegionalRestrictions(boolean isNetError) {
                heard.add("restricted");
            }

            @Override
            public void onNormal() {
                heard.add("normal");
            }

            @Override
            public void onActivate() {
                heard.add("activate");
            }

            @Override
            public void onError(Throwable e) {
                heard.add("error: " + e.getMessage());
            }
        };
        // The holder hands out one shared check, so the callback must be removed afterwards;
        // otherwise it would hear the checks of later tests.
        RestrictionStateCheck check = RestrictionStateCheck.RestrictionCheckHolder.getInstance();
        check.addCallback(callback);
        try {
            check.startCheck();
            await(() -> heard.contains("complete"));
        } finally {
            // Runs even when the await times out, so a failed test leaves no running check or
            // stale callback behind.
            check.cancelStateCheck();
            check.removeCallback(callback);
        }
        // No answer from a gimbal: no serial to check, so no verdict, only the error and the end.
        assertEquals("error: get device info fail", heard.get(0));
        assertEquals("complete", heard.get(heard.size() - 1));
        // Exactly two events: on this path start, normal, restricted and activate never fire.
        assertEquals(2, heard.size());
    }

    @Test
    public void theServersRefusalRestrictsTheGimbalAndIsKeptForOfflineChecks() throws Exception {
        StubServer server = StubServer.start();
        DeviceRoutes.addTo(server);
        // Routes the app's web calls to the stub server, so the serial check gets DeviceRoutes'
        // answers.
        AppHosts.pointAt(server);
        // the location the app sets up after the user's consent; the phone has no fix
        LocationManager2.initialize(RuntimeEnvironment.getApplication(), true);
        StandInGimbal gimbal = new StandInGimbal();
        RestrictionStateCheck check = RestrictionStateCheck.RestrictionCheckHolder.getInstance();
        // sn stays null until the serial is read, so the finally block deletes a stored row only
        // when it knows which one.
        String sn = null;
        // Tracks whether the test already stopped the server, so the finally block stops it at
        // most once.
        boolean serverUp = true;
        try {
            gimbal.connect();
            // the serial is read just after the link is up
            await(() -> !DeviceManager.getInstance().getDeviceInfo().makeInfo.isEmpty());
            // resetState runs before the first checkRestriction and again in finally, so the
            // shared check carries no verdict between tests.
            check.resetState();
            // the restriction step of the check (after activation): the gimbal's serial goes to the server, which refuses it
            assertEquals(DeviceStateCheck.RestrictionState.RESTRICTION_STATE_RESTRICT, awaitRestriction(check));
            sn = check.getDeviceInfo().makeInfo;
            assertEquals("0000000000000001", sn);
            // The restriction code is the server's errcode as text, here
            // String.valueOf(REGION_RESTRICTED).
            assertEquals(String.valueOf(DeviceRoutes.REGION_RESTRICTED), check.getRestrictionCode());
            // The kept record may be written after the verdict arrives, so this polls every 10 ms
            // for up to WAIT_MS before asserting.
            for (long end = System.currentTimeMillis() + WAIT_MS; !check.hasLocalRestriction(sn) && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            assertTrue(check.hasLocalRestriction(sn));

            // the server out of reach: the refusal kept for this gimbal stands, as a network error
            server.stop();
            serverUp = false;
            // The same call with the server stopped still yields a restriction, now taken from the
            // kept record.
            assertEquals(DeviceStateCheck.RestrictionState.RESTRICTION_STATE_RESTRICT_NET_ERROR, awaitRestriction(check));
        } finally {
            if (sn != null) {
                // Deleting the kept row stops it from restricting this serial in later runs that
                // share the database.
                RegionalRestrictionsInfo kept = check.restrictionDao.getByDeviceSn(sn);
                if (kept != null) {
                    check.restrictionDao.delete(kept);
                }
            }
            check.resetState();
            gimbal.disconnect();
            // Clearing the service undoes the location setup made at the start of this test.
            LocationManager2.service = null;
            if (serverUp) {
                server.stop();
            }
        }
    }

    /**
     * Subscribes with both values and errors going into one list. It pumps the main looper each
     * round because the answer may be posted there. WAIT_MS / 10 rounds of 10 ms bound the wait
     * near WAIT_MS; for example, 5000 ms gives 500 rounds.
     */
    private static DeviceStateCheck.RestrictionState awaitRestriction(RestrictionStateCheck check) throws Exception {
        List<Object> heard = new ArrayList<>();
        check.checkRestriction(null, null).subscribe(heard::add, heard::add);
        for (int i = 0; i < WAIT_MS / 10 && heard.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Exactly one item: a single success or a single error, never both.
        assertEquals(1, heard.size());
        // An error lands in the list as a Throwable, fails the instanceof check, and the message
        // shows it.
        assertTrue("heard " + heard, heard.get(0) instanceof DeviceStateCheck.RestrictionState);
        return (DeviceStateCheck.RestrictionState) heard.get(0);
    }
}
