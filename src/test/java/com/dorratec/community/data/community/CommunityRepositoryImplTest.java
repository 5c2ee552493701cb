package com.dorratec.community.data.community;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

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
        UserApi.userService.userFollow(fan.token, author.id).execute();
        UserInfo info = new UserInfo(author.id);
        info.setToken(author.token);
        UserSession.getInstance().setUserInfo(info);

        LiveData<Resource<List<MessageFollow>>> notices =
                RepositoryFactory.createCommunityRepository().observeFollowMessages(true);
        notices.observeForever(value -> { });

        await(() -> loaded(notices));
        assertTrue(loaded(notices));
        List<MessageFollow> list = notices.getValue().data;
        assertEquals(1, list.size());
        assertEquals(fan.id, list.get(0).getUserId());
    }

    private static boolean loaded(LiveData<Resource<List<MessageFollow>>> live) {
        Resource<List<MessageFollow>> value = live.getValue();
        return value != null && value.status == Status.SUCCESS && value.data != null && !value.data.isEmpty();
    }
}
