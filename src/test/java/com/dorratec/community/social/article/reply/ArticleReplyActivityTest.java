/*
 * Drives the reply screen for one comment on a circle article against a stub server. setUp seeds
 * an owner, a reader, a circle, an article and the reader's comment through the app's own API,
 * then signs the owner in. The test starts the screen from a bare activity the way a caller would
 * and waits for the first load of replies. It then types and sends a reply and checks both the
 * server's record and the on-screen list. Every opened activity goes into a list that tearDown
 * winds down in reverse order before the session is cleared and the server stopped.
 */
package com.dorratec.community.social.article.reply;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.SocialApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** A comment's replies on a circle article, opened as the article's comment list opens them: the author's reply goes under the comment. */
@RunWith(RobolectricTestRunner.class)
public class ArticleReplyActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private SocialRoutes.Item article;
    private SocialRoutes.Reply comment;
    /**
     * Controllers of every activity opened through open(), kept so tearDown can destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        // know registers the account with the social routes; the token is set on the returned user
        // and is what the app sends with its calls.
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        AccountRoutes.User reader = social.know(accounts.addUser("reader@example.com", "pw"));
        reader.token = "reader-token";
        // Points the app's hosts at the stub server; it must come before the API calls below reach
        // the network.
        AppHosts.pointAt(server);
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        SocialApi.socialApi.publishArticle(circle.id, "The river path", "",
                "[{\"text\":\"Start at the bridge\"}]", owner.token).execute();
        // The circle is new, so the article just published is the only one and sits at index 0.
        article = social.itemsOf(circle.id, "article").get(0);
        SocialApi.socialApi.articleAddComment(article.id, 0, "Lovely walk", reader.token, 1).execute();
        // The later checks read this object's replies list, so the comment is taken from the
        // article as the stub server holds it.
        comment = article.replies.get(0);
        UserInfo info = new UserInfo(owner.id);
        info.setToken(owner.token);
        // The owner is signed in last, so the seeding calls above run with explicit tokens and not
        // the session.
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        // Destroys newest first, so a screen started from another is torn down before its caller.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs main-looper work queued by the destroys before the session and server go away.
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    /**
     * Builds the activity and takes it through setup(), which drives create, start and resume, and
     * records its controller for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void theAuthorsReplyGoesUnderTheComment() throws Exception {
        Activity detail = open(Activity.class, null);
        ArticleReplyActivity.start(detail, article.id, comment.id);
        // Opens the reply screen with the very intent start() handed to the bare activity.
        ArticleReplyActivity reply = open(ArticleReplyActivity.class, Shadows.shadowOf(detail).getNextStartedActivity());
        // Waits until the reply list's adapter exists and its load-more state reaches 103 or
        // above, so the send below does not race the first load.
        await(() -> reply.replyListFragment.adapter != null && reply.replyListFragment.adapter.loadMoreState >= 103);

        reply.inputView.setText("Thanks, come along");
        reply.sendTextView.performClick();
        // Waits for both sides: the reply stored by the server and a row in the adapter.
        await(() -> !comment.replies.isEmpty() && reply.replyListFragment.adapter.getDataSize() > 0);

        assertEquals(1, comment.replies.size());
        assertEquals("Thanks, come along", comment.replies.get(0).content);
        // The reply must carry the signed-in owner's id, which shows the session token was used.
        assertEquals(owner.id, comment.replies.get(0).userId);
        assertEquals(1, reply.replyListFragment.adapter.getDataSize());
    }
}
