/*
 * Drives the camera screen end to end under Robolectric. DeviceManager is linked to a gimbal whose
 * answer method records the register code of each request it can parse. The activity is then
 * built, the track button opens the box overlay, and a drag on the overlay selects a box. The test
 * waits for a yaw command to reach the gimbal, then cancels tracking. The tracker is replaced by
 * one whose box keeps moving. The sent list is written by the gimbal's answer calls and read by
 * the test thread, hence the copy-on-write list.
 */
package tracking;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.zhishen.tracker.MovingTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ble.device.BleClients;
import device.GimbalStandIn;
import device.GimbalStandInClient;
import device.GimbalStandInDevice;
import messages.BlRegisterMessage;
import messages.RegisterMessage;

/** Tracking on the camera screen: a box drawn after the track button is followed, and the gimbal gets the follow commands. */
@RunWith(RobolectricTestRunner.class)
public class TrackFollowTest {
    /** Register addresses the gimbal stand-in was sent, in order. */
    private final List<Integer> sent = new CopyOnWriteArrayList<>();
    /**
     * Set only once the activity is built. tearDown checks it for null because
     * connectRecordingGimbal can fail before that point.
     */
    private ActivityController<CameraActivity2> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.get().trackViewModel.cancelTracking();   // its frame loop runs until cancelled
            controller.pause().stop().destroy();
        }
        DeviceManager.getInstance().disconnect();
        // Clears the client class property set in connectRecordingGimbal, so later tests do not
        // inherit it.
        System.clearProperty(BleClients.CLIENT_PROPERTY);
    }

    /** Links DeviceManager to a gimbal stand-in that notes each register it is sent, as StandInGimbal links the plain one. */
    private void connectRecordingGimbal() throws InterruptedException {
        GimbalStandIn gimbal = new GimbalStandIn(Model.CRANE2) {
            @Override
            public byte[] answer(byte[] request) {
                // A request is first parsed as a sequenced register message, and only if that
                // fails as a plain one. A request matching neither is not recorded, but it is
                // still answered by the parent.
                BlRegisterMessage sequenced = new BlRegisterMessage();
                RegisterMessage plain = new RegisterMessage();
                if (sequenced.parseFrom(request)) {
                    sent.add(sequenced.getCode());
                } else if (plain.parseFrom(request)) {
                    sent.add(plain.getCode());
                }
                return super.answer(request);
            }
        };
        // The property names GimbalStandInClient as the client class. bleClient is cleared before
        // init, so init does not run with a client left over from an earlier test.
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        DeviceManager manager = DeviceManager.getInstance();
        manager.bleClient = null;
        manager.init(RuntimeEnvironment.getApplication());
        // the app announces the link once it has read the gimbal's version, model and serial
        AtomicBoolean announced = new AtomicBoolean();
        Stabilizer.ConnectionListener ear = new Stabilizer.ConnectionListener() {
            @Override
            public void onConnectionError(Throwable error) {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onConnected() {
                announced.set(true);
            }
        };
        // The listener is added before connect so the onConnected call cannot be missed. It is
        // removed after the wait so it does not stay attached beyond this link.
        manager.stabilizerListeners.add(ear);
        manager.connect(new Stabilizer(new GimbalStandInDevice(gimbal, GimbalStandInClient.STAND_IN_NAME,
                GimbalStandInClient.STAND_IN_MAC), Model.CRANE2, 0));
        await(announced::get);
        manager.stabilizerListeners.remove(ear);
        assertTrue(announced.get());
    }

    /**
     * Builds a one-pointer MotionEvent with its down time and event time both set to now and meta
     * state 0. It dispatches the event straight to the view, then recycles it, since obtain takes
     * events from a pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void selectedBoxIsFollowedByTheGimbal() throws Exception {
        connectRecordingGimbal();
        app.muxer.UiUtils.lastClickTime = 0;   // a new process: no earlier tap within the rapid-tap guard
        // setup runs the activity through create, start, post-create and resume. Idling the main
        // looper afterwards runs whatever those steps posted.
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        ShadowLooper.idleMainLooper();
        CameraActivity2 activity = controller.get();

        // landscape, gimbal linked: the track button shows the box overlay
        tap(activity.trackButton);
        assertEquals(View.VISIBLE, activity.trackView.getVisibility());
        // the object moves: the stand-in tracker's box would stand still, which the screen ends as "lost" after 3 s
        activity.trackViewModel.tracker = new MovingTracker(MovingTracker.TrackerType.kcf) {
            // shift cycles 1 to 9 and back to 0, one step per track call. The reported box
            // therefore moves right by up to 9 units and then snaps back, so it never stays the
            // same across two frames.
            private int shift;

            @Override
            public void track(Bitmap frame) {
                shift = (shift + 1) % 10;
            }

            @Override
            public RectF getBox() {
                RectF box = super.getBox();
                box.offset(shift, 0);
                return box;
            }
        };
        // Cleared so that only commands caused by the drag below are counted, not those sent while
        // linking.
        sent.clear();
        // A drag from (100, 100) to (300, 260) draws the box, and ACTION_UP ends the gesture at
        // the last move's point.
        touch(activity.trackView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(activity.trackView, MotionEvent.ACTION_MOVE, 300, 260);
        touch(activity.trackView, MotionEvent.ACTION_UP, 300, 260);
        // The wait succeeds on either of the two yaw register codes.
        await(() -> sent.contains(InteractCode.YAW_CONTROL) || sent.contains(InteractCode.TRACKING_YAW));
        assertTrue(activity.trackViewModel.isTracking());
        // The message lists the recorded codes, so a failure shows what was sent instead.
        assertTrue("sent: " + sent, sent.contains(InteractCode.YAW_CONTROL) || sent.contains(InteractCode.TRACKING_YAW));
        activity.trackCancelButton.performClick();              // ends tracking
        // isTracking is polled until it turns false before being asserted.
        await(() -> !activity.trackViewModel.isTracking());
        assertFalse(activity.trackViewModel.isTracking());
    }
}
