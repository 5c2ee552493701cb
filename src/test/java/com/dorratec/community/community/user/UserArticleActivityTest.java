/*
 * Checks that the user articles screen lists what a user has published, using a local test server.
 * setUp registers an owner with the social routes, creates a circle for them and publishes one
 * article through a raw HTTP POST, keeping its id. The test starts UserArticleActivity from a
 * plain activity, opens it from the recorded intent, waits for its fragment's adapter to fill, and
 * compares the single row against that id.
 */
package com.dorratec.community.community.user;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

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

/** The user's articles, as the user page's "more" cell opens them: the articles the user published are listed. */
@RunWith(RobolectricTestRunner.class)
public class UserArticleActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The controller is recorded before setup(), so tearDown still destroys it if setup throws.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    private StubServer server;
    private AccountRoutes.User owner;
    private int articleId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        SocialRoutes social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        // The publish query below sends this same token, so the two must stay equal.
        owner.token = "owner-token";
        AppHosts.pointAt(server);
        int circleId = social.addCircle(owner, "Riders", 0, 0).id;
        // The POST response is parsed as a JSON object and its id field kept; setUp fails if the
        // body is not an object or the field is missing or not a number.
        articleId = JsonParser.parseString(post("circle/publishArticle?circleId=" + circleId
                + "&title=Balance&content=How&token=owner-token")).getAsJsonObject().get("id").getAsInt();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /**
     * Sends a POST with no body to the app host path on the test server and returns the response
     * decoded as UTF-8; getInputStream throws an IOException for an error status, so a failed call
     * fails the caller.
     */
    private String post(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url(AppHosts.APP + pathAndQuery)).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theArticlesThatTheUserPublishedAreListed() throws Exception {
        Activity page = open(Activity.class, null);
        UserArticleActivity.start(page, owner.id);
        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        UserArticleActivity articles = open(UserArticleActivity.class, intent);
        // The adapter null check comes first so the lambda does not throw before the fragment has
        // created it.
        await(() -> articles.articleFragment.adapter != null && articles.articleFragment.adapter.getDataSize() > 0);

        assertEquals(1, articles.articleFragment.adapter.getDataSize());
        assertEquals(articleId, articles.articleFragment.adapter.getItem(0).getId());
    }
}
