/*
 * Checks a circle's article screen against a stub server. setUp pauses the choreographer,
 * registers an owner known to the social routes, and puts that owner into the user session
 * directly instead of logging in. Each test publishes an article through the social API as the
 * owner, reads the stored item back, opens the screen from the intent start records, and waits for
 * the toolbar title. The second test also adds a comment beforehand and then opens the comment
 * dialog. The local await advances the main clock 20 ms per round, so paused frames run only as
 * the clock reaches them.
 */
package com.dorratec.community.social.article;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.SocialApi;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.social.article.comment.ArticleCommentDialogFragment;
import com.dorratec.community.social.article.comment.ArticleCommentListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/**
 * An article of a circle, opened as the circle's feed opens it: its title and actions show; its comment button
 * lists its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The screen's app bar sets the more button's icon again on every layout (onOffsetChanged),
        // which asks for the next layout: a phone lays it out frame after frame, while an idle
        // main looper here would run such frames for ever. Paused, a frame runs only when the
        // clock moves on by a frame (await below moves it).
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        AppHosts.pointAt(server);
        // A session holding the owner's id and token makes the screen act as the owner without any
        // login request.
        UserInfo info = new UserInfo(owner.id);
        info.setToken(owner.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Clearing the session and unpausing the choreographer leave the defaults for the tests
        // that follow.
        UserSession.getInstance().setUserInfo(null);
        server.stop();
        ShadowChoreographer.setPaused(false);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to WAIT_MS / 50 rounds, each a 50 ms real sleep followed by 20 ms of main-looper
        // time. With the choreographer paused, only frames falling due within those 20 ms run, so
        // a round cannot spin on the screen's repeating layout.
        for (int i = 0; i < WAIT_MS / 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theCircleOwnersArticleOpensWithItsTitle() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // execute sends the request synchronously. The body is a JSON list of blocks, here a
        // single text block.
        SocialApi.socialApi.publishArticle(circle.id, "The river path", "",
                "[{\"text\":\"Start at the bridge\"}]", owner.token).execute();
        // The article is read back from the server's items for the circle to get its id.
        SocialRoutes.Item article = social.itemsOf(circle.id, "article").get(0);
        Activity caller = open(Activity.class, null);
        // The circle's publisher is passed along with the article id.
        ArticleDetailActivity.start(caller, article.id, circle.publisher);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();

        ArticleDetailActivity detail = open(ArticleDetailActivity.class, intent);
        await(() -> "The river path".equals(detail.toolbarTitle.getText().toString()));

        assertEquals("The river path", detail.toolbarTitle.getText().toString());
        // The bottom action bar must be visible once the article has loaded.
        assertEquals(View.VISIBLE, detail.bottomLayout.getVisibility());
    }

    private static List<String> comments(ArticleDetailActivity page) {
        List<String> texts = new ArrayList<>();
        // Collects comment text from every comment dialog currently added. The list stays empty
        // until a dialog exists and its list fragment's adapter has items.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleCommentDialogFragment) {
                ArticleCommentListFragment list = ((ArticleCommentDialogFragment) fragment).commentListFragment2;
                if (list != null && list.adapter != null && list.adapter.getItems() != null) {
                    for (Comment comment : list.adapter.getItems()) {
                        texts.add(comment.getContent());
                    }
                }
            }
        }
        return texts;
    }

    @Test
    public void theCommentButtonListsTheArticlesComments() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        SocialApi.socialApi.publishArticle(circle.id, "The hill path", "", "[{\"text\":\"Steep\"}]", owner.token).execute();
        SocialRoutes.Item article = social.itemsOf(circle.id, "article").get(0);
        // The comment is stored on the server before the screen opens, so the dialog's load can
        // include it.
        SocialApi.socialApi.articleAddComment(article.id, 0, "Steep but worth it", owner.token, 1).execute();
        Activity caller = open(Activity.class, null);
        ArticleDetailActivity.start(caller, article.id, circle.publisher);
        ArticleDetailActivity detail = open(ArticleDetailActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
        await(() -> "The hill path".equals(detail.toolbarTitle.getText().toString()));

        // The click is expected to open the comment dialog, which then loads the comments.
        detail.commentButton.performClick();
        await(() -> comments(detail).contains("Steep but worth it"));

        // On failure, the message lists the comments the dialog did show.
        assertTrue(comments(detail).toString(), comments(detail).contains("Steep but worth it"));
    }
}
