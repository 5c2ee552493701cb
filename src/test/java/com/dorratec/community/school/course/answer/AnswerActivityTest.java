/*
 * Checks the answer page of a course question against a stub server. Setup registers an asker that
 * the social routes know, gives it a fixed token for direct API calls, and logs a teacher in
 * through the app. The test files a question through the course API as the asker and opens the
 * answer page from the intent its launch records. It waits for the question text, then types and
 * submits an answer. It checks the listed answer, the emptied input, the submit button's state and
 * the reply the server stored under the teacher's id.
 */
package com.dorratec.community.school.course.answer;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.CourseApi;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/** A course question's answer page as its "answer" button opens it: the answer typed is filed and listed. */
@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {

    private StubServer server;
    private SocialRoutes social;
    /**
     * The asker acts only through direct API calls, with a token set by hand. The teacher is the
     * one signed in to the app.
     */
    private AccountRoutes.User asker;
    private AccountRoutes.User teacher;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        AppHosts.pointAt(server);
        asker = social.know(accounts.addUser("asker@example.com", "pw"));
        // The token set here is the one passed with the direct question request in the test.
        asker.token = "asker-token";
        teacher = accounts.addUser("teacher@example.com", "secret123");
        // Both callbacks release the latch; the assert fails only if no login answer came back.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "teacher@example.com", "secret123", new ApiCallback<UserInfo>() {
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
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to WAIT_MS / 50 rounds. Each round is a 50 ms real sleep plus 50 ms of
        // main-looper time, and the loop ends early once the condition holds.
        for (int i = 0; i < WAIT_MS / 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean listed(AnswerFragment page, String content) {
        // False until the answer list fragment, its adapter and the adapter's items all exist.
        if (page.answerListFragment == null || page.answerListFragment.adapter == null
                || page.answerListFragment.adapter.getItems() == null) {
            return false;
        }
        for (Answer answer : page.answerListFragment.adapter.getItems()) {
            if (answer != null && content.equals(answer.getContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theAnswerTypedIsFiledAndListed() throws Exception {
        SocialRoutes.Course course = social.addCourse("1", "Balance the gimbal", "http://127.0.0.1/c.mp4");
        // execute runs the call synchronously on the test thread, so the question exists on the
        // server before the page opens. body() is the parsed Question, whose id the page is
        // launched with.
        Question question = CourseApi.courseApi.schoolQuestionAdd(asker.token, course.id, "How tight?").execute().body();
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        AnswerActivity.launch(callerController.get(), question.id, true);
        Intent intent = Shadows.shadowOf(callerController.get()).getNextStartedActivity();
        ActivityController<AnswerActivity> controller = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        opened.add(controller);
        // Returns null if no fragment carries TAG8.
        AnswerFragment page = (AnswerFragment) controller.get().getSupportFragmentManager().findFragmentByTag(AnswerFragment.TAG8);
        // the question shows first, as the user sees it before typing
        await(() -> "How tight?".equals(page.contentView.getText().toString()));

        page.inputEdit.setText("Finger tight");
        // The submit view must be on screen and have a width, as a user could tap it, before the
        // click.
        assertTrue(page.submitView.isShown() && page.submitView.getWidth() > 0);
        page.submitView.performClick();
        // Submit stays disabled until the answer request returns. So the wait needs both the
        // listed answer and submit enabled again.
        assertFalse("submit waits for the answer", page.submitView.isEnabled());
        await(() -> listed(page, "Finger tight") && page.submitView.isEnabled());

        assertTrue(listed(page, "Finger tight"));
        assertEquals("", page.inputEdit.getText().toString());
        assertTrue(page.submitView.isEnabled());
        // The first reply to the course's first question is the one the page filed. Its author
        // must be the signed-in teacher, not the asker.
        SocialRoutes.Reply answer = course.questions.get(0).replies.get(0);
        assertEquals("Finger tight", answer.content);
        assertEquals(teacher.id, answer.userId);
    }
}
