/*
 * Calls CameraParamsClient.fetchCameraParams against a local camera that is started before each
 * test and closed after it, then checks either the parsed EntityCameraParams or the failure
 * callback. The callback built by callback() stores its result in two volatile fields. await()
 * polls those fields, idling Robolectric's main looper between sleeps so that callbacks posted to
 * the main thread are delivered. It stops as soon as outcome is set or the wait limit runs out.
 */
package app.cam.network;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import wificam.CameraStandIn;

/** The camera's parameter list reaches the app through the camera's address (stand-in camera). */
@RunWith(RobolectricTestRunner.class)
public class CameraParamsClientTest {

    private CameraStandIn camera;
    /**
     * Null until a callback fires. It is volatile because the callback may write it from a thread
     * other than the test's.
     */
    private volatile String outcome;
    private volatile EntityCameraParams params;

    @Before
    public void setUp() throws Exception {
        camera = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        camera.close();
    }

    @Test
    public void parameterListIsReadFromTheCamera() throws Exception {
        // The current ISO is set to a value that differs from the first entry, so the "current"
        // entry can be told apart from the "ALL" list.
        camera.setValue("iso", "400");

        CameraParamsClient.fetchCameraParams("http://192.168.2.1/v1/params", callback());
        await();

        assertEquals("success", outcome);
        assertNotNull(params);
        assertEquals(Arrays.asList("100", "200", "400", "800", "1600"), params.getIso().get("ALL"));
        assertEquals(Arrays.asList("400"), params.getIso().get("current"));
        assertEquals(Arrays.asList("2.8", "4", "5.6", "8"), params.getFnumber().get("ALL"));
        assertEquals(Arrays.asList("photo", "video"), params.getMode().getALL());
    }

    @Test
    public void missingListFails() throws Exception {
        // The camera serves no list on this path, and the assertion expects the client to report
        // it through onFail.
        CameraParamsClient.fetchCameraParams("http://192.168.2.1/v1/nothing", callback());
        await();

        assertEquals("fail", outcome);
    }

    private CameraParamsClient.ParamsCallback<EntityCameraParams> callback() {
        return new CameraParamsClient.ParamsCallback<EntityCameraParams>() {
            @Override
            public void onSuccess(EntityCameraParams p) {
                params = p;
                outcome = "success";
            }

            @Override
            public void onFail() {
                outcome = "fail";
            }
        };
    }

    private void await() throws InterruptedException {
        // This runs at most WAIT_MS / 20 rounds of 20 ms each; a WAIT_MS of 2000, for example,
        // gives 100 rounds. The loop ends early once outcome is set. If it never is, the
        // assertions then fail on a null outcome.
        for (int i = 0; i < WAIT_MS / 20 && outcome == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
