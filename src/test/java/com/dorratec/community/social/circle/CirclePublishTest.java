/*
 * Publishes into a circle from the circle page's publish menu against a stub server that also
 * serves object-store routes. setUp signs the owner in and creates one circle shared by both
 * tests. The article test opens the publish screen from the page's intent, hands it a picked cover
 * file, fills title and body and commits, then checks the stored article and its uploaded cover.
 * The topic test publishes from the menu and waits for the title to appear in the page's feed
 * fragment. Opened activities are tracked and destroyed in reverse order in tearDown.
 */
package com.dorratec.community.social.circle;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.publish.article.PublishArticleActivity;
import com.dorratec.community.publish.topic.PublishTopicActivity;
import com.dorratec.community.social.circle.behaviour.BehaviourFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AccountRoutes;
import server.AppHosts;
import server.OssRoutes;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/**
 * An article published from the circle page's publish menu, with a cover picked and uploaded to the
 * object store: it is stored with the circle; a topic published from the menu shows in the page's feed.
 * (A topic's reading and replies: TopicDetailActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePublishTest {

    private StubServer server;
    private SocialRoutes social;
    private OssRoutes oss;
    private AccountRoutes.User owner;
    private SocialRoutes.Circle circle;
    /**
     * Controllers of every activity opened through open(), destroyed newest first in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        oss = OssRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(owner.id);
        info.setToken(owner.token);
        UserSession.getInstance().setUserInfo(info);
        // Created after sign-in; both tests publish into this one circle.
        circle = social.addCircle(owner, "Evening walks", 0, 0);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs main-looper work queued by the destroys before the session and server go away.
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Polls up to WAIT_MS/50 rounds; for a WAIT_MS of 5000 that is 100 rounds of a 50 ms sleep
     * plus a 20 ms clock step. It returns without failing when time runs out, so the caller's own
     * assertions decide.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // moves the clock on by a frame: the pager lays out its pages in frames
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Opens the circle page from a bare activity with the intent startCircleActivity asked it to
     * start.
     */
    private CircleActivity openCircle() {
        Activity circles = open(Activity.class, null);
        CircleActivity.startCircleActivity(circles, circle.id);
        return open(CircleActivity.class, Shadows.shadowOf(circles).getNextStartedActivity());
    }

    @Test
    public void anArticleWithItsCoverIsPublishedInTheCircle() throws Exception {
        CircleActivity page = openCircle();
        // The article button must start the publish-article screen, which is then opened from that
        // same intent.
        page.articleButton.performClick();
        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PublishArticleActivity.class.getName(), intent.getComponent().getClassName());
        PublishArticleActivity publish = open(PublishArticleActivity.class, intent);

        // the picture that the system's picker hands back for the cover
        File cover = new File(Files.createTempDirectory("picked").toFile(), "bridge.jpg");
        // Writes a small solid blue JPEG to a temp directory so the cover path points at a real,
        // decodable file.
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the picker's answer directly, as the system would after the pick request.
        publish.onActivityResult(PublishArticleActivity.REQUEST_PICK_COVER, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(cover)));
        // The cover path is set only once the picked file has been handled.
        await(() -> publish.coverPath != null);
        publish.titleInput.setText("The river path");
        ((EditText) publish.contentEditor.getChildAt(0)).setText("Start at the bridge");
        publish.commitButton.performClick();
        // Waits for the article to be stored under the circle.
        await(() -> !social.itemsOf(circle.id, "article").isEmpty());

        SocialRoutes.Item article = social.itemsOf(circle.id, "article").get(0);
        assertEquals("The river path", article.title);
        assertTrue(article.content, article.content.contains("Start at the bridge"));
        // The article's cover names a file the object-store routes received, so the upload
        // happened; the cover value is printed on failure.
        assertTrue(article.cover, oss.file(article.cover) != null);
    }

    /**
     * Gathers topic titles from every BehaviourFragment's adapter, skipping fragments not loaded
     * yet and feed items that carry no topic.
     */
    private static List<String> feedTopics(CircleActivity page) {
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BehaviourFragment && ((BehaviourFragment) fragment).adapter != null
                    && ((BehaviourFragment) fragment).adapter.getItems() != null) {
                for (Behaviour behaviour : ((BehaviourFragment) fragment).adapter.getItems()) {
                    if (behaviour.getTopic() != null) {
                        titles.add(behaviour.getTopic().getTitle());
                    }
                }
            }
        }
        return titles;
    }

    @Test
    public void aTopicPublishedFromTheMenuShowsInTheCirclesFeed() throws Exception {
        CircleActivity page = openCircle();
        await(() -> "Evening walks".equals(page.nameText.getText().toString()));
        // The menu button is pressed before the topic entry, the order a user follows.
        page.chooseButton.performClick();
        page.topicButton.performClick();
        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PublishTopicActivity.class.getName(), intent.getComponent().getClassName());
        PublishTopicActivity publish = open(PublishTopicActivity.class, intent);
        publish.titleInput.setText("Best bench in town?");
        publish.contentInput.setText("Post your views");
        publish.publishButton.performClick();
        // The publish screen finishes itself once the topic is sent.
        await(publish::isFinishing);

        // The circle page's feed has to pick up the new topic after publishing.
        await(() -> feedTopics(page).contains("Best bench in town?"));
        assertTrue(feedTopics(page).toString(), feedTopics(page).contains("Best bench in town?"));
    }
}
