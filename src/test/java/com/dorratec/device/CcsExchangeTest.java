package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ValueCallback2;

/** The CCS parameter exchange: the app takes camera control through the linked gimbal, whose answer carries the parameters. */
@RunWith(RobolectricTestRunner.class)
public class CcsExchangeTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @Before
    public void setUp() throws Exception {
        gimbal.connect();
    }

    @After
    public void tearDown() {
        gimbal.disconnect();
    }

    @Test
    public void takingCameraControlIsAnsweredWithTheParameters() throws Exception {
        // Holds either outcome, so the wait also ends on an error and the assertion message shows
        // which one came.
        List<Object> heard = new ArrayList<>();
        DeviceManager.getInstance().startCcs(new ValueCallback2<CCSParams>() {
            @Override
            public void call(CCSParams params) {
                heard.add(params);
            }

            @Override
            public void onError2(Throwable e) {
                heard.add(e);
            }
        });
        await(() -> !heard.isEmpty());
        // A second delivery for the one request would fail here.
        assertEquals(1, heard.size());
        assertTrue("heard " + heard, heard.get(0) instanceof CCSParams);
        CCSParams params = (CCSParams) heard.get(0);
        assertTrue(params.hasControl());
        assertTrue(params.isControl());
    }
}
