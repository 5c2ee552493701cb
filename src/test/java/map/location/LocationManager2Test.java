/*
 * Tests LocationManager2 after initialize: a location request is answered through its callback,
 * and here, with no fix available, only onLocationFailed runs.
 */
package map.location;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The location that the app's start sets up: a request without a fix reports failure. */
@RunWith(RobolectricTestRunner.class)
public class LocationManager2Test {

    /**
     * service is static, so it is cleared after each test and the next initialize starts from
     * nothing.
     */
    @After
    public void reset() {
        LocationManager2.service = null;
    }

    @Test
    public void aRequestAfterConsentIsAnswered() throws Exception {
        List<String> events = new ArrayList<>();
        // Initialized with the application and true before getInstance is used.
        LocationManager2.initialize(RuntimeEnvironment.getApplication(), true);
        LocationManager2.getInstance().requestLocation(new LocationManager2.LocationCallback() {
            @Override
            public void onLocationReceived(double longitude, double latitude) {
                events.add("fix");
            }

            @Override
            public void onLocationFailed() {
                events.add("failed");
            }
        });
        // Idling the main looper delivers the answer; exactly one "failed" and no "fix" must be
        // recorded.
        ShadowLooper.idleMainLooper();
        assertEquals("[failed]", events.toString());
    }
}
