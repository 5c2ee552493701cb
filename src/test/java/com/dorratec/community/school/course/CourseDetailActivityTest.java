/*
 * Exercises the course detail screen against a stub server, with a student logged in. One test
 * types and sends a question, then checks the screen, the input and what the server recorded. The
 * other opens two course pages in turn and checks that the second plays its own course. setUp
 * first drops the cached repository singletons so they are rebuilt against the current database,
 * then starts the server and logs in. Screens are built from the intent their launch helper
 * records, and the local await drives the main looper while it polls.
 */
package com.dorratec.community.school.course;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.community.works.video.VideoPresenterImpl;
import com.dorratec.community.community.works.video.WorksVideoFragment;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.resource.Status;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.community.repository.AnswerRepository;
import app.community.repository.CourseQuestionRepository;
import app.net.ApiCallback;
import data.resource.Resource;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/** A course opened as the discover page's hot courses open it: a question typed under it is asked and listed. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    private StubServer server;
    private SocialRoutes social;
    /**
     * Kept so the question the server records can be checked against the logged-in student's id.
     */
    private AccountRoutes.User student;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the school's stores keep the community database they first got; an earlier test's
        // CommunityDatabaseReset may have closed it since: they take the current one again
        CourseQuestionRepository.instance = null;
        AnswerRepository.instance = null;
        app.repository3.CommunityRepositoryImpl.instance = null;
        // This repository's instance is cleared by reflection, while the other three are assigned
        // directly. The first argument to set is null because the field is static.
        Field store = community.repository.CommunityRepositoryImpl.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);

        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        AppHosts.pointAt(server);
        student = accounts.addUser("student@example.com", "secret123");
        // Both callbacks release the latch; the assert fails only if no login answer came back.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "student@example.com", "secret123", new ApiCallback<UserInfo>() {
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
        // Polls for up to WAIT_MS / 50 rounds, so a WAIT_MS of 5000 gives 100 rounds. Each round
        // sleeps 50 ms of real time, so work off the main thread can progress, then advances the
        // main looper 50 ms and runs what falls due. On timeout it returns quietly and the asserts
        // that follow report the failure.
        for (int i = 0; i < WAIT_MS / 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean questionsIn(CourseDetailActivity detail) {
        // A null value means the view model has not published yet. Any status other than LOADING
        // means the first fetch has ended, with data or with an error.
        Resource<List<Question>> questions = detail.viewModel.getResults().getValue();
        return questions != null && questions.status != Status.LOADING;
    }

    private static boolean listed(CourseDetailActivity detail, String content) {
        // False until the detail fragment and its adapter exist and hold items. After that it is
        // true only for a question with exactly this content.
        if (detail.detailFragment == null || detail.detailFragment.adapter == null
                || detail.detailFragment.adapter.getItems() == null) {
            return false;
        }
        for (Question question : detail.detailFragment.adapter.getItems()) {
            if (question != null && content.equals(question.getContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aQuestionTypedUnderTheCourseIsAskedAndListed() throws Exception {
        SocialRoutes.Course course = social.addCourse("1", "Framing a walk", "http://127.0.0.1/course.mp4");
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        Activity caller = callerController.get();
        // Under Robolectric, launch only records an intent on the caller. The detail is built from
        // that intent, so it carries the course id just as the app passes it.
        CourseDetailActivity.launch(caller, course.id);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        opened.add(controller);
        CourseDetailActivity detail = controller.get();
        // as a user does: type once the course shows (its input bar appears) and its questions are in
        await(() -> detail.bottomBar.getVisibility() == View.VISIBLE && questionsIn(detail));

        detail.inputEdit.setText("How slow should I pan?");
        // The send button must be on screen and have a width, as a user could tap it, before it is
        // clicked.
        assertTrue(detail.sendText.isShown() && detail.sendText.getWidth() > 0);
        detail.sendText.performClick();
        // Right after the click the button is disabled while the request is out. So the wait needs
        // both the new question listed and the button enabled again.
        assertFalse("send waits for the answer", detail.sendText.isEnabled());
        await(() -> listed(detail, "How slow should I pan?") && detail.sendText.isEnabled());

        assertTrue(listed(detail, "How slow should I pan?"));
        // The input is emptied after a successful send.
        assertEquals("", detail.inputEdit.getText().toString());
        assertTrue(detail.sendText.isEnabled());
        // The server must hold exactly one question, with the typed text and the student's id.
        // This shows the send went out once, under the logged-in account.
        assertEquals(1, course.questions.size());
        assertEquals("How slow should I pan?", course.questions.get(0).content);
        assertEquals(student.id, course.questions.get(0).userId);
    }

    private CourseDetailActivity openCourse(Activity caller, int courseId) {
        CourseDetailActivity.launch(caller, courseId);
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class,
                Shadows.shadowOf(caller).getNextStartedActivity()).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Course playing(CourseDetailActivity detail) {
        WorksVideoFragment video = (WorksVideoFragment) detail.getSupportFragmentManager().findFragmentByTag("WorksVideoFragment");
        // Null until the video fragment exists and has its presenter. The presenter is cast to
        // VideoPresenterImpl to read its course.
        return video == null || video.presenter == null ? null : ((VideoPresenterImpl) video.presenter).course;
    }

    /** A course page opened after another one closed plays its own course. */
    @Test
    public void aSecondCoursePagePlaysItsOwnCourse() throws Exception {
        SocialRoutes.Course earlier = social.addCourse("1", "Framing a walk", "http://127.0.0.1/course.mp4");
        // Two courses with different titles and videos; their ids tell which one a page plays.
        SocialRoutes.Course course = social.addCourse("1", "Panning at night", "http://127.0.0.1/night.mp4");
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        CourseDetailActivity first = openCourse(callerController.get(), earlier.id);
        await(() -> playing(first) != null);
        // The first page's controller is taken out of the list before it is destroyed, so tearDown
        // does not close it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();

        CourseDetailActivity detail = openCourse(callerController.get(), course.id);
        await(() -> playing(detail) != null);

        // When nothing plays, -1 is compared instead, so the assert fails with a value rather than
        // a NullPointerException.
        assertEquals(course.id, playing(detail) == null ? -1 : playing(detail).getId());
    }
}
