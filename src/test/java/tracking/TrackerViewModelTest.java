/*
 * Unit-checks TrackerViewModel's tracking flow and its box scaling. createTrackingFlow takes the
 * starting box and three suppliers: the current frame and two boolean flags, the first of which
 * the front-camera test sets to true. It emits followed boxes and sets targetPoint from the centre
 * of the box.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.RectF;

import org.robolectric.RuntimeEnvironment;

import com.zhishen.tracker.MovingTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Object tracking: the box the user selects is followed frame by frame and its centre becomes the gimbal's target. */
@RunWith(RobolectricTestRunner.class)
public class TrackerViewModelTest {

    @Test
    public void selectedBoxIsFollowedAndItsCentreTargeted() {
        TrackerViewModel vm = new TrackerViewModel(RuntimeEnvironment.getApplication());
        vm.tracker = new MovingTracker(MovingTracker.TrackerType.kcf);
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        RectF box = new RectF(10, 20, 30, 40);

        // blockingFirst takes the first emitted box and disposes the flow. The tracker on a blank
        // 64x48 frame returns the box unchanged, so its centre (20, 30) becomes targetPoint.
        RectF followed = vm.createTrackingFlow(box, () -> frame, () -> false, () -> false).blockingFirst();

        assertEquals(box, followed);
        assertEquals(20f, vm.targetPoint.x, 0f);
        assertEquals(30f, vm.targetPoint.y, 0f);
        // Taking one frame ends the flow, which clears the tracking flag.
        assertFalse(vm.isTracking());
    }

    @Test
    public void frontCameraMirrorsTheTarget() {
        TrackerViewModel vm = new TrackerViewModel(RuntimeEnvironment.getApplication());
        vm.tracker = new MovingTracker(MovingTracker.TrackerType.kcf);
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);

        // With the first flag true, the target is negated on both axes: the centre (20, 30)
        // becomes (-20, -30).
        vm.createTrackingFlow(new RectF(10, 20, 30, 40), () -> frame, () -> true, () -> false).blockingFirst();

        assertEquals(-20f, vm.targetPoint.x, 0f);
        assertEquals(-30f, vm.targetPoint.y, 0f);
    }

    @Test
    public void boxesAreScaledForTheTracker() {
        // Each edge is multiplied by the factor: a 200x100 box at 0.1 gives 20x10, with the origin
        // kept at 0.
        RectF scaled = TrackerViewModel.scaleRect(new RectF(0, 0, 200, 100), 0.1f);
        assertEquals(new RectF(0, 0, 20, 10), scaled);
    }
}
