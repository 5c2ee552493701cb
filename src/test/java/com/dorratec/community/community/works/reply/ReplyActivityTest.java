/*
 * Drives ReplyActivity under Robolectric against a StubServer that holds one published work with
 * one comment, and checks that a reply typed by the signed-in author reaches both the server's
 * comment and the on-screen reply list. setUp resets the community database, registers account and
 * community routes, and points the app's hosts at the server. It then creates and publishes a post
 * as the author, adds the fan's comment, and signs the author in through UserSession. The test
 * launches ReplyActivity the way ReplyActivity.start asks for it, through an intent recorded on a
 * host activity. Every activity it opens is kept so tearDown can destroy them before the session
 * is cleared and the server stopped.
 */
package com.dorratec.community.community.works.reply;

import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.community.WorksPageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;
import app.database.CommunityDatabaseReset;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** A comment's replies, opened as the comment list's item opens them: the author's reply is added under the comment. */
@RunWith(RobolectricTestRunner.class)
public class ReplyActivityTest {

    private StubServer server;
    private CommunityRoutes.Comment comment;
    private AccountRoutes.User author;

    /**
     * Controllers in the order they were opened; tearDown walks this list backwards, so the last
     * activity opened is destroyed first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The controller is recorded before setup() runs, so tearDown still reaches it if setup
        // throws.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() throws Exception {
        CommunityDatabaseReset.reopen();
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        CommunityRoutes community = CommunityRoutes.addTo(server);
        // Each account is made in AccountRoutes and passed through community.know before its token
        // is set; these tokens are the values sent by the WorksApi calls below.
        author = community.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        AccountRoutes.User fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        // Called before the first WorksApi request below, which depends on the hosts already
        // pointing at this server.
        AppHosts.pointAt(server);
        // The create call only hands back a new id; the work gets its media and description in the
        // publish call that follows.
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), "http://127.0.0.1/c.jpg,http://127.0.0.1/a.jpg",
                "sunset", "0", "Android", "", "", null, null, null, "").execute();
        WorksApi.worksService.shareCommentAdd(fan.token, postId, "nice", null).execute();
        // This is the server's own record of the comment; the test later reads its replies list
        // directly instead of asking the API.
        comment = community.work(postId).comments.get(0);
        // Signing in as the author means the reply is sent with the author's token, which is why
        // the reply's userId is expected to be author.id.
        UserInfo info = new UserInfo(author.id);
        info.setToken(author.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        // Reverse order: the ReplyActivity is torn down before the host activity that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs work that the destroy calls posted to the main looper before the session is cleared
        // and the server stopped.
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void theAuthorsReplyIsAddedUnderTheComment() throws Exception {
        // A plain Activity acts only as a launch host; under Robolectric the started intent is
        // recorded on it and read back through its shadow instead of being launched.
        Activity detail = open(Activity.class, null);
        ReplyActivity.start(detail, comment.id, WorksPageType.WORKS_FIND_HOT, "");
        Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
        ReplyActivity reply = open(ReplyActivity.class, intent);
        // The reply page is in (a success sets 103 or 104) before the author types, as on a phone.
        await(() -> reply.listFragment.adapter != null && reply.listFragment.adapter.loadMoreState >= 103);
        assertNoDeadButton(reply.getWindow().getDecorView());

        // Fills the input and taps send, as a user would, so the activity's own send path makes
        // the request.
        reply.inputView.setText("thanks");
        reply.sendTextView.performClick();
        // Waits on both sides because the server record and the adapter update can arrive at
        // different times.
        await(() -> !comment.replies.isEmpty() && reply.listFragment.adapter.getDataSize() > 0);

        assertEquals(1, comment.replies.size());
        assertEquals("thanks", comment.replies.get(0).content);
        assertEquals(author.id, comment.replies.get(0).userId);
        // The list held nothing before the reply, so one row means the new reply was added and
        // nothing else.
        assertEquals(1, reply.listFragment.adapter.getDataSize());
    }
}
