/*
 * Checks the favourites screen end to end over HTTP. setUp starts a stub server with account and
 * social routes, has one user publish an article in a circle and another user favourite it through
 * raw HTTP calls, then signs the reader in through the shared UserSession. The test starts
 * CollectActivity from a bare host activity, builds the screen from the recorded intent, finds its
 * list fragment and polls until the adapter holds data. Every controller opened is kept so
 * tearDown can destroy it before clearing the session and stopping the server.
 */
package com.dorratec.community.collect;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** The favourites screen that the me tab opens lists the article that the user collected. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    /**
     * Controllers in the order they were opened; tearDown walks the list backwards so the last
     * screen opened is destroyed first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller before setup, so a screen whose setup throws is still destroyed in
     * tearDown; setup then runs create, start and resume and the instance is returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    private StubServer server;
    private AccountRoutes.User reader;
    private int articleId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        SocialRoutes social = SocialRoutes.addTo(server);
        // The token is set by hand so the raw calls below can pass it as the token query
        // parameter.
        AccountRoutes.User owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        reader = social.know(accounts.addUser("reader@example.com", "pw"));
        reader.token = "reader-token";
        AppHosts.pointAt(server);
        int circleId = social.addCircle(owner, "Riders", 0, 0).id;
        // The id from the publish response is kept so the test can check that the favourites list
        // shows this same article.
        articleId = JsonParser.parseString(call("POST", "circle/publishArticle?circleId=" + circleId
                + "&title=Balance&content=How&token=owner-token")).getAsJsonObject().get("id").getAsInt();
        // The reader favourites the article on the server before any screen opens, so the list has
        // exactly one entry to load.
        call("GET", "circle/circleArticleFav?articleId=" + articleId + "&type=article&token=reader-token");
        // Signing the reader in locally with the same id and token makes the app's requests fetch
        // this reader's favourites.
        UserInfo info = new UserInfo(reader.id);
        info.setToken(reader.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs what the destroyed activities posted to the main looper before the session is
        // cleared and the server stops.
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    /**
     * Sends one request to the app host on the stub server and returns the body as UTF-8 text;
     * getInputStream throws for an error status, so a failed setup call fails the test.
     */
    private String call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url(AppHosts.APP + pathAndQuery)).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aCollectedArticleIsListedInTheFavourites() throws Exception {
        Activity me = open(Activity.class, null);
        CollectActivity.start(me);
        // CollectActivity.start only records the intent on the host's shadow; it is read back here
        // and used to build the real screen.
        Intent intent = Shadows.shadowOf(me).getNextStartedActivity();
        CollectActivity collect = open(CollectActivity.class, intent);
        CollectListFragment list = (CollectListFragment) collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectListFragment).findFirst().get();
        // The adapter can still be null while the list loads, so it is checked before its size is
        // read.
        await(() -> list.adapter != null && list.adapter.getDataSize() > 0);

        assertEquals(1, list.adapter.getDataSize());
        assertEquals(articleId, list.adapter.getItem(0).getId());
    }
}
