/*
 * Exercises the user page against a local test server with two accounts: an author with a nickname
 * and a fan signed in through UserSession. Each test starts UserPageActivity, or startWithPage for
 * a chosen page, from a plain activity, opens it from the recorded intent, then waits on
 * UserPageFragment views, its follow lists or the server's follow records. Follows made before
 * opening go straight through UserApi as the fan, so the lists have something to show. tearDown
 * destroys the opened activities newest first, then clears the session and stops the server.
 */
package com.dorratec.community.community.user;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.community.user.list.UserFollowFragment;
import com.dorratec.community.community.user.list.UserFollowerFragment;
import com.dorratec.community.data.api.community.UserApi;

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

import app.repository3.RepositoryFactory;
import com.dorratec.community.data.resource.Status;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** A user's page as a feed's avatar opens it: it shows the user, and a signed-in visitor follows them from it. */
@RunWith(RobolectricTestRunner.class)
public class UserPageActivityTest {

    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User author;
    private AccountRoutes.User fan;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller before setup(), so tearDown destroys it even when setup throws.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        author = community.know(accounts.addUser("author@example.com", "pw"));
        // The name the page is expected to show; it is set on the server's user record, not on the
        // device.
        author.nickname = "Alpine Rider";
        fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        AppHosts.pointAt(server);
        // The app's stored users outlive a test, and the page takes the follow flag of the stored
        // user (e.g. the one the follows list of an earlier test saved), not of the fresh server.
        RepositoryFactory.createCommunityRepository().userInfoLocal.accountDb.clearAllTables();
        // Signs the fan in with only an id and token; tests that need another signed-in user
        // replace it.
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        // UserSession is one shared instance, so it is cleared for the next test, after the
        // activities that read it are gone.
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void aVisitorFollowsTheUserFromTheirPage() throws Exception {
        Activity feed = open(Activity.class, null);
        UserPageActivity.start(feed, author.id);
        Intent intent = Shadows.shadowOf(feed).getNextStartedActivity();
        UserPageActivity page = open(UserPageActivity.class, intent);
        UserPageFragment fragment = page.pageFragment;
        // contentEquals compares the CharSequence directly, without turning getText into a String
        // first.
        await(() -> "Alpine Rider".contentEquals(fragment.nickNameView.getText()));
        assertEquals("Alpine Rider", fragment.nickNameView.getText().toString());

        // performClick runs the click listener directly; the follow request completes
        // asynchronously, hence the poll of the server's records.
        fragment.followLayout.performClick();
        await(() -> community.followsBy(fan.id).contains(author.id));

        assertTrue(community.followsBy(fan.id).contains(author.id));
    }

    @Test
    public void theSignedInUserWhoOpensTheirOwnPageStaysSignedIn() throws Exception {
        fan.nickname = "Night Owl";
        Activity me = open(Activity.class, null);
        UserPageActivity.start(me, fan.id);
        Intent intent = Shadows.shadowOf(me).getNextStartedActivity();
        UserPageActivity page = open(UserPageActivity.class, intent);
        // the server's profile, which carries no token, becomes the session's user
        await(() -> "Night Owl".contentEquals(page.pageFragment.nickNameView.getText())
                && "Night Owl".equals(UserSession.getInstance().getUserInfo().getNickname()));

        assertEquals("Night Owl", UserSession.getInstance().getUserInfo().getNickname());
        // The token set in setUp must survive the profile replacing the session's user, or the
        // visitor would no longer be signed in.
        assertEquals(fan.token, UserSession.getInstance().getToken());
    }

    @Test
    public void theFansPageThatTheMeTabOpensListsTheUsersWhoFollow() throws Exception {
        // The fan follows the author through the API before any screen opens, giving the author
        // one follower.
        UserApi.userService.userFollow(fan.token, author.id).execute();
        author.token = "author-token";
        UserInfo info = new UserInfo(author.id);
        info.setToken(author.token);
        // The session now belongs to the author, so the page opens as their own.
        UserSession.getInstance().setUserInfo(info);
        Activity me = open(Activity.class, null);
        // Page 3 is expected to open on the followers list; the assertion checks this through the
        // pager's current item rather than the number itself.
        UserPageActivity.startWithPage(me, author.id, 3);
        Intent intent = Shadows.shadowOf(me).getNextStartedActivity();
        UserPageActivity page = open(UserPageActivity.class, intent);
        // The null checks run in order so the lambda never dereferences a fragment or adapter that
        // is not yet created.
        await(() -> page.pageFragment.followerFragment != null && page.pageFragment.followerFragment.adapter != null
                && page.pageFragment.followerFragment.adapter.getDataSize() > 0);

        UserFollowerFragment fans = page.pageFragment.followerFragment;
        // The pager's current page must be the followers fragment, not just any fragment holding
        // the data.
        assertEquals(fans, page.pageFragment.fragments.get(page.pageFragment.viewPager.getCurrentItem()));
        assertEquals(1, fans.adapter.getDataSize());
        assertEquals(fan.id, fans.adapter.getItem(0).getId());
    }

    @Test
    public void theFollowsPageThatTheMeTabOpensListsTheUsersFollowed() throws Exception {
        UserApi.userService.userFollow(fan.token, author.id).execute();
        Activity me = open(Activity.class, null);
        // Still signed in as the fan from setUp, opening the fan's own page on page 2, the follows
        // list.
        UserPageActivity.startWithPage(me, fan.id, 2);
        Intent intent = Shadows.shadowOf(me).getNextStartedActivity();
        UserPageActivity page = open(UserPageActivity.class, intent);
        await(() -> page.pageFragment.followFragment != null && page.pageFragment.followFragment.adapter != null
                && page.pageFragment.followFragment.adapter.getDataSize() > 0);

        UserFollowFragment follows = page.pageFragment.followFragment;
        assertEquals(follows, page.pageFragment.fragments.get(page.pageFragment.viewPager.getCurrentItem()));
        assertEquals(1, follows.adapter.getDataSize());
        // The fan follows exactly one user, the author.
        assertEquals(author.id, follows.adapter.getItem(0).getId());
    }

    /** The Followers tab, on show under the user's pages, shows the page of the users who follow them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFollowersTabShowsTheUsersWhoFollow() throws Exception {
        // The fan follows the author first, so the followers list on the author's page has one
        // row.
        UserApi.userService.userFollow(fan.token, author.id).execute();
        Activity feed = open(Activity.class, null);
        UserPageActivity.start(feed, author.id);
        UserPageActivity page = open(UserPageActivity.class, Shadows.shadowOf(feed).getNextStartedActivity());
        UserPageFragment fragment = page.pageFragment;
        // each answer for the user's courses sets the pages up anew on the first: tap once it is in
        await(() -> fragment.followerFragment != null && fragment.viewModel.getCourses().getValue() != null
                && fragment.viewModel.getCourses().getValue().status != Status.LOADING);

        // The fixed 360x640dp xhdpi screen from this test's Config gives the tab a real size to be
        // tapped.
        tap(fragment.followerTab);
        await(() -> fragment.followerFragment.adapter != null && fragment.followerFragment.adapter.getDataSize() > 0
                && fragment.followerFragment.adapter.getItem(0) != null);

        // The tap must have moved the pager to the followers page, and its first row must be the
        // fan.
        assertEquals(fragment.followerFragment, fragment.fragments.get(fragment.viewPager.getCurrentItem()));
        assertEquals(fan.id, fragment.followerFragment.adapter.getItem(0).getId());
    }
}
