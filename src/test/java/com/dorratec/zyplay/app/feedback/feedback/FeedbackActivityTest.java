/*
 * Exercises FeedbackActivity against a local StubServer that serves account, "me" and OSS routes,
 * with a user signed in before each test. The tests set the screen's fields directly: the type
 * group, the content input, onActivityResult for a picked image, and the commit button. Sending
 * happens off the main thread, so each test polls with a WAIT_MS deadline. Every 20 ms it idles
 * the main looper, until the activity is finishing or the waiting dialog is gone. The refused case
 * registers a 500 reply for the feedback post before the screen is built.
 */
package com.dorratec.zyplay.app.feedback.feedback;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zyplay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import account.AccountRepository;
import app.net.ApiCallback;
import app.ui2.GalleryPicker;
import server.AccountRoutes;
import server.AppHosts;
import server.MeRoutes;
import server.OssRoutes;
import server.StubServer;

/**
 * FeedbackActivity: nothing can be sent until a type and a text are given; a feedback with a picture reaches the server;
 * one that the server refuses leaves the screen open, its waiting dialog gone.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private StubServer server;
    /**
     * Records each feedback post the stub receives; feedbacks() returns them in arrival order as
     * field maps.
     */
    private MeRoutes me;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        me = MeRoutes.addTo(server);
        OssRoutes.addTo(server);
        // Called after all routes are added, so every request the app makes in this test goes to
        // this stub.
        AppHosts.pointAt(server);
        // Uses the stub OSS routes' own key and IV, so that a picture upload from the screen is
        // accepted by those routes.
        OssManager.init(RuntimeEnvironment.getApplication(), OssRoutes.APP_KEY, OssRoutes.APP_IV, "pass");
        accounts.addUser("a@example.com", "secret123");
        // Both callbacks release the latch, so the assertion after await only shows that login
        // returned in time, not that it succeeded.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                done.countDown();
            }

            @Override
            public void onError(Throwable e, int code, String message) {
                done.countDown();
            }
        });
        await(() -> done.getCount() == 0);
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        // Clears the session so the next test starts signed out, then shuts the stub down.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.typeGroup.check(R.id.feedback_rb_question);
        // The type is already checked, so only the empty content keeps the button disabled here.
        assertFalse("an empty feedback can't be sent", screen.commitButton.isEnabled());
        screen.contentInput.setText("The gimbal drifts to the left");
        assertTrue(screen.commitButton.isEnabled());

        // Writes a three-byte file to the cache directory and passes its file Uri to
        // onActivityResult as a successful gallery pick.
        File picture = new File(screen.getCacheDir(), "shot.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        screen.onActivityResult(GalleryPicker.REQUEST_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The count text has the form "picked/maximum", here one picture out of MAX_IMAGES.
        assertEquals("1/" + FeedbackActivity.MAX_IMAGES, screen.imageCountText.getText().toString());

        screen.commitButton.performClick();
        long end = System.currentTimeMillis() + WAIT_MS;
        // The screen finishes only after the send has succeeded, so the loop doubles as the wait
        // for the server.
        while (!screen.isFinishing()) {
            assertTrue("feedback not sent", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Reads the first and only feedback the stub recorded; the checked question button arrives
        // as type "feedback".
        Map<String, String> kept = me.feedbacks().get(0);
        assertEquals("feedback", kept.get("type"));
        assertEquals("The gimbal drifts to the left", kept.get("content"));
        // The image value must start with the stub's /oss/ address, which shows the picture went
        // through the OSS upload before the post. The value is also the failure message.
        assertTrue(kept.get("images"), kept.get("images").startsWith(server.url("/oss/")));
    }

    @Test
    public void aPickThatReturnsNoPictureAddsNone() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A null Intent carries no Uri, so the picker's list must stay empty instead of failing.
        screen.onActivityResult(GalleryPicker.REQUEST_PICK_IMAGE, Activity.RESULT_OK, null);
        assertEquals(0, screen.imagePicker.getImages().size());
    }

    @Test
    public void aFeedbackTheServerRefusesEndsTheWait() throws Exception {
        // Registers a 500 reply with an empty body for the feedback post, so the send fails on the
        // server side.
        server.add("POST", AppHosts.APP + "site/add_feedback", r -> StubServer.Reply.json(500, ""));
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.typeGroup.check(R.id.feedback_rb_question);
        screen.contentInput.setText("The gimbal drifts to the left");
        screen.commitButton.performClick();
        // The waiting dialog is already up right after the click, before any reply has been
        // handled.
        assertTrue(WaitingDialog.isShowing());
        long end = System.currentTimeMillis() + WAIT_MS;
        while (WaitingDialog.isShowing()) {
            assertTrue("still waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // After the failure the waiting dialog is gone but the activity is not finishing, so the
        // user can try again.
        assertFalse(screen.isFinishing());
    }
}
