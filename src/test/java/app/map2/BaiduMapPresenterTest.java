/*
 * Builds the map presenter on the Robolectric application, listens for selected locations, and
 * checks that moving the centre reports the coordinates rounded to six decimals, together with a
 * zoom level.
 */
package app.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.map.MapEventListener;

/** The nearby circles' map: a centred position is reported back rounded, with the zoom. */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapPresenterTest {

    @Test
    public void aNewCentreIsReportedRounded() {
        List<String> selected = new ArrayList<>();
        BaiduMapPresenter presenter = new BaiduMapPresenter(RuntimeEnvironment.getApplication());
        assertNotNull(presenter.getView());
        presenter.setListener(new MapEventListener() {
            @Override
            public void onSizeChanged(int width, int height) {
            }

            @Override
            public void onLocationSelected(double lat, double lng, int zoom) {
                selected.add(lat + "," + lng + "," + zoom);
            }
        });
        // Both setters get the same point, and only the last reported selection is checked, so it
        // does not matter whether setCenterOrNull reports anything.
        presenter.setCenterOrNull(39.12345678, 116.87654321);
        presenter.setCenter(39.12345678, 116.87654321);
        // Worked rounding: 39.12345678 becomes 39.123457 and 116.87654321 becomes 116.876543; 14
        // is the zoom reported without this test setting any zoom.
        assertEquals("39.123457,116.876543,14", selected.get(selected.size() - 1));
    }
}
