/*
 * Checks CommunityRepositoryImpl, as built by RepositoryFactory, against a StubServer. One test
 * loads follow notices through LiveData; the other blocks a user and then reads the local block
 * list. Each test puts its own user into UserSession, and tearDown clears it before stopping the
 * server.
 */
package com.dorratec.community.data.community;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import app.callback.MessageCallback;
import com.dorratec.common.util.AppExecutors;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.community.UserApi;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.resource.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;

import app.repository3.RepositoryFactory;
import data.resource.Resource;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** The messages screen's follow notices, loaded by the community repository from the web server's stand-in and kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRepositoryImplTest {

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
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void aNewFollowerIsLoadedIntoTheFollowNotices() throws Exception {
        // The fan follows the author on the server before the author signs in, so the notice
        // already exists when the repository loads.
        UserApi.userService.userFollow(fan.token, author.id).execute();
        UserInfo info = new UserInfo(author.id);
        info.setToken(author.token);
        UserSession.getInstance().setUserInfo(info);

        LiveData<Resource<List<MessageFollow>>> notices =
                RepositoryFactory.createCommunityRepository().observeFollowMessages(true);
        // A no-op observer keeps the LiveData active, so values can be delivered to it while the
        // test polls getValue().
        notices.observeForever(value -> { });

        await(() -> loaded(notices));
        assertTrue(loaded(notices));
        // Safe to read data here because loaded has just confirmed it is non-null and non-empty.
        List<MessageFollow> list = notices.getValue().data;
        assertEquals(1, list.size());
        assertEquals(fan.id, list.get(0).getUserId());
    }

    /**
     * True only for a SUCCESS value with a non-empty list; a loading value, a null value, or a
     * SUCCESS with an empty list returns false, so await keeps polling.
     */
    private static boolean loaded(LiveData<Resource<List<MessageFollow>>> live) {
        Resource<List<MessageFollow>> value = live.getValue();
        return value != null && value.status == Status.SUCCESS && value.data != null && !value.data.isEmpty();
    }

    /** Blocking a user, once the server accepts it, puts them on the stored block list. */
    @Test
    public void aBlockedUserIsStoredAsBlocked() throws Exception {
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        UserSession.getInstance().setUserInfo(info);
        CommunityRepositoryImpl repository = RepositoryFactory.createCommunityRepository();
        AtomicBoolean accepted = new AtomicBoolean();

        // The first argument is the application context; the callback's text methods are ignored
        // and only onSuccess is checked.
        repository.setBlackType(RuntimeEnvironment.getApplication(), author.id, BlackType.BLACK, new MessageCallback() {
            @Override
            public void showTextRes(int resId) {
            }

            @Override
            public void showText(String text) {
            }

            @Override
            public void onSuccess() {
                // Set only when the repository reports that the server accepted the block.
                accepted.set(true);
            }
        });
        await(accepted::get);
        CountDownLatch stored = new CountDownLatch(1);
        // A countDown is queued on the diskIO executor after the callback; the test waits up to
        // WAIT_MS for it to run before reading the stored list.
        AppExecutors.getInstance().diskIO().execute(stored::countDown);
        assertTrue(stored.await(WAIT_MS, TimeUnit.MILLISECONDS));

        // The result may be null, so the check guards against that before looking for the author's
        // id.
        List<Integer> blocked = repository.userInfoLocal.getPageUserIds(UserPageType.USER_BLACK);
        assertTrue(blocked != null && blocked.contains(author.id));
    }
}
