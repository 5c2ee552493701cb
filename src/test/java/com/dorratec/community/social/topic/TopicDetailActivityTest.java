package com.dorratec.community.social.topic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.publish.topic.PublishTopicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** A circle's owner publishes a topic from the circle page, then opens it as the circle's feed does and replies. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(owner.id);
        info.setToken(owner.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aTopicPublishedFromTheCircleIsReadAndRepliedTo() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PublishTopicActivity.start(caller, circle.id);
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class,
                Shadows.shadowOf(caller).getNextStartedActivity()).setup().get();
        publish.titleInput.setText("Best bench in town?");
        publish.contentInput.setText("Post your views");
        publish.publishButton.performClick();
        await(() -> !social.itemsOf(circle.id, "topic").isEmpty());
        List<SocialRoutes.Item> topics = social.itemsOf(circle.id, "topic");
        assertEquals(1, topics.size());
        assertEquals("Best bench in town?", topics.get(0).title);

        SocialRoutes.Item topic = topics.get(0);
        TopicDetailActivity.launch(caller, topic.id, owner.id);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        await(() -> "Best bench in town?".equals(detail.topicTitle.getText().toString()));
        assertEquals("Post your views", detail.descView.getText().toString());

        detail.replyEdit.setText("The one by the river");
        detail.sendView.performClick();
        await(() -> !topic.replies.isEmpty());

        assertEquals("The one by the river", topic.replies.get(0).content);
    }
}
