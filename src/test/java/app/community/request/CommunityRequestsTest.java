/*
 * Starts a local HTTP server with account and community routes before each test, registers two
 * users with fixed tokens and points the app's hosts at it. In each test one user follows the
 * other through UserApi, using the follower's own token. CommunityRequests.getFollowNotifications
 * then reads the notices as whatever user UserSession holds, so signIn() has to run before the
 * request. tearDown clears the session and stops the server, so that no signed-in user carries
 * over into the next test.
 */
package app.community.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.community.UserApi;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.net.DataListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** The messages list's follow notices, read through CommunityRequests with the signed-in user's token. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRequestsTest {

    private StubServer server;
    private AccountRoutes.User author;
    private AccountRoutes.User fan;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        CommunityRoutes community = CommunityRoutes.addTo(server);
        author = community.know(accounts.addUser("author@example.com", "pw"));
        // The token is set by hand, so that the follow call and signIn() both use a value the
        // routes know.
        author.token = "author-token";
        fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private void signIn(AccountRoutes.User user) {
        // Only the id and the token are filled in.
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @Test
    public void aNewFollowerShowsInTheFollowedUsersFollowNotices() throws Exception {
        UserApi.userService.userFollow(fan.token, author.id).execute();
        signIn(author);

        // Asks for page 1 with 20 per page. The single follow gives one notice, from the fan, with
        // isRead still 0.
        DataListEntity<MessageFollow> notices = CommunityRequests.getInstance().getFollowNotifications(1, 20).execute().body();

        assertTrue(notices.isSuccess());
        assertEquals(1, notices.list.size());
        assertEquals(fan.id, notices.list.get(0).getUserId());
        assertEquals(0, notices.list.get(0).getIsRead());
    }

    @Test
    public void withoutASignedInUserTheNoticesAreRefused() throws Exception {
        UserApi.userService.userFollow(fan.token, author.id).execute();
        // With the session cleared, the request carries no user token. body() is still read, and
        // it reports a failure through isSuccess.
        UserSession.getInstance().setUserInfo(null);

        DataListEntity<MessageFollow> notices = CommunityRequests.getInstance().getFollowNotifications(1, 20).execute().body();

        assertFalse(notices.isSuccess());
    }
}
