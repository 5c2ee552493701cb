/*
 * Sends a PublishWorks whose id the server never created through PublishWorksService. It then
 * polls StatsRoutes' uploaded publish logs for the entry whose postId is 999, and checks its
 * reason code and reason text. setUp registers account, community, OSS and stats routes, points
 * the app's hosts at the server and signs the author in. The service is driven by hand: the intent
 * that PublishWorksService.publish starts is taken from the shadow application and run through
 * create and startCommand.
 */
package com.dorratec.community.data.community;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.OssRoutes;
import server.StatsRoutes;
import server.StubServer;
import session.UserSession;

/** A publish that the server refuses leaves a failure log, which is uploaded to the web server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PublishLogManagerTest {

    private StubServer server;
    private StatsRoutes stats;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        CommunityRoutes community = CommunityRoutes.addTo(server);
        OssRoutes.addTo(server);
        stats = StatsRoutes.addTo(server);
        AccountRoutes.User author = community.know(accounts.addUser("author@example.com", "pw"));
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
    public void aRefusedPublishIsLoggedAndTheLogUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real JPEG, 64 by 48 pixels and filled blue, is written to the cache directory so the
        // service has a file to read.
        File photo = new File(app.getCacheDir(), "ride.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // One empty list is used for both list arguments.
        List<String> none = new ArrayList<>();
        // a work id that the server never handed out: the server refuses the publish
        PublishWorks works = new PublishWorks(999, photo.getPath(), "", "0", "ride",
                PublishState.STATE_NONE, 0, "", none, none, -1, -1, -1, "", 0);

        // Under Robolectric this only records a started service; the next two lines run it.
        PublishWorksService.publish(app, works);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(PublishWorksService.class, started).create().startCommand(0, 1);
        // logs that earlier tests' publishes left in the shared store may be uploaded along with it
        JsonObject log = null;
        // Sleeps 50 ms per pass, drains the main looper and scans the uploaded logs. The loop
        // stops at the first entry for post 999 or when WAIT_MS runs out; in the latter case log
        // stays null and assertNotNull fails.
        for (long end = System.currentTimeMillis() + WAIT_MS; log == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (int j = 0; j < stats.publishLogs.size() && log == null; j++) {
                JsonObject each = stats.publishLogs.get(j).getAsJsonObject();
                // A non-matching entry sets log back to null, so only an entry with postId 999
                // ends the scan.
                log = "999".equals(each.get("postId").getAsString()) ? each : null;
            }
        }

        assertNotNull(log);
        assertEquals(PublishLogManager.ReasonCode.API_FAILED.getValue(), log.get("reasonCode").getAsString());
        // The reason text is expected to carry the server's refusal message.
        assertTrue(log.get("reason").getAsString().contains("no such work"));
    }
}
