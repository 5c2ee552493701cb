package app.device.rx;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.StandInGimbal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import gimbal.RockerDirection;

/** Tracking drives the gimbal stand-in through PointController. */
@RunWith(RobolectricTestRunner.class)
public class PointControllerStandInTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    @Test
    public void movesToATrackedPointAtTheGivenSmoothness() throws Exception {
        gimbal.connect();
        PointController controller = new PointController();
        // blockingAwait returns false rather than throwing when the move has not completed within
        // WAIT_MS, so assertTrue turns a stalled move into a failure.
        assertTrue(controller.moveSmoothly(2f, new Point(300, 700)).blockingAwait(WAIT_MS, TimeUnit.MILLISECONDS));
        assertEquals(2f, controller.smoothness, 0f);
    }

    @Test
    public void theJoystickDirectionTellsTheReversedAxes() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        // blockingFirst waits for the setter's first emission, so the direction is in place before
        // the mapper reads it; the timeout keeps a silent device from hanging the test.
        stabilizer.setRockerDirection(RockerDirection.UP_DOWN).timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst();

        // The cast and Observable.wrap rely on apply returning an ObservableSource that emits a
        // Reverse; with UP_DOWN, only pitch is expected to be reversed.
        Reverse reverse = (Reverse) io.reactivex.Observable.wrap(new AxisReverseMapper(0).apply(stabilizer))
                .timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        assertTrue(reverse.isPitch());
        assertFalse(reverse.isYaw());
        assertFalse(reverse.isRoll());
    }

}
