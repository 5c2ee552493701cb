/*
 * Runs the social repository singleton against a stub HTTP server that the app's hosts are pointed
 * at, with an owner and a member known to the social routes and given fixed tokens. Tests put
 * circles straight into the stub's state, make the repository's calls synchronously with
 * execute(), and then check both the response body and the stub's circle state. The signed-in user
 * lives on UserManager and is set only where a test needs it. Teardown clears it and stops the
 * server, so neither carries into the next test.
 */
package app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.entity.CircleHotEntity;
import com.dorratec.net.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import user.UserManager;

/** The circles' requests: the hot tags, and a member leaving a circle with the signed-in user's token. */
@RunWith(RobolectricTestRunner.class)
public class SocialRepositoryTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private AccountRoutes.User member;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        // Each user gets a fixed token here, and signIn copies it into the UserInfo that becomes
        // the current user.
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        member = social.know(accounts.addUser("member@example.com", "pw"));
        member.token = "member-token";
        // Pointing the hosts at the stub after the routes are added means every repository request
        // in these tests reaches this server.
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        // The user sits on a singleton: left set, it would sign in the next test, for example
        // letting the refusal test leave the circle.
        UserManager.getInstance().setUser(null);
        server.stop();
    }

    /**
     * Makes the given stub user the app's current user, with the same id and token, so the
     * repository's requests go out as that user.
     */
    private void signIn(AccountRoutes.User user) {
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        UserManager.getInstance().setUser(info);
    }

    @Test
    public void theHotTagsAreTheTagsThatTheCirclesCarry() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // Tags are stored as one comma-separated string, and the response must list them in that
        // order: sunset, then city.
        circle.tags = "sunset,city";

        CircleHotEntity hot = SocialRepository.getInstance().getTagList().execute().body();

        assertTrue(hot.isSuccess());
        assertEquals(2, hot.circle_hot_tags.size());
        assertEquals("sunset", hot.circle_hot_tags.get(0).getTagname());
        assertEquals("city", hot.circle_hot_tags.get(1).getTagname());
    }

    @Test
    public void aSignedInMemberLeavesTheCircle() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // Puts the member straight into the circle's member map, so leaving has an entry to
        // remove.
        circle.members.put(member.id, 1000);
        signIn(member);

        BaseEntity result = SocialRepository.getInstance().quitCircle(circle.id).execute().body();

        assertTrue(result.isSuccess());
        assertFalse(circle.members.containsKey(member.id));
    }

    @Test
    public void withoutASignedInUserLeavingIsRefused() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        circle.members.put(member.id, 1000);

        // No user is signed in, so the stub refuses the request and the member entry stays.
        BaseEntity result = SocialRepository.getInstance().quitCircle(circle.id).execute().body();

        assertFalse(result.isSuccess());
        assertTrue(circle.members.containsKey(member.id));
    }
}
