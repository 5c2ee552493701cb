/*
 * Drives the community tab of MainActivity, opened with the position extra set to 2, against a
 * stub server carrying account, community and me routes. setUp resets the community database and
 * signs out, so each test starts from an empty local cache as a guest; a test that needs a
 * signed-in user sets UserSession itself before opening the tab. Works are created, published and
 * followed through the app's own API services, so the server already holds the data when the
 * fragments first load. tearDown destroys the main screen, drains the looper, signs out and stops
 * the server.
 */
package com.dorratec.community.community;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.community.follow.FollowFragment;
import com.dorratec.community.data.api.community.UserApi;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import org.robolectric.android.controller.ActivityController;

import app.database.CommunityDatabaseReset;
import app.follow.FollowAdapter;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;
import session.UserSession;

/** The main screen's community tab (position 2): its pages picks, following and discover, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    private StubServer server;
    private AccountRoutes accounts;
    private CommunityRoutes routes;
    /**
     * Stays null until a test opens the tab; tearDown skips the destroy step while it is null.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() throws Exception {
        CommunityDatabaseReset.reopen();
        // Clears any user left in the singleton, so each test starts as a guest.
        UserSession.getInstance().setUserInfo(null);
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        routes = CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        // Redirects the app's hosts to this server; it has to run before any API call or screen in
        // a test makes a request.
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        if (mainController != null) {
            mainController.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    /**
     * Opens MainActivity on tab position 2 and idles the main looper a second ahead so posted work
     * up to that delay runs; the assert fails fast if the tab's fragment was never created.
     */
    private CommunityFragment openCommunityTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2);
        mainController = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity main = mainController.setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(main.communityFragment);
        return main.communityFragment;
    }

    @Test
    public void theCommunityTabOpensOnPicksWithNothingUploading() {
        CommunityFragment community = openCommunityTab();

        assertTrue(community.isVisible());
        // The pager holds three pages, and index 0, the picks page, is the one shown first.
        assertEquals(3, community.viewPager.getAdapter().getCount());
        assertEquals(0, community.viewPager.getCurrentItem());
        assertEquals(R.id.community_rb_picks, community.tabGroup.getCheckedRadioButtonId());
        assertEquals(View.GONE, community.uploadPanel.getVisibility());
    }

    @Test
    public void aGuestOnTheFollowingTabSeesTheEmptyStateWithRecommendedUsers() throws Exception {
        // The author gets a fixed token so the API calls below act as that author.
        AccountRoutes.User author = routes.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        // Creating and then publishing a work gives the server one user with content; the guest
        // then expects exactly one recommended user.
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), "http://127.0.0.1/a.jpg", "sunset",
                "0", "Android", "", "", null, null, null, "").execute();
        CommunityFragment community = openCommunityTab();

        // Checking the radio button switches the pager to the following page without a tap on the
        // screen.
        community.tabGroup.check(R.id.community_rb_follw);
        FollowFragment follow = community.followFragment;
        // userCount stays 0 until the recommended users arrive, so it marks the end of loading.
        await(() -> follow.userCount != 0);

        assertEquals(1, follow.userCount);
        assertEquals(0, follow.adapter.getDataSize());
        // With no session there are no followed works, so the adapter holds no data and shows its
        // empty item.
        assertTrue(((FollowAdapter) follow.adapter).hasEmptyItem);
    }

    @Test
    public void aSignedInUserOnTheFollowingTabSeesTheWorksOfTheUsersTheyFollow() throws Exception {
        AccountRoutes.User author = routes.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        AccountRoutes.User fan = routes.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), "http://127.0.0.1/c.jpg,http://127.0.0.1/a.jpg",
                "sunset", "0", "Android", "", "", null, null, null, "").execute();
        // The fan follows the author on the server before the tab opens, so the following page's
        // first load already sees the author's work.
        UserApi.userService.userFollow(fan.token, author.id).execute();
        // The session is switched to the fan before the tab opens, so the following page loads as
        // that user.
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        UserSession.getInstance().setUserInfo(info);
        CommunityFragment community = openCommunityTab();

        community.tabGroup.check(R.id.community_rb_follw);
        FollowFragment follow = community.followFragment;
        // Waits for the first loaded work; hasEmptyItem must then be false because the list has
        // real content.
        await(() -> follow.adapter.getDataSize() != 0);

        assertEquals(1, follow.adapter.getDataSize());
        assertEquals(postId, follow.adapter.getItems().get(0).getId());
        assertFalse(((FollowAdapter) follow.adapter).hasEmptyItem);
    }

    /** The Following tab, on show in the tab row, takes a tap. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tappingTheFollowingTabShowsTheFollowingPage() {
        CommunityFragment community = openCommunityTab();

        // Unlike check, tap goes through the laid-out view, which is why the screen size is fixed
        // in @Config.
        tap(community.tabGroup.findViewById(R.id.community_rb_follw));

        assertEquals(1, community.viewPager.getCurrentItem());
        // Identity check: the pager's page at index 1 must be the very fragment the tab keeps as
        // followFragment.
        assertTrue(community.fragments.get(1) == community.followFragment);
    }
}
