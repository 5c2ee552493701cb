/*
 * Checks deep links starting from intent resolution. link() builds a browsable VIEW intent limited
 * to the app's package and asserts the package manager resolves it to StartupActivity. It then
 * names that class explicitly, so Robolectric can build the activity from it. A post link is
 * expected to start WorksDetailActivity with the post id; a page link is expected to move an
 * already running MainActivity to the Me tab. StartupActivity finishes itself in both cases.
 */
package com.dorratec.zyplay.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dorratec.community.community.works.WorksDetailActivity;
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

/** Deep links: a link the system resolves to StartupActivity (its manifest filter) opens a work, or a tab of the running app. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    /**
     * Started for each test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The link as a browser sends it; the package manager resolves it through the manifest's filter. */
    private static Intent link(String uri) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Limits resolution to this app, so a handler in another package cannot satisfy the check.
        view.setPackage(app.getPackageName());
        // resolveActivity returns null when no manifest filter matches the scheme, host and
        // category, which the first assertion reports with the link.
        assertNotNull("no activity takes " + uri, view.resolveActivity(app.getPackageManager()));
        assertEquals(StartupActivity.class.getName(), view.resolveActivity(app.getPackageManager()).getClassName());
        // Makes the intent explicit for StartupActivity while keeping its action, data and
        // category, which is what StartupActivity reads.
        return view.setClassName(app, StartupActivity.class.getName());
    }

    @Test
    public void aPostLinkOpensTheWork() {
        ActivityController<StartupActivity> controller =
                Robolectric.buildActivity(StartupActivity.class, link("zyplay://open?type=post&type_id=42")).setup();
        StartupActivity startup = controller.get();

        Intent next = shadowOf(startup).getNextStartedActivity();
        assertNotNull("the link opened nothing", next);
        assertEquals(WorksDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra(WorksDetailActivity.EXTRA_WORKS_ID, -1));
        assertTrue(startup.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPageLinkSwitchesTheRunningMainScreenToThatTab() {
        // Mark consent and the device guide as seen, so the main screen opens straight to its
        // tabs.
        SettingPreference.setAgreePrivatePlayed(true);
        SettingPreference.setDeviceGuidePlayed(true);
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        // Lets the main screen's delayed start-up work run before the link arrives.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ActivityController<StartupActivity> controller =
                Robolectric.buildActivity(StartupActivity.class, link("zyplay://open?page_id=3")).setup();
        assertTrue(controller.get().isFinishing());
        // StartupActivity is destroyed first; the 500 ms idle then lets the tab switch that the
        // link hands to the running main screen run.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(R.id.main_tab_me_rb, mainController.get().tabGroup.getCheckedRadioButtonId());
        assertTrue(mainController.get().meFragment.isVisible());
        // Torn down here because this test keeps no controller field for tearDown.
        mainController.pause().stop().destroy();
    }
}
