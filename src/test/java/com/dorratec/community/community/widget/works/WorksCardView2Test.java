/*
 * Tests the like button of WorksCardView2 against a local test server, with the fan signed in
 * through UserSession. A card is built in a bare FragmentActivity and given a Works that holds
 * only a post id, so what the card does comes from its own requests. Each click is followed by a
 * wait for the button to be enabled again, after which the server's like set and the button's
 * selected state are checked.
 */
package com.dorratec.community.community.widget.works;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.database.model.Works;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** The compact works card of a user's page: its like button against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WorksCardView2Test {

    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User author;
    private AccountRoutes.User fan;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        author = community.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        // UserSession outlives a test, so the signed-in fan is cleared here before the server
        // stops.
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void aSecondTapOnLikeTakesTheLikeBack() throws Exception {
        // The author creates a post and then publishes it with an image URL, so the post exists on
        // the server and can be liked.
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), "http://127.0.0.1/a.jpg", "sunset",
                "0", "Android", "", "", null, null, null, "").execute();
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        UserSession.getInstance().setUserInfo(info);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorksCardView2 card = new WorksCardView2(activity, true);
        card.setWorks(new Works(postId));

        card.likeButton.performClick();
        // The second click is made only once the button is enabled again, so it acts on the liked
        // state: like, then unlike.
        await(() -> card.likeButton.isEnabled());
        card.likeButton.performClick();
        await(() -> card.likeButton.isEnabled());

        // After like and unlike, the server holds no like from the fan and the button shows none.
        assertFalse(community.work(postId).likes.contains(fan.id));
        assertFalse(card.likeButton.isSelected());
    }

    @Test
    public void aFailedLikeTakesTheLikeOffTheButton() throws Exception {
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        UserSession.getInstance().setUserInfo(info);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorksCardView2 card = new WorksCardView2(activity, true);
        card.setWorks(new Works(4242)); // no such work on the server

        card.likeButton.performClick();
        // The request for the missing work fails; the button must then not stay selected.
        await(() -> card.likeButton.isEnabled());

        assertFalse(card.likeButton.isSelected());
    }
}
