/*
 * Checks the circles list against a stub server. Setup registers an owner that the social routes
 * know, gives it a hand-set token, and logs a member in through the app. The test seeds two
 * circles owned by the owner, adds the member to only one of them, opens the list from the intent
 * the caller records, and waits for that circle's row. It asserts that the other circle is absent
 * and that tapping the row starts CircleActivity with the circle's id. row lays the list out on
 * every call, so there are rows to inspect.
 */
package com.dorratec.community.social;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.community.social.circlelist.CircleListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import account.AccountRepository;
import app.net.ApiCallback;

/** The circles list opened from the discover page's "more": the user's circles from the server, one tapped opens it. */
@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest {

    private StubServer server;
    private SocialRoutes social;
    /**
     * Owns the seeded circles; it never signs in to the app.
     */
    private AccountRoutes.User owner;
    /**
     * The signed-in user, whose circles the list is expected to show.
     */
    private AccountRoutes.User member;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        member = accounts.addUser("member@example.com", "secret123");
        AppHosts.pointAt(server);
        CountDownLatch done = new CountDownLatch(1);
        // Both callbacks release the latch; the assert fails only if no login answer came back.
        AccountRepository.getInstance().loginByPassword("", "member@example.com", "secret123", new ApiCallback<UserInfo>() {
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
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    /**
     * Builds and fully sets up any activity and records its controller for tearDown. The intent is
     * null for the plain caller.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static View row(SocialActivity page, String name) {
        // Null until the activity has put a CircleListFragment in its content frame.
        CircleListFragment list = (CircleListFragment) page.getSupportFragmentManager().findFragmentById(R.id.base_fl_content);
        if (list == null || list.recyclerView == null) {
            return null;
        }
        RecyclerView rv = list.recyclerView;
        // lay the list out now (the frame callbacks of the paused looper wait on its clock)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Because each call measures again, rows the adapter added since the last poll are found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i) instanceof RecyclerView) {
                continue; // the header row of circle avatars
            }
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && name.equals(title.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theJoinedCircleIsListedAndTappingItOpensIt() throws Exception {
        social.addCircle(owner, "Not mine", 0, 0);
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // Adding the member to this circle alone is what should make it, and not "Not mine",
        // appear in the list.
        circle.members.put(member.id, 999);
        Activity caller = open(Activity.class, null);
        SocialActivity.start(caller);
        SocialActivity page = open(SocialActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
        await(() -> row(page, "Evening walks") != null);

        View row = row(page, "Evening walks");
        CircleListFragment list = (CircleListFragment) page.getSupportFragmentManager().findFragmentById(R.id.base_fl_content);
        // The message shows the fragment, its adapter and the adapter's size, or -1 when either is
        // missing. This tells an empty list apart from one not yet built.
        assertNotNull("list " + list + " adapter " + (list == null ? null : list.adapter)
                + " size " + (list == null || list.adapter == null ? -1 : list.adapter.getDataSize()), row);
        assertEquals(null, row(page, "Not mine"));
        row.performClick();

        // The tap's intent is recorded, not launched, so its target class and circle id extra can
        // be read; -1 is returned if the extra is absent.
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(CircleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(circle.id, next.getIntExtra(CircleActivity.EXTRA_CIRCLE_ID, -1));
    }
}
