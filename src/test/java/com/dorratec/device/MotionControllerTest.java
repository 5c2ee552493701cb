/*
 * Drives MotionController and related motion helpers against the StandInGimbal, which is
 * disconnected after every test. The first test walks the order that a move uses: resolve the
 * mode, switch to lock mode L, read it back, resume, then call moveTo for the starting pose. Two
 * tests check that finish's callback runs when the gimbal is gone or was never set, one checks how
 * applyDuration fills point times, and one checks that a move-only panorama can be started again
 * after its first run ends.
 */
package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.WorkingMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.control.Point2;
import camera.panoramic.PanoramicLiveData;
import device.GimbalStandInClient;
import motion.ValueUtil;

/** A move through points (MotionController) on the gimbal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MotionControllerTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    @Test
    public void switchesToLockModeAndReadsThePoseItStartsFrom() throws Exception {
        MotionController controller = new MotionController();
        controller.setStabilizer(gimbal.connect());

        assertEquals(WorkingMode.PF, controller.resolveMode().blockingFirst());
        assertTrue(controller.switchWorkingMode(WorkingMode.L).timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
        assertEquals(WorkingMode.L, controller.currentMode().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
        assertTrue(controller.resumeWithCurrentMode().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());

        Point2 base = controller.moveTo().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        assertEquals(0f, base.getYaw(), 0f);
        // The pose must be exactly app.control.Point2, not a subtype.
        assertEquals(Point2.class, base.getClass());
    }

    @Test
    public void withTheGimbalGoneFinishCompletesAtOnce() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        DeviceManager.getInstance().disconnect();
        // The manager's disconnect reaches the stabilizer asynchronously, so the test waits until
        // it reports inactive.
        await(() -> !stabilizer.isActive());
        MotionController controller = new MotionController();
        controller.setStabilizer(stabilizer);
        AtomicBoolean done = new AtomicBoolean();
        controller.finish(false, () -> done.set(true));
        // Checked at once without waiting, so with the gimbal gone finish runs the callback during
        // the call itself.
        assertTrue(done.get());
    }

    @Test
    public void withNoGimbalSetFinishCompletesOnce() throws Exception {
        MotionController controller = new MotionController();
        AtomicInteger done = new AtomicInteger();
        controller.finish(false, done::incrementAndGet);
        // The sleep and the idle give a late or posted second call the chance to arrive; the count
        // of 1 shows it ran once.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, done.get());
    }

    @Test
    public void wayPointsWithoutATimeTakeTheMoveDuration() {
        // The first point has no time and takes the 2000 ms passed in, the second keeps its own
        // 500 ms, and the pitch of -5 passes through.
        List<Point2> points = ValueUtil.applyDuration(2000, Arrays.asList(
                new app.device.rx.Point2(10f, 0f, -5f), new app.device.rx.Point2(20f, 0f, 0f, 500)));
        assertEquals(2000, points.get(0).getTime());
        assertEquals(-5f, points.get(0).getPitch(), 0f);
        assertEquals(500, points.get(1).getTime());
    }

    @Test
    public void aMoveOnlyPanoramaThatRanThroughCanBeStartedAgain() throws Exception {
        gimbal.connect();
        GimbalStandInClient.device().getGimbal().plugBox(true);     // the gimbal reports itself ready
        await(DeviceManager::isReady);
        PanoramicLiveData panorama = new PanoramicLiveData(null, 0);
        List<Integer> states = new CopyOnWriteArrayList<>();
        panorama.observeForever(states::add);
        List<app.device.rx.Point2> points = Arrays.asList(
                new app.device.rx.Point2(10f, 0f, 0f, 100), new app.device.rx.Point2(20f, 0f, 0f, 100));
        panorama.startMoveOnly(RuntimeEnvironment.getApplication(), points);
        // State 1 is emitted as soon as the run starts.
        assertEquals(Integer.valueOf(1), states.get(0));
        // The run has ended once the manager's move subscription is disposed; the idle then
        // delivers the states posted at its end.
        await(() -> DeviceManager.getInstance().moveDisposable.isDisposed());
        ShadowLooper.idleMainLooper();

        states.clear();
        // Starting again after a finished run must emit state 1 once more.
        panorama.startMoveOnly(RuntimeEnvironment.getApplication(), points);
        assertEquals(Integer.valueOf(1), states.get(0));
        // Stops the second run so no move is left running after the test.
        panorama.stopIfRunning();
    }
}
