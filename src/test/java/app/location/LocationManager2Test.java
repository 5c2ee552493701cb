/*
 * Exercises LocationManager2, which reports either a longitude-latitude fix or a failure to a
 * LocationListener, and a country-and-city string to a separate address callback. The shared
 * listener appends each event to a list, so assertions can compare the whole sequence as text.
 * LocationManager2.client is static and is set back to null after every test, so no test sees a
 * client left by another.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Location for the nearby circles: a fix reaches the listener, anything else is a failure. */
@RunWith(RobolectricTestRunner.class)
public class LocationManager2Test {
    private final List<String> events = new ArrayList<>();
    private final LocationManager2.LocationListener listener = new LocationManager2.LocationListener() {
        @Override
        public void onLocationReceived(double lon, double lat) {
            events.add("fix " + lon + "," + lat);
        }

        @Override
        public void onLocationFailed() {
            events.add("failed");
        }
    };

    @After
    public void reset() {
        LocationManager2.client = null;
    }

    @Test
    public void aRequestWithoutAFixReportsFailure() throws Exception {
        // Under Robolectric the request is expected to end in exactly one failure event, delivered
        // once the main looper is idled.
        LocationManager2.init(RuntimeEnvironment.getApplication(), true);
        LocationManager2.getInstance().requestLocation(listener);
        ShadowLooper.idleMainLooper();
        assertEquals("[failed]", events.toString());
    }

    @Test
    public void withoutConsentNothingIsRequested() {
        // With client null, the request is expected to produce no event at all, not even a
        // failure.
        LocationManager2.client = null;
        new LocationManager2().requestLocation(listener);
        ShadowLooper.idleMainLooper();
        assertTrue(events.isEmpty());
    }

    @Test
    public void aGpsFixGivesPositionAndAddress() {
        LocationManager2 manager = new LocationManager2();
        List<String> addresses = new ArrayList<>();
        manager.setAddressCallback(addresses::add);
        manager.addListener(listener);
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setLongitude(116.5);
        location.setLatitude(39.5);
        location.setCountry("China");
        location.setCity("Beijing");
        // Calls the location callback that the listeners map holds for this listener directly,
        // bypassing the location SDK, so a GPS-type location can be fed in by hand.
        manager.listeners.get(listener).onReceiveLocation(location);
        assertEquals("[fix 116.5,39.5]", events.toString());
        // The address is the country followed directly by the city, with no separator.
        assertEquals("[ChinaBeijing]", addresses.toString());
    }
}
