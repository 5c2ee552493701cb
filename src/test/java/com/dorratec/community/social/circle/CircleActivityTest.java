/*
 * Exercises the circle page against a stub server, opening it through
 * CircleActivity.startCircleActivity from a bare activity as a caller would. setUp signs in a
 * member-to-be; each test seeds its circles through SocialRoutes and reads the stub's maps to see
 * what the page sent. The tests cover joining as a member and as a guest, the members tab after
 * another circle's page was closed, and Retry after a failed load. Every opened activity is kept
 * in a list that tearDown destroys in reverse order before clearing the session and stopping the
 * server.
 */
package com.dorratec.community.social.circle;

import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.social.circle.behaviour.BehaviourFragment;
import com.dorratec.community.social.circle.member.MemberFragment;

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
import java.util.concurrent.TimeUnit;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/**
 * A circle opened as the discover page's circle row opens it: a member-to-be taps join and the owner gets the
 * request; the members tab lists the circle's members; Retry loads the posts that failed.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private AccountRoutes.User member;
    /**
     * Controllers of every activity opened through open(); the members-tab test removes entries
     * itself when it closes a page early.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        member = social.know(accounts.addUser("member@example.com", "pw"));
        member.token = "member-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(member.id);
        info.setToken(member.token);
        // The member is signed in by default; the guest test clears this again.
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        // Newest first, so a page is destroyed before the activity that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    /**
     * Builds the activity, runs setup() through create, start and resume, and records its
     * controller for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void tappingJoinOnTheCirclePageAsksTheOwner() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        Activity caller = open(Activity.class, null);
        CircleActivity.startCircleActivity(caller, circle.id);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        CircleActivity page = open(CircleActivity.class, intent);
        // The name text fills only once the circle's data has come back from the stub server.
        await(() -> "Evening walks".equals(page.nameText.getText().toString()));
        assertEquals("Evening walks", page.nameText.getText().toString());
        // Checks the loaded page for buttons that do nothing before one is pressed.
        assertNoDeadButton(page.getWindow().getDecorView());

        page.joinButton.performClick();
        // Joining is a request: the member goes into the circle's applicants map and, as the next
        // assertions show, not into its members.
        await(() -> circle.applicants.containsKey(member.id));

        assertTrue(circle.applicants.containsKey(member.id));
        assertFalse(circle.members.containsKey(member.id));
    }

    /** A guest may open a circle's page (no one signed in); join asks for a sign-in first. */
    @Test
    public void aGuestTappingJoinIsSentToSignIn() throws Exception {
        // Clears the session that setUp set, so the page opens with no one signed in.
        UserSession.getInstance().setUserInfo(null);
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        Activity caller = open(Activity.class, null);
        CircleActivity.startCircleActivity(caller, circle.id);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        CircleActivity page = open(CircleActivity.class, intent);
        await(() -> "Evening walks".equals(page.nameText.getText().toString()));

        page.joinButton.performClick();

        // The page itself must have started the login screen on the tap.
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Nothing may reach the server while signed out.
        assertTrue(circle.applicants.isEmpty());
    }

    /**
     * Opens a circle page the way the tests above do inline: a bare caller, then the intent it was
     * asked to start.
     */
    private CircleActivity openCircle(SocialRoutes.Circle circle) {
        Activity caller = open(Activity.class, null);
        CircleActivity.startCircleActivity(caller, circle.id);
        return open(CircleActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
    }

    /**
     * Collects user ids from every MemberFragment's adapter, skipping any fragment whose adapter
     * or item list is not there yet; an empty list just means nothing has loaded so far.
     */
    private static List<Integer> memberIds(CircleActivity page) {
        List<Integer> ids = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MemberFragment && ((MemberFragment) fragment).adapter != null
                    && ((MemberFragment) fragment).adapter.getItems() != null) {
                for (UserInfo user : ((MemberFragment) fragment).adapter.getItems()) {
                    ids.add(user.getId());
                }
            }
        }
        return ids;
    }

    /** The tab of a circle page opened after another circle's page was closed: it lists this circle's members. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMembersTabListsTheCirclesMembers() throws Exception {
        SocialRoutes.Circle earlier = social.addCircle(owner, "Morning runs", 0, 0);
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // Adds the member; only the key is read back, and the value is derived from the id.
        circle.members.put(member.id, member.id + 100000);
        // A page for another circle is opened and fully loaded first, so the page under test is
        // not the first one in this process.
        CircleActivity before = openCircle(earlier);
        await(() -> "Morning runs".equals(before.nameText.getText().toString()));
        // Removes each controller while destroying it, so tearDown does not destroy these pages a
        // second time.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.remove(i).pause().stop().destroy();
        }

        CircleActivity page = openCircle(circle);
        tap(page.findViewById(R.id.rb_member));      // the members tab
        // Polls against the wall clock up to WAIT_MS, stopping early once the member shows.
        for (long end = System.currentTimeMillis() + WAIT_MS; !memberIds(page).contains(member.id) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // moves the clock on by a frame: the pager lays out its pages in frames
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }

        // The owner is expected without being added here, so the list reflects the members
        // addCircle set up; the list is printed when an assertion fails.
        assertTrue(memberIds(page).toString(), memberIds(page).contains(owner.id));
        assertTrue(memberIds(page).toString(), memberIds(page).contains(member.id));
    }

    /** The circle's posts fail to load while the network is away; back, a tap on Retry loads them (none yet). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void retryLoadsTheCirclesPostsOnceTheNetworkIsBack() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // A second server is started and stopped at once, so the app's hosts point at an address
        // that no longer answers and every call fails.
        StubServer away = StubServer.start();
        AppHosts.pointAt(away);
        away.stop();
        CircleActivity page = openCircle(circle);
        // Takes the first BehaviourFragment among the page's fragments; get() throws if the page
        // has none.
        BehaviourFragment posts = (BehaviourFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BehaviourFragment).findFirst().get();
        await(() -> posts.retryButton.isShown());
        // About a second of real time with the main looper drained each round, so late answers
        // land before the hosts are switched back.
        for (int i = 0; i < 20; i++) {           // the page's other answers (its header, a second ask) land
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // From here on calls reach the live stub server again.
        AppHosts.pointAt(server);

        tap(posts.retryButton);
        // A circle with no posts loads to the empty view, which replaces the retry button.
        await(() -> posts.emptyLayout.isShown());

        assertTrue(posts.emptyLayout.isShown());
        assertFalse(posts.retryButton.isShown());
    }
}
