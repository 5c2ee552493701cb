/*
 * Tests ActiveActivity, the activity list, over a stub server with account and social routes.
 * setUp registers a user, logs in through AccountRepository and waits on a latch until a login
 * callback fires. Each test adds activities on the server, starts the screen from a bare host
 * activity and waits for the ActiveFragment adapter to fill. One test clicks the first card and
 * checks the id and title extras of the detail intent; the other taps the Finished tab and expects
 * only the activity that has ended. tearDown destroys opened screens newest first, clears the
 * session and stops the server.
 */
package com.dorratec.community.community.active;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.community.active.detail.ActiveDetailActivity;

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
import java.util.List;
import java.util.concurrent.CountDownLatch;

import account.AccountRepository;
import app.net.ApiCallback;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/** The activity list as the discover page's "more" opens it: it shows the server's activities, and a card asks for its detail. */
@RunWith(RobolectricTestRunner.class)
public class ActiveActivityTest {

    /**
     * Every opened controller, destroyed newest first in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    private SocialRoutes social;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        AppHosts.pointAt(server);
        // The app always has a session (a visitor's at least): the lists it keeps are stored under its token.
        accounts.addUser("a@example.com", "secret123");
        // Counted down by either callback, so a failed login also ends the wait; the assert after
        // await only proves that a callback arrived.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                done.countDown();
            }

            @Override
            public void onError(Throwable e, int code, String message) {
                done.countDown();
            }
        });
        await(() -> done.getCount() == 0);
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        // Drops the session the login created, so the next test starts without one.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    /**
     * Runs setup before recording the controller, so only screens that started are destroyed in
     * tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void theListShowsTheActivitiesAndACardAsksForItsDetail() throws Exception {
        // The returned id is what the card's detail intent must carry.
        int id = social.addActivity("Night ride", "2026-01-01 00:00:00", "2099-01-01 00:00:00");
        Activity caller = open(Activity.class, null);
        ActiveActivity.start(caller);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        ActiveActivity list = open(ActiveActivity.class, intent);
        // Casts the first fragment, so this relies on ActiveFragment being at index 0.
        ActiveFragment fragment = (ActiveFragment) list.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.adapter.getCount() > 0);

        assertEquals(1, fragment.adapter.getCount());
        assertEquals("Night ride", fragment.adapter.actives.get(0).getTitle());
        // The card is the pager's first child view; its click should start the detail screen, read
        // back from the list activity's shadow.
        View card = fragment.viewPager.getChildAt(0);
        card.performClick();

        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison with the server's id.
        assertEquals(id, detail.getIntExtra(ActiveDetailActivity.EXTRA_ACTIVE_ID, -1));
        assertEquals("Night ride", detail.getStringExtra(ActiveDetailActivity.EXTRA_ACTIVE_TITLE));
    }

    /** The Finished tab, on show over the cards, loads the list of the activities that have ended. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFinishedTabLoadsTheActivitiesThatHaveEnded() throws Exception {
        // One activity ends far in the future and one ended long ago; the default tab shows both
        // and the Finished tab only the second.
        social.addActivity("Night ride", "2026-01-01 00:00:00", "2099-01-01 00:00:00");
        social.addActivity("Spring race", "2020-04-01 00:00:00", "2020-04-02 00:00:00");
        Activity caller = open(Activity.class, null);
        ActiveActivity.start(caller);
        ActiveActivity list = open(ActiveActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
        ActiveFragment fragment = (ActiveFragment) list.getSupportFragmentManager().getFragments().get(0);
        // Waiting for both first ensures the tap below changes an already loaded list, so the
        // count of 1 comes from the Finished load.
        await(() -> fragment.adapter.getCount() == 2);

        // tap needs the radio button laid out, hence the screen size in @Config.
        tap(fragment.radioGroup.findViewById(R.id.active_rb_finished));
        await(() -> fragment.adapter.getCount() == 1);

        assertEquals(1, fragment.adapter.getCount());
        assertEquals("Spring race", fragment.adapter.actives.get(0).getTitle());
    }
}
