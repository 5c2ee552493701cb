/*
 * Follows a like recorded on the stub server through to the screens: the message centre's like
 * entry must read one unread, and the like list must show the fan. setUp resets the community
 * database, starts the server with account and community routes, registers an author and a fan
 * with fixed tokens, then creates, publishes and likes a post through WorksApi before signing the
 * author in through UserSession. The test opens MessageActivity, waits for its label, taps it,
 * opens MessageListActivity from the started intent and waits for MessageLikeFragment's adapter to
 * fill.
 */
package com.dorratec.community.message;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.message.list.MessageListActivity;
import com.dorratec.community.message.list.MessageLikeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;
import app.database.CommunityDatabaseReset;

/** A like on the author's work, from the server: counted unread in the message centre and listed under likes. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private StubServer server;
    private AccountRoutes.User author;
    private AccountRoutes.User fan;

    /**
     * Controllers in opening order, destroyed newest first in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() throws Exception {
        // an earlier test's disk task may have left the community database's write connection
        // taken, which stops the app's one disk thread (see CommunityDatabaseReset)
        CommunityDatabaseReset.reopen();
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        CommunityRoutes community = CommunityRoutes.addTo(server);
        // know registers the account with the community routes too; each token is then set by hand
        // so the API calls below can name it.
        author = community.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        // The hosts point at the server before the first WorksApi call, so the calls below reach
        // it.
        AppHosts.pointAt(server);
        // Creating the post yields the id that publish and like both need; execute() runs each
        // call synchronously, so the like exists before any screen opens.
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), "http://127.0.0.1/a.jpg", "sunset",
                "0", "Android", "", "", null, null, null, "").execute();
        // Sent with the fan's token, so the fan is the liker the list's first item must show.
        WorksApi.worksService.sharePostLike(fan.token, postId, null).execute();
        // The author is signed in through UserSession directly, with no login request, so the
        // screens fetch the author's messages.
        UserInfo info = new UserInfo(author.id);
        info.setToken(author.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void aNewLikeIsCountedUnreadAndListedUnderLikes() throws Exception {
        MessageActivity centre = open(MessageActivity.class, null);
        // The count arrives asynchronously, so the label is polled until it reads one like.
        await(() -> "Likes (1)".contentEquals(centre.binding.messageBtLike.getText()));
        // The view model's unread value is the failure message, showing what the count was if the
        // label differs.
        assertEquals(String.valueOf(centre.viewModel.unreadCount.getValue()),
                "Likes (1)", centre.binding.messageBtLike.getText().toString());

        centre.binding.messageBtLike.performClick();
        Intent next = Shadows.shadowOf(centre).getNextStartedActivity();
        MessageListActivity list = open(MessageListActivity.class, next);
        // The list activity hosts several fragments; the like list is picked out among them by
        // type.
        MessageLikeFragment likes = (MessageLikeFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageLikeFragment).findFirst().get();
        // The adapter is created and filled later, so both its presence and its size are waited
        // for.
        await(() -> likes.adapter != null && likes.adapter.getDataSize() > 0);

        assertEquals(1, likes.adapter.getDataSize());
        assertEquals(fan.id, likes.adapter.getItem(0).getUserId());
    }
}
