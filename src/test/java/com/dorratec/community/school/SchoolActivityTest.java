/*
 * Drives the school screen in Robolectric against a local stub server. Setup registers account and
 * social routes, points the app's hosts at the server and logs a user in. Each test then seeds
 * data, opens the school the way another screen would, and waits until the seeded courses or
 * banner appear in its views. openSchool builds SchoolActivity from the intent a caller starts;
 * listed and bannerShown read what the lists render; requests supplies the received paths as a
 * failure message. Every opened controller is kept so tearDown can close them all before stopping
 * the server.
 */
package com.dorratec.community.school;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.autoImage.AutoImageView;
import com.dorratec.community.data.database.model.Course;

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

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.SocialRoutes;
import server.StubServer;

/** The school as the discover page's and the me tab's entries open it: its "all" page lists the server's courses. */
@RunWith(RobolectricTestRunner.class)
public class SchoolActivityTest {

    private StubServer server;
    private SocialRoutes social;
    /**
     * Controllers in the order they were opened. tearDown walks this list backwards, so a started
     * screen is destroyed before the plain activity that launched it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        // This comes before the login below, so the login request reaches the stub server and not
        // the app's usual hosts.
        AppHosts.pointAt(server);
        accounts.addUser("student@example.com", "secret123");
        // Both callbacks release the latch, so setup waits for a login answer of either kind. The
        // assert below fails only when no answer arrived at all.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "student@example.com", "secret123", new ApiCallback<UserInfo>() {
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
        // Clears the logged-in session so the next test starts signed out.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    /** Whether a course page that the school shows lists the course {@code title}. */
    private static boolean listed(SchoolFragment school, String title) {
        // Only the school's child fragments are scanned. Pages whose adapter or items are still
        // null are skipped, so the result stays false until a page's load has filled its adapter.
        for (Fragment page : school.getChildFragmentManager().getFragments()) {
            if (!(page instanceof CourseListFragment)) {
                continue;
            }
            CourseListFragment courses = (CourseListFragment) page;
            if (courses.adapter == null || courses.adapter.getItems() == null) {
                continue;
            }
            for (Course course : courses.adapter.getItems()) {
                if (course != null && title.equals(course.getTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The paths the server was asked for, for the failure message. */
    private String requests() {
        StringBuilder paths = new StringBuilder();
        // Each path is followed by a space; two requests give "/a /b ", for example.
        server.received.forEach(r -> paths.append(r.path).append(' '));
        return paths.toString();
    }

    /** The school opened as the app opens it, from another screen: its fragment. */
    private SchoolFragment openSchool() {
        // Robolectric does not launch started activities. The caller only records the intent that
        // SchoolActivity.start builds, and the school is then built from that intent, so it gets
        // the same extras as in the app.
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        SchoolActivity.start(callerController.get());
        Intent intent = Shadows.shadowOf(callerController.get()).getNextStartedActivity();
        ActivityController<SchoolActivity> controller = Robolectric.buildActivity(SchoolActivity.class, intent).setup();
        opened.add(controller);
        // Returns null if no fragment carries TAG7 yet.
        return (SchoolFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(SchoolFragment.TAG7);
    }

    @Test
    public void theAllPageListsTheServersCourses() throws Exception {
        // The courses are seeded before the school opens, so its first load already includes them.
        social.addCourse("1", "Framing a walk", "http://127.0.0.1/walk.mp4");
        social.addCourse("2", "Balancing the gimbal", "http://127.0.0.1/balance.mp4");
        SchoolFragment school = openSchool();
        await(() -> listed(school, "Framing a walk") && listed(school, "Balancing the gimbal"));

        // The received paths are the failure message, showing which requests the school made when
        // a course is missing.
        assertTrue(requests(), listed(school, "Framing a walk"));
        assertTrue(listed(school, "Balancing the gimbal"));
    }

    /** Whether the school's banner row shows a banner titled {@code title} in its AutoImageView item. */
    private static boolean bannerShown(SchoolFragment school, String title) {
        // Only children the RecyclerView has laid out are checked, so an item off screen counts as
        // not shown. The title text must match, and the image slot must hold an AutoImageView.
        for (int i = 0; i < school.bannerRecyclerView.getChildCount(); i++) {
            View item = school.bannerRecyclerView.getChildAt(i);
            TextView shown = item.findViewById(R.id.tv_title);
            if (item.findViewById(R.id.iv_banner) instanceof AutoImageView && title.equals(shown.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSchoolShowsTheServersBanners() throws Exception {
        // The expected title comes from the first entry the community routes serve under
        // school_banner, so the test needs no banner of its own.
        String title = CommunityRoutes.addTo(server).layout("school_banner").get(0).get("title").getAsString();
        SchoolFragment school = openSchool();
        await(() -> bannerShown(school, title));

        assertTrue(requests(), bannerShown(school, title));
    }
}
