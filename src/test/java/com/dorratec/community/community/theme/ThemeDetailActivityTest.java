/*
 * Drives the theme detail screen under Robolectric against a local test server that each test
 * fills through CommunityRoutes. Each test opens a plain launcher activity, calls
 * ThemeDetailActivity.start on it, takes the intent Robolectric recorded instead of launching it,
 * and builds the theme page from that intent. Every controller built goes into opened, and
 * tearDown destroys them newest first, so the page goes down before the screen that started it.
 * The checks cover the title loaded from the server, the title bar's visible children, tab
 * switching and a recreate.
 */
package com.dorratec.community.community.theme;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.community.works.WorksViewModel;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import viewmodel.ViewModelLocator;

/** A theme opened from a banner (no title given) after the main screen's feed has asked for the shared works model. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {

    /**
     * Controllers in the order they were set up; open and the recreate test add to it, and
     * tearDown walks it backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    private CommunityRoutes community;

    @Before
    public void setUp() throws Exception {
        // Routes are added before AppHosts is given the server, and community is kept so tests can
        // add themes to what the server holds.
        server = StubServer.start();
        AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        // Reverse order: the page opened last is paused, stopped and destroyed before the activity
        // that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs main-looper work posted during destruction before the server is stopped.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and the rest of the visible lifecycle before the
        // controller is recorded, so a controller whose setup throws is never torn down.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void theThemePageShowsTheThemeLoadedFromTheServer() throws Exception {
        // No title is passed to start below, so the text "Night rides" can reach titleView only
        // through what the page loads for this id.
        int themeId = community.addTheme("Night rides");
        FragmentActivity main = open(FragmentActivity.class, null);
        // the feed's follow views take the works model through the shared lookup first
        ViewModelLocator.get(main, WorksViewModel.class);
        ThemeDetailActivity.start(main, themeId, "");
        // Robolectric records started intents instead of launching them; this pulls the one start
        // just issued.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ThemeDetailActivity page = open(ThemeDetailActivity.class, intent);
        await(() -> "Night rides".equals(page.titleView.getText().toString()));

        assertEquals("Night rides", page.titleView.getText().toString());
    }

    /** The title bar is the theme page's own: its back, its title and its share, and no other screen's views. */
    @Test
    public void theThemePagesTitleBarShowsItsBackTitleAndShareOnly() {
        Activity main = open(Activity.class, null);
        ThemeDetailActivity.start(main, community.addTheme("Night rides"), "Night rides");
        ThemeDetailActivity page = open(ThemeDetailActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        // Runs pending main-looper work so layout has happened and children have real widths
        // before they are read.
        ShadowLooper.idleMainLooper();

        ViewGroup bar = (ViewGroup) page.titleView.getParent();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View view = bar.getChildAt(i);
            // Counts only children that are VISIBLE and laid out wider than zero, so gone,
            // invisible or collapsed views drop out; the list keeps the bar's child order, which
            // the assertion checks exactly.
            if (view.getVisibility() == View.VISIBLE && view.getWidth() > 0) {
                // getResourceEntryName throws Resources.NotFoundException for a counted child with
                // no id, failing the test before the assertion.
                shown.add(page.getResources().getResourceEntryName(view.getId()));
            }
        }
        assertEquals(Arrays.asList("back_button", "title_text", "share_button"), shown);
    }

    /** The Hot tab, on show under the theme's head, shows the page of its most liked works. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHotTabShowsTheHotPage() throws Exception {
        Activity main = open(Activity.class, null);
        ThemeDetailActivity.start(main, community.addTheme("Night rides"), "Night rides");
        ThemeDetailActivity page = open(ThemeDetailActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        ThemeDetailFragment fragment = page.themeFragment;
        // Under the fixed 360x640dp xhdpi screen set on this test, waits until the pager has its
        // adapter and the Hot tab and all its ancestors are visible, so the tap lands on a live
        // tab.
        await(() -> fragment.viewPager.getAdapter() != null && fragment.tabHot.isShown());

        tap(fragment.tabHot);

        // Index 1 is the second page; the next check ties that slot to hotFragment.
        assertEquals(1, fragment.viewPager.getCurrentItem());
        assertEquals(fragment.hotFragment, fragment.fragments.get(1));
    }

    /** Turned to landscape and back: the page keeps one theme fragment, and it has its presenter. */
    @Test
    public void aRecreatedThemePageKeepsOneWiredFragment() {
        Activity main = open(Activity.class, null);
        ThemeDetailActivity.start(main, community.addTheme("Night rides"), "Night rides");
        // Built here rather than through open because recreate needs the controller; it is still
        // added to opened for teardown.
        ActivityController<ThemeDetailActivity> controller =
                Robolectric.buildActivity(ThemeDetailActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        opened.add(controller);
        ShadowLooper.idleMainLooper();

        // Destroys and rebuilds the activity with its saved state, as a configuration change does;
        // controller.get() then returns the new instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        ThemeDetailActivity page = controller.get();
        int inContainer = 0;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Counts fragments hosted in base_fl_content; a restored fragment alongside a freshly
            // added one would make this 2.
            if (f.getId() == com.dorratec.community.R.id.base_fl_content) {
                inContainer++;
            }
        }
        assertEquals(1, inContainer);
        org.junit.Assert.assertNotNull(page.themeFragment.presenter);
    }
}
