package com.dorratec.community.social.nearsocial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.dorratec.community.social.nearsocial.circle.CircleDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.map2.BaiduMapPresenter;
import marker.MarkerFactory;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/**
 * The nearby circles map, opened as the circle search's map opens it with the place the search was
 * given: the circle within the radius gets a marker on the (stand-in) map, a far one does not, and
 * tapping the marker shows the circle's card.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNearActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        // the region that the map's country check gets: the map stays the Baidu one
        social.country = "China";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        SocialNearActivity.selectedCircleId = -1;
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The marker of circle {@code id} on the screen's map, or null. */
    private static Marker circleMarker(SocialNearActivity page, int id) {
        if (!(page.mapView instanceof BaiduMapPresenter) || ((BaiduMapPresenter) page.mapView).baiduMap == null) {
            return null;
        }
        for (Overlay overlay : ((BaiduMapPresenter) page.mapView).baiduMap.getOverlays()) {
            Bundle info = overlay.getExtraInfo();
            if (overlay instanceof Marker && info != null
                    && info.getInt("type") == MarkerFactory.TYPE_CIRCLE && info.getInt("id") == id) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    @Test
    public void theNearbyCircleIsMarkedAndTappingItShowsItsCard() throws Exception {
        SocialRoutes.Circle near = social.addCircle(owner, "Evening walks", 113.95, 22.54);
        SocialRoutes.Circle far = social.addCircle(owner, "Far away", 116.40, 39.91);
        Activity search = open(Activity.class, null);
        SocialNearActivity.launch(search, -1, 113.94, 22.53, 20000.0);
        SocialNearActivity page = open(SocialNearActivity.class, Shadows.shadowOf(search).getNextStartedActivity());
        await(() -> circleMarker(page, near.id) != null);

        Marker marker = circleMarker(page, near.id);
        assertNotNull(marker);
        assertNull(circleMarker(page, far.id));

        ((BaiduMapPresenter) page.mapView).baiduMap.performMarkerClick(marker);
        ShadowLooper.idleMainLooper();

        boolean shown = false;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof CircleDialogFragment;
        }
        assertTrue(shown);
    }
}
