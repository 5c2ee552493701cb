/*
 * Builds MainActivity with the intent the splash would send, "position" 0. It runs against a stub
 * server with account, community and "me" routes, after consent and the device guide are marked as
 * already seen. After each tab click the main looper is idled, so the fragment switch commits
 * before visibility is checked. The publish button is checked through Robolectric's record of
 * started activities, without launching anything. The controller is kept in a field, so tearDown
 * can take the activity through pause, stop and destroy.
 */
package com.dorratec.zyplay.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.zyplay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.setting.SettingPreference;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;

/** The main screen as the splash opens it: the user taps through the four tabs, then the publish button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;
    /**
     * Stays null if a test fails before building the activity, hence the null check in tearDown.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        AppHosts.pointAt(server);
        // a returning user: consent given and the device guide seen
        SettingPreference.setAgreePrivatePlayed(true);
        SettingPreference.setDeviceGuidePlayed(true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Follows the lifecycle order, so the activity and its fragments are torn down before
            // the stub stops.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void tabsSwitchAsTappedAndPublishOpensThePublishScreen() {
        // Position 0 is the device tab, as the check after the looper idles shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // Runs up to one second of queued main-looper work, so tasks the main screen delays at
        // start have run before the first check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.deviceFragment.isVisible());

        // Each tab step checks that the tapped tab's fragment is visible and the previous one is
        // hidden.
        main.findViewById(R.id.main_tab_media_rb).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.mediaFragment.isVisible());
        assertFalse(main.deviceFragment.isVisible());

        main.findViewById(R.id.main_tab_community_rb).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.communityFragment.isVisible());
        assertFalse(main.mediaFragment.isVisible());

        main.findViewById(R.id.main_tab_me_rb).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.meFragment.isVisible());
        assertFalse(main.communityFragment.isVisible());
        // The radio group's checked id follows the last tap.
        assertEquals(R.id.main_tab_me_rb, main.tabGroup.getCheckedRadioButtonId());

        // nothing is being published: the button opens a new work, for a result
        main.binding.publishButton.performClick();
        // Returns the next recorded start without launching it, or null if nothing was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the publish button opened nothing", next);
        assertEquals(PublishWorksActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTabContentSitsAboveTheBadgedTabGroup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the badge wraps the tab group; the divider and the content above it still find it
        assertTrue(main.findViewById(R.id.main_frame).getHeight() > 0);
        assertTrue(main.findViewById(R.id.divider).getBottom() > main.findViewById(R.id.main_frame).getTop());
    }
}
