/*
 * Opens the nearby circles map from a plain caller, as the circle search does, with a stub server
 * holding one circle near the given place and one far away, and inspects the markers placed on the
 * map presenter's map. circleMarker finds a circle's marker by the type and id kept in the
 * marker's extra info and returns null until the map exists, so tests can wait on it. A marker tap
 * is expected to add a dialog fragment to the screen's fragment manager, looked for after the main
 * looper drains. One test feeds the location client a fixed GPS fix and runs the screen once with
 * fine location denied and once granted. tearDown closes activities newest first and clears every
 * static the tests set.
 */
package com.dorratec.community.social.nearsocial;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.dorratec.community.social.nearsocial.circle.CircleDialogFragment;
import com.dorratec.community.social.nearsocial.theme.ThemeDialogFragment;
import com.dorratec.permission.EasyPermissionHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.map2.BaiduMapPresenter;
import map.location.LocationManager2;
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
        // know registers the account with the social routes so circles can be added under it.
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
        // Drains work queued by the closing activities before the statics are reset.
        ShadowLooper.idleMainLooper();
        // These statics would otherwise carry the selected circle, the mock fix and the location
        // service into later tests.
        SocialNearActivity.selectedCircleId = -1;
        LocationClient.mockFix = null;
        LocationManager2.service = null;
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The marker of circle {@code id} on the screen's map, or null. */
    private static Marker circleMarker(SocialNearActivity page, int id) {
        // Null, not an exception, while the map presenter is of another type or its map is not
        // built yet, so await can keep polling.
        if (!(page.mapView instanceof BaiduMapPresenter) || ((BaiduMapPresenter) page.mapView).baiduMap == null) {
            return null;
        }
        for (Overlay overlay : ((BaiduMapPresenter) page.mapView).baiduMap.getOverlays()) {
            Bundle info = overlay.getExtraInfo();
            // Bundle.getInt gives 0 for a missing key, so a marker without these keys reads 0 for
            // both type and id.
            if (overlay instanceof Marker && info != null
                    && info.getInt("type") == MarkerFactory.TYPE_CIRCLE && info.getInt("id") == id) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    @Test
    public void theNearbyCircleIsMarkedAndTappingItShowsItsCard() throws Exception {
        // near is 0.01 degree from the launch place in each coordinate; far is about 17.4 degrees
        // further north and 2.5 east, and only near is expected to be marked for the radius of
        // 20000 passed below.
        SocialRoutes.Circle near = social.addCircle(owner, "Evening walks", 113.95, 22.54);
        SocialRoutes.Circle far = social.addCircle(owner, "Far away", 116.40, 39.91);
        Activity search = open(Activity.class, null);
        // The caller launches the map at longitude 113.94, latitude 22.53, as in setUp's circles.
        SocialNearActivity.launch(search, -1, 113.94, 22.53, 20000.0);
        SocialNearActivity page = open(SocialNearActivity.class, Shadows.shadowOf(search).getNextStartedActivity());
        await(() -> circleMarker(page, near.id) != null);

        Marker marker = circleMarker(page, near.id);
        assertNotNull(marker);
        assertNull(circleMarker(page, far.id));

        ((BaiduMapPresenter) page.mapView).baiduMap.performMarkerClick(marker);
        // Runs the fragment work queued by the marker tap just above.
        ShadowLooper.idleMainLooper();

        boolean shown = false;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // The card counts as shown if any fragment is a CircleDialogFragment.
            shown |= fragment instanceof CircleDialogFragment;
        }
        assertTrue(shown);
    }

    /** Tapping a theme's marker opens the card of that theme. */
    @Test
    public void tappingAThemesMarkerOpensThatThemesCard() throws Exception {
        SocialRoutes.Circle near = social.addCircle(owner, "Evening walks", 113.95, 22.54);
        Activity search = open(Activity.class, null);
        SocialNearActivity.launch(search, -1, 113.94, 22.53, 20000.0);
        SocialNearActivity page = open(SocialNearActivity.class, Shadows.shadowOf(search).getNextStartedActivity());
        await(() -> circleMarker(page, near.id) != null);
        // The wait above ensures the map exists; this marker is built by hand with the same
        // extra-info keys circleMarker reads, type 4 and id 5001, and added straight to the map.
        Bundle info = new Bundle();
        info.putInt("type", 4);
        info.putInt("id", 5001);
        Marker marker = (Marker) ((BaiduMapPresenter) page.mapView).baiduMap.addOverlay(new MarkerOptions().position(new LatLng(22.54, 113.95)));
        marker.setExtraInfo(info);

        ((BaiduMapPresenter) page.mapView).baiduMap.performMarkerClick(marker);
        ShadowLooper.idleMainLooper();

        ThemeDialogFragment theme = null;
        // The last ThemeDialogFragment found is kept; if none, theme stays null and the assertion
        // below fails with a NullPointerException.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThemeDialogFragment) {
                theme = (ThemeDialogFragment) fragment;
            }
        }
        // The card must receive the marker's id, 5001, as its theme argument.
        assertEquals(5001, theme.getArguments().getInt(ThemeDialogFragment.ARG_THEME_ID));
    }

    /**
     * Opened from the search before it has a place: the circles near the phone's fix are marked; with location not
     * allowed the screen asks for it, and a refusal leaves the map without a fix or circles.
     */
    @Test
    public void theCirclesNearThePhonesFixAreMarkedAndWithoutLocationItAsksForIt() throws Exception {
        SocialRoutes.Circle near = social.addCircle(owner, "Evening walks", 113.95, 22.54);
        SocialRoutes.Circle far = social.addCircle(owner, "Far away", 116.40, 39.91);
        Application app = RuntimeEnvironment.getApplication();
        LocationManager2.initialize(app, true);                 // as the app's start does after consent
        // The screen is launched below at 0.0, 0.0, so with location allowed it should take this
        // fix at longitude 113.94, latitude 22.53.
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLongitude(113.94);
        fix.setLatitude(22.53);
        LocationClient.mockFix = fix;
        Activity search = open(Activity.class, null);

        // With fine location denied, the launch at 0.0, 0.0 must ask for permission rather than
        // use the fix.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SocialNearActivity.launch(search, -1, 0.0, 0.0, 20000.0);
        SocialNearActivity off = open(SocialNearActivity.class, Shadows.shadowOf(search).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        // The shadow records the last permission request; exactly fine location must have been
        // asked for.
        String[] asked = Shadows.shadowOf(off).getLastRequestedPermission().requestedPermissions;
        // The request is not answered by itself here, so the next statement hands a denial to the
        // permission helper fragment found by its tag; afterwards the latitude must stay exactly
        // 0.0 and no circle be marked.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked);
        ((EasyPermissionHelp) off.getSupportFragmentManager().findFragmentByTag(EasyPermissionHelp.PERMISSION_HELPER_TAG))
                .onRequestPermissionsResult(EasyPermissionHelp.REQUEST_CODE, asked, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(0.0, off.latitude, 0.0);
        assertNull(circleMarker(off, near.id));

        // Granting and launching again from the same caller gives a second screen; the denied one
        // stays open until tearDown.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SocialNearActivity.launch(search, -1, 0.0, 0.0, 20000.0);
        SocialNearActivity page = open(SocialNearActivity.class, Shadows.shadowOf(search).getNextStartedActivity());
        await(() -> circleMarker(page, near.id) != null);
        // The latitude comes from the fix, 22.53, although the launch gave 0.0.
        assertEquals(22.53, page.latitude, 1e-9);
        assertNotNull(circleMarker(page, near.id));
        assertNull(circleMarker(page, far.id));
    }
}
