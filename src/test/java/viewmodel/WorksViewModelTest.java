/*
 * Tests WorksViewModel's like and delete calls and its isLogin check against a StubServer carrying
 * account and community routes. Two route users get hand-set tokens. publishedWork has the author
 * create and publish a post through WorksApi. signIn puts a UserInfo holding a user's id and token
 * into the UserSession singleton, which decides isLogin. Results are read back from the route's
 * record of the work, or from what the callback receives.
 */
package viewmodel;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.api.entity.CountBaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** A work's actions (like, delete) from its card and detail, against the stand-in server; a guest is not logged in. */
@RunWith(RobolectricTestRunner.class)
public class WorksViewModelTest {

    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User author;
    private AccountRoutes.User fan;
    private Context context;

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
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Clearing the session user keeps one test's sign-in from carrying into the next.
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private void signIn(AccountRoutes.User user) {
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        UserSession.getInstance().setUserInfo(info);
    }

    private int publishedWork() throws Exception {
        // Creating the post returns its id. Publishing then sends that id as a string, along with
        // an image URL, a caption and fixed values for the remaining fields.
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), "http://127.0.0.1/a.jpg", "sunset",
                "0", "Android", "", "", null, null, null, "").execute();
        return postId;
    }

    @Test
    public void aSignedInUserLikesAWork() throws Exception {
        int postId = publishedWork();
        signIn(fan);
        WorksViewModel viewModel = new WorksViewModel();

        assertTrue(viewModel.isLogin());
        // The callbacks are empty because success is judged from the server's like list, which is
        // polled below.
        viewModel.like(context, postId, false, 0, new BaseNetCallback<CountBaseEntity>(0) {
            @Override
            public void onSuccess(CountBaseEntity result) {
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
            }
        });
        await(() -> community.work(postId).likes.contains(fan.id));

        assertTrue(community.work(postId).likes.contains(fan.id));
    }

    @Test
    public void aGuestIsNotLoggedIn() {
        UserSession.getInstance().setUserInfo(null);

        // With no session user set, a new view model reports not logged in.
        assertFalse(new WorksViewModel().isLogin());
    }

    @Test
    public void deletingSomeoneElsesWorkIsRefusedWithTheServersMessage() throws Exception {
        int postId = publishedWork();
        // The fan, not the author, asks to delete the work.
        signIn(fan);
        AtomicReference<String> shown = new AtomicReference<>();

        // showText receives the server's refusal message. onSuccess writes a marker, so a delete
        // that is wrongly accepted fails the equality check instead of leaving the wait hanging.
        new WorksViewModel().delete(context, postId, new MessageCallback() {
            @Override
            public void showTextRes(int resId) {
            }

            @Override
            public void showText(String text) {
                shown.set(text);
            }

            @Override
            public void onSuccess() {
                shown.set("deleted");
            }
        });
        await(() -> shown.get() != null);

        assertEquals("no such work", shown.get());
        // The refused delete must leave the work in place in the route's record.
        assertFalse(community.work(postId).deleted);
    }
}
