/*
 * Exercises DeviceManager's six-side calibration calls against the StandInGimbal, which each test
 * connects or leaves unlinked and which is disconnected after every test. Every answer comes back
 * through a ValueCallback2; Result keeps either the value or the error and polls until one of them
 * has arrived. The first test enables calibration, takes control mode SIDE_1 and reads it back,
 * and the second shows that a read made with no gimbal reports an error.
 */
package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.IMUControlMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.callback2.ValueCallback2;
import calibration.CalibrationVerifier;

/** The six-side calibration's device calls (SixSideCalibrationDialog) against the gimbal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationModeTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    @Test
    public void aStepsControlModeIsTakenAndReadBack() throws Exception {
        gimbal.connect();
        DeviceManager manager = DeviceManager.getInstance();

        // the dialog's callback is typed on Void: it gets the acknowledgement without a value
        AtomicBoolean enabled = new AtomicBoolean();
        manager.setCalibrationEnabled(true, new ValueCallback2<Void>() {
            @Override
            public void call(Void unused) {
                enabled.set(true);
            }

            @Override
            public void onError2(Throwable error) {
            }
        });
        // The acknowledgement arrives asynchronously, so the flag is polled before it is asserted.
        await(() -> enabled.get());
        assertTrue(enabled.get());

        Result<Void> set = new Result<>();
        // SIDE_1 is the mode that is read back as the integer 1 below.
        manager.setImuControlMode(IMUControlMode.SIDE_1, set);
        set.await();
        Result<Integer> mode = new Result<>();
        manager.getImuControlMode(mode);
        mode.await();
        assertEquals(Integer.valueOf(1), mode.value.get());
        // The verifier accepts the mode read back, 1, when given 0.
        assertTrue(CalibrationVerifier.isControlModeMatched(mode.value.get(), 0));
    }

    @Test
    public void withoutAGimbalTheDialogGetsAnError() {
        // Drops any link left by the singleton, so the call below has no gimbal to reach.
        DeviceManager.getInstance().disconnect();
        Result<Integer> mode = new Result<>();
        DeviceManager.getInstance().getImuControlMode(mode);
        mode.await();
        // Only the error is checked; the failure path does not set a value.
        assertNotNull(mode.error.get());
    }

    /** The dialog's kind of callback; results arrive on the main looper. */
    static class Result<T> implements ValueCallback2<T> {
        /**
         * Set on both paths, so await ends on an error as well as on a value.
         */
        final AtomicBoolean called = new AtomicBoolean();
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        @Override
        public void call(T t) {
            value.set(t);
            called.set(true);
        }

        @Override
        public void onError2(Throwable t) {
            error.set(t);
            called.set(true);
        }

        /**
         * Polls until either callback has run; if the wait is interrupted it returns early and the
         * fields stay unset for the caller to find.
         */
        void await() {
            try {
                com.dorratec.zyplay.OnScreen.await(called::get);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
