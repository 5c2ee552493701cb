/*
 * Exercises WorksApi and UserApi against a StubServer with CommunityRoutes: publishing a work, the
 * recommended feed, the author's page, the follow feed, likes and comments. setUp makes an author
 * and a fan with fixed tokens. Each test publishes as the author through the publish helper and
 * reads or acts as the fan. A new server is started for each test, so every feed starts empty.
 */
package com.dorratec.community.data.api.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.net.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;

/** Publishing a work through the app's WorksApi against the stand-in server, and the feeds it shows in. */
@RunWith(RobolectricTestRunner.class)
public class WorksApiTest {

    private StubServer server;
    private AccountRoutes.User author;
    private AccountRoutes.User fan;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        CommunityRoutes community = CommunityRoutes.addTo(server);
        author = community.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Publishing takes two requests, create then publish, as the app makes them. The helper
     * returns the new post id when the server accepts, and -1 when it refuses; an empty sourceUrls
     * string gives -1.
     */
    private int publish(String sourceUrls, String des) throws Exception {
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        BaseEntity published = WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), sourceUrls, des,
                "0", "Android", "", "", null, null, null, "").execute().body();
        return published.isSuccess() ? postId : -1;
    }

    @Test
    public void aPublishedWorkShowsInTheFeedAndOnTheAuthorsPage() throws Exception {
        int postId = publish("http://127.0.0.1/a.jpg", "sunset");

        // Only one work exists on this test's server, so the feed count is exactly 1.
        ShareContentList feed = WorksApi.worksService.recommendWorks(1, 20, fan.token).execute().body();
        assertEquals(1, feed.count);
        assertEquals(postId, feed.list.get(0).id);
        assertEquals("sunset", feed.list.get(0).des);
        ShareContentList mine = WorksApi.worksService.shareGetUserPosts(author.id, fan.token, 1, 20).execute().body();
        assertEquals(postId, mine.list.get(0).id);
    }

    @Test
    public void aWorkWithoutMediaIsRefusedAndShowsNowhere() throws Exception {
        assertEquals(-1, publish("", "nothing"));

        // The refused work never reaches the feed, which therefore stays at a count of 0.
        assertEquals(0, WorksApi.worksService.recommendWorks(1, 20, fan.token).execute().body().count);
    }

    @Test
    public void followingBringsTheAuthorsWorksIntoTheFollowFeed() throws Exception {
        int postId = publish("http://127.0.0.1/a.mp4", "ride");
        // Before the follow, the fan's follow feed is empty even though the work is published.
        assertEquals(0, WorksApi.worksService.myFollows(1, 20, fan.token).execute().body().count);

        UserApi.userService.userFollow(fan.token, author.id).execute();

        ShareContentList follows = WorksApi.worksService.myFollows(1, 20, fan.token).execute().body();
        assertEquals(postId, follows.list.get(0).id);
    }

    @Test
    public void likesAreCountedOncePerUserAndAGuestCannotLike() throws Exception {
        int postId = publish("http://127.0.0.1/a.jpg", "");

        WorksApi.worksService.sharePostLike(fan.token, postId, null).execute();
        // A second like by the same user leaves the count at 1 instead of raising it to 2.
        CountBaseEntity again = WorksApi.worksService.sharePostLike(fan.token, postId, null).execute().body();
        assertEquals(1, again.count);
        // An empty token is refused with the TOKEN_INVALID error code.
        CountBaseEntity guest = WorksApi.worksService.sharePostLike("", postId, null).execute().body();
        assertFalse(guest.isSuccess());
        assertEquals(CommunityRoutes.TOKEN_INVALID, guest.errcode);
    }

    @Test
    public void aCommentIsListedUnderItsWork() throws Exception {
        int postId = publish("http://127.0.0.1/a.jpg", "");

        assertTrue(WorksApi.worksService.shareCommentAdd(fan.token, postId, "nice", null).execute().body().isSuccess());

        // The comment list is read without a token.
        assertEquals("nice", WorksApi.worksService.shareComments(postId, 1, 20).execute().body().list.get(0).getContent());
    }
}
