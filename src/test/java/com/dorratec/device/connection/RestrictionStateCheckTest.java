package com.dorratec.device.connection;

import static org.junit.Assert.assertEquals;

import com.dorratec.device.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The regional restriction check that the box screens run after a gimbal connects. */
@RunWith(RobolectricTestRunner.class)
public class RestrictionStateCheckTest {

    @Test
    public void withNoGimbalTheCheckReportsTheInfoErrorThenCompletes() throws Exception {
        DeviceManager.getInstance().device = null;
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
        RestrictionStateCheck check = RestrictionStateCheck.RestrictionCheckHolder.getInstance();
        check.addCallback(callback);
        try {
            check.startCheck();
            for (int i = 0; i < 300 && !heard.contains("complete"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } finally {
            check.cancelStateCheck();
            check.removeCallback(callback);
        }
        // No answer from a gimbal: no serial to check, so no verdict, only the error and the end.
        assertEquals("error: get device info fail", heard.get(0));
        assertEquals("complete", heard.get(heard.size() - 1));
        assertEquals(2, heard.size());
    }
}
