/*
 * Runs the topic screens under Robolectric against a stub server that serves account and social
 * routes, with one owner signed in. setUp starts the server, registers both route sets, creates
 * the owner with a fixed token, points the app's hosts at the server and puts the owner into
 * UserSession; tearDown undoes this in reverse. Each screen is reached as the app reaches it: a
 * plain caller activity launches it, and the test opens the intent recorded as next started
 * through open(). open() records every controller so tearDown can destroy it. Between steps the
 * tests poll with await until server or view state arrives.
 */
package com.dorratec.community.social.topic;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.SocialApi;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.community.publish.topic.PublishTopicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/**
 * A circle's owner publishes a topic from the circle page, then opens it as the circle's feed does and replies; a
 * topic page opened after another one closed lists its own replies.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    /**
     * Controllers in the order their activities were opened; tearDown walks the list from the end,
     * and a test that closes a screen early removes its controller so it is not destroyed twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        // The same token is copied into the session below, so requests the app sends carry the
        // token the stub knows for this owner.
        owner.token = "owner-token";
        // Must run before any activity opens, so the screens' requests reach the stub instead of
        // the real hosts.
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(owner.id);
        info.setToken(owner.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        // Newest first, so a screen is torn down before the caller that launched it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs callbacks that the destroy calls posted while the session and server still exist.
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives create, start and resume, so the returned activity is already showing; a
        // null intent is used for the plain caller activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void aTopicPublishedFromTheCircleIsReadAndRepliedTo() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // A bare activity stands in for the circle page and only serves to launch the next screen.
        Activity caller = open(Activity.class, null);
        PublishTopicActivity.start(caller, circle.id);
        // Takes the intent that PublishTopicActivity.start recorded on the caller, so the page
        // opens with the circle id exactly as start built it.
        PublishTopicActivity publish = open(PublishTopicActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
        publish.titleInput.setText("Best bench in town?");
        publish.contentInput.setText("Post your views");
        publish.publishButton.performClick();
        // Publishing is asynchronous, so the test polls until the stub holds the topic before
        // reading it.
        await(() -> !social.itemsOf(circle.id, "topic").isEmpty());
        List<SocialRoutes.Item> topics = social.itemsOf(circle.id, "topic");
        assertEquals(1, topics.size());
        assertEquals("Best bench in town?", topics.get(0).title);

        SocialRoutes.Item topic = topics.get(0);
        // Launched with the topic and owner ids, as the circle's feed does.
        TopicDetailActivity.launch(caller, topic.id, owner.id);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        TopicDetailActivity detail = open(TopicDetailActivity.class, intent);
        await(() -> "Best bench in town?".equals(detail.topicTitle.getText().toString()));
        assertEquals("Post your views", detail.descView.getText().toString());

        detail.replyEdit.setText("The one by the river");
        detail.sendView.performClick();
        // The stub adds the reply to the server-side item, so this waits for the request itself
        // rather than for the screen.
        await(() -> !topic.replies.isEmpty());

        assertEquals("The one by the river", topic.replies.get(0).content);
        await(() -> replies(detail).contains("The one by the river"));     // the page reloads its replies from the first page
    }

    /**
     * Gathers the text of every reply shown by any TopicReplyFragment on the page; a fragment
     * whose adapter or item list is still null adds nothing, so a page that is still loading
     * yields an empty list instead of throwing.
     */
    private static List<String> replies(TopicDetailActivity page) {
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopicReplyFragment && ((TopicReplyFragment) fragment).adapter != null
                    && ((TopicReplyFragment) fragment).adapter.getItems() != null) {
                for (TopicReply reply : ((TopicReplyFragment) fragment).adapter.getItems()) {
                    texts.add(reply.getDes());
                }
            }
        }
        return texts;
    }

    @Test
    public void aSecondTopicsPageListsItsOwnReplies() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // These calls go straight to the API and block on execute(), so both topics exist before
        // any screen opens.
        SocialApi.SERVICE.publishTopic(circle.id, "Best bench?", "", owner.token).execute();
        SocialApi.SERVICE.publishTopic(circle.id, "Best cafe?", "", owner.token).execute();
        // Index 0 holds the later topic: the title check below expects "Best cafe?" on the page
        // opened for cafe.
        SocialRoutes.Item bench = social.itemsOf(circle.id, "topic").get(1);
        SocialRoutes.Item cafe = social.itemsOf(circle.id, "topic").get(0);
        // Only the second topic gets a reply, so a reply shown on its page cannot have come from
        // the first one.
        SocialApi.SERVICE.sendTopicReply(cafe.id, "The one by the river", owner.token).execute();
        Activity feed = open(Activity.class, null);
        TopicDetailActivity.launch(feed, bench.id, owner.id);
        TopicDetailActivity first = open(TopicDetailActivity.class, Shadows.shadowOf(feed).getNextStartedActivity());
        await(() -> "Best bench?".equals(first.topicTitle.getText().toString()));
        // Closes the first page before the second opens; removing its controller keeps tearDown
        // from destroying it again.
        opened.remove(opened.size() - 1).pause().stop().destroy();

        TopicDetailActivity.launch(feed, cafe.id, owner.id);
        TopicDetailActivity page = open(TopicDetailActivity.class, Shadows.shadowOf(feed).getNextStartedActivity());
        // The title and the reply list load separately, so the wait covers both before anything is
        // asserted.
        await(() -> replies(page).contains("The one by the river") && page.topicTitle.length() > 0);

        assertEquals("Best cafe?", page.topicTitle.getText().toString());
        // The list is the failure message, so a failure shows which replies the page did show.
        assertTrue(replies(page).toString(), replies(page).contains("The one by the river"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theOwnerDeletesTheTopicFromItsMoreSheet() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        SocialApi.SERVICE.publishTopic(circle.id, "Best bench?", "", owner.token).execute();
        SocialRoutes.Item topic = social.itemsOf(circle.id, "topic").get(0);
        Activity feed = open(Activity.class, null);
        TopicDetailActivity.launch(feed, topic.id, owner.id);
        TopicDetailActivity page = open(TopicDetailActivity.class, Shadows.shadowOf(feed).getNextStartedActivity());
        await(() -> "Best bench?".equals(page.topicTitle.getText().toString()));

        // The more button opens the sheet as a fragment; get() throws if no TopicShareFragment was
        // added.
        tap(page.moreButton);
        TopicShareFragment sheet = (TopicShareFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicShareFragment).findFirst().get();
        tap(sheet.deleteView);
        // Deleting finishes the page, so its finishing state marks the end of the request.
        await(page::isFinishing);

        assertTrue(social.itemsOf(circle.id, "topic").isEmpty());
        assertTrue(page.isFinishing());
    }
}
