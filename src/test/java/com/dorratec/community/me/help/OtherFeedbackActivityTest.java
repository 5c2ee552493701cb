/*
 * Tests the other-feedback screen against a stub server with account routes and MeRoutes, logged
 * in as one user. Setup resets the tap guard by reflection before the login. The screen is opened
 * through its start method from a bare caller activity, and every controller is kept so teardown
 * can destroy the screens newest first before it clears the session and stops the server. The
 * single test fills in only a title and submits it. It then checks that the stub received exactly
 * one feedback, typed other, and that the screen finishes.
 */
package com.dorratec.community.me.help;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ClickUtils;
import com.dorratec.community.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.MeRoutes;
import server.StubServer;

/** The device list's "other" feedback form (its camera or gimbal is not listed): the text typed is sent as an "other" feedback. */
@RunWith(RobolectricTestRunner.class)
public class OtherFeedbackActivityTest {

    private StubServer server;
    private MeRoutes me;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the tap guard keeps the last tap's time across tests, whose clocks each start again
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        // The field is private and static, so reflection opens it and null serves as the target;
        // zero keeps an early tap here from being taken for a repeat of a tap from an earlier
        // test.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        me = MeRoutes.addTo(server);
        AppHosts.pointAt(server);
        accounts.addUser("a@example.com", "secret123");
        // Either callback releases the latch, so setup waits for any login answer and does not
        // hang when the login fails.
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
        // The explicit assertion fails setup if the wait ended with no login answer.
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        // Screens are destroyed newest first, then the looper is pumped so callbacks posted during
        // teardown run before the session is cleared.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> screen, java.util.function.Consumer<Activity> start) {
        // A plain Activity lets OtherFeedbackActivity.start build the real intent; its controller
        // is kept too so teardown destroys it.
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        start.accept(callerController.get());
        Intent intent = Shadows.shadowOf(callerController.get()).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // A looper pass runs work posted during setup before the test looks up the form.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** A user's pace between taps: the screens ignore a second tap within half a second (ClickUtils). */
    private static void userPause() {
        // Advancing the looper clock by one second passes the half-second guard without any real
        // waiting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Map<String, String> onlyFeedback(MeRoutes me) {
        assertEquals(1, me.feedbacks().size());
        return me.feedbacks().get(0);
    }

    @Test
    public void theOtherFeedbackFormSendsAnOtherFeedback() throws Exception {
        OtherFeedbackActivity other = open(OtherFeedbackActivity.class, OtherFeedbackActivity::start);
        // Here the form is a single FeedbackEditFragment in a plain container, found by the
        // container's id rather than through a navigation host.
        FeedbackEditFragment form = (FeedbackEditFragment) other.getSupportFragmentManager()
                .findFragmentById(R.id.other_feedback_container);

        form.binding.etTitle.setText("The gimbal is not listed");
        // On this form a title alone must enable commit; no content is typed.
        assertTrue(form.binding.tvCommit.isEnabled());
        userPause();
        form.binding.tvCommit.performClick();
        // The test waits for both the stub's record and the screen finishing; onlyFeedback then
        // requires exactly one record.
        await(() -> !me.feedbacks().isEmpty() && other.isFinishing());

        Map<String, String> sent = onlyFeedback(me);
        assertEquals("The gimbal is not listed", sent.get("title"));
        assertEquals("other", sent.get("type"));
        assertTrue(other.isFinishing());
    }
}
