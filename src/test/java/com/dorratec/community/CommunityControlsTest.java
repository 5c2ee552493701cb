/*
 * Opens community screens in a phone-sized portrait configuration against a stub server, and
 * reaches their controls as a user would. Controls are hit with a real touch dispatched through
 * the window, or checked by reading what the screen set up. Each screen is started from the intent
 * its own start method recorded on a plain caller activity. Every opened controller is kept, so
 * teardown can destroy it.
 */
package com.dorratec.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorratec.community.social.SocialActivity;
import com.dorratec.community.social.create.CreateCircleActivity;
import com.dorratec.community.social.search.CircleSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/** Community controls that a phone's touch could not reach (no height) or whose screen threw, reached now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class CommunityControlsTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    /**
     * Controllers in opening order; tearDown walks the list backwards so each screen is destroyed
     * before the one that opened it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        // The owner account is made known to the social routes, so circles can be created for it.
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        // Reverse order takes down the newest screen first, and the server stops only once no
        // screen is left to call it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup moves the activity through create, start, resume and visible; the idle then runs
        // work the screen posted while starting.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** A finger's tap at the middle of the view, sent to its window as the phone's touch screen would. */
    private static void tap(Activity page, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates, where the decor view's hit testing will
        // deliver the touch.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        // Down and up are 50 ms apart, well short of a long press, and dispatched from the root,
        // so a view with no size or hidden behind another would not get the tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCircleListsSearchButtonTakesATapAndOpensTheCircleSearch() {
        Activity caller = open(Activity.class, null);
        SocialActivity.start(caller);
        SocialActivity page = open(SocialActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());

        tap(page, page.searchButton);

        // The search screen's launch shows up as the next intent started from the page, read from
        // the page's shadow.
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(CircleSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The circle data's edit opens the edit screen (its instructions button sits in a frame, whose params it sets). */
    @Test
    public void aCirclesEditOpensItsEditScreenWithItsDoneButton() {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        Activity caller = open(Activity.class, null);
        CreateCircleActivity.startForModify(caller, "Edit circle data", circle.id);
        CreateCircleActivity page = open(CreateCircleActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());

        assertEquals(page.getString(R.string.me_over), page.instructionsButton.getText().toString());
        // In edit mode the commit row stays hidden.
        assertEquals(View.GONE, page.commitLayout.getVisibility());
    }
}
