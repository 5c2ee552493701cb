/*
 * Follows the publish screen's path. PublishTopicViewModel.submitWorks gets a new work id from the
 * StubServer, then PublishWorksService uploads a photo to OssRoutes and publishes the work under a
 * theme. setUp registers account, community and OSS routes and signs the author in, and tearDown
 * clears the session before stopping the server. The test checks the work that reaches the
 * community feed and the files held by the OSS routes.
 */
package com.dorratec.community.data.community;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.callback.RequestCallback;
import publish.PublishTopicViewModel;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.OssRoutes;
import server.StubServer;
import session.UserSession;

/**
 * A photo work as the publish screen hands it over (a new work id from the server, then the
 * publishing service): it is uploaded to the object store's stand-in and shows in the feed, under
 * the topic it was published in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishWorksServiceTest {

    private StubServer server;
    private CommunityRoutes community;
    private OssRoutes oss;
    private AccountRoutes.User author;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        oss = OssRoutes.addTo(server);
        author = community.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(author.id);
        info.setToken(author.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void aPublishedPhotoIsUploadedAndShowsInTheFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "ride.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The theme is seeded on the server; its id goes into PublishWorks and is expected back as
        // the published work's catId.
        int themeId = community.addTheme("Sunsets");
        AtomicInteger worksId = new AtomicInteger();
        // Errors are ignored; on failure worksId stays 0, so the await below does not see the id
        // it waits for.
        new PublishTopicViewModel().submitWorks(app, new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer id) {
                worksId.set(id);
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
            }
        });
        await(() -> worksId.get() > 0);
        List<String> none = new ArrayList<>();
        // Built with the server-issued id from submitWorks, so the server recognises the work when
        // it is published.
        PublishWorks works = new PublishWorks(worksId.get(), photo.getPath(), "", "0", "ride",
                PublishState.STATE_NONE, 0, "", none, none, -1, themeId, -1, "", 0);

        PublishWorksService.publish(app, works);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // Under Robolectric, publish only records the service intent; here the service is created
        // and its start command run by hand.
        Robolectric.buildService(PublishWorksService.class, started).create().startCommand(0, 1);
        await(() -> !community.feed().isEmpty());

        assertEquals(1, community.feed().size());
        CommunityRoutes.Work published = community.feed().get(0);
        assertEquals(worksId.get(), published.id);
        assertEquals("ride", published.des);
        assertEquals(themeId, published.catId);
        // Two objects are stored for the one photo, and each comma-separated URL in sourceUrls
        // must name one of them.
        assertEquals(2, oss.files().size());
        for (String url : published.sourceUrls.split(",")) {
            assertTrue(url, oss.file(url) != null);
        }
    }
}
