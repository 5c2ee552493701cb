/*
 * Runs AnswerViewModel.postAnswer against a StubServer that carries account and social routes. One
 * user files a question on a course through CourseApi. A second user, signed in through both
 * NetConfiguration and UserSession, then posts an answer, and the test checks the reply the server
 * recorded under that question. tearDown clears the token and the session user so the next test
 * starts signed out.
 */
package ui.answer;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.CourseApi;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.net.NetConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.errors.BaseNetCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** The school's answer page: a signed-in user answers a question on a course. */
@RunWith(RobolectricTestRunner.class)
public class AnswerViewModelTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User asker;
    private AccountRoutes.User teacher;
    /**
     * Starts null and is volatile, so the test thread can poll it until the callback sets true or
     * false.
     */
    private volatile Boolean answered;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        asker = social.know(accounts.addUser("asker@example.com", "pw"));
        // Tokens are set by hand on the route users, and the calls below pass them directly
        // instead of logging in.
        asker.token = "asker-token";
        teacher = social.know(accounts.addUser("teacher@example.com", "pw"));
        teacher.token = "teacher-token";
        // Must come before any API call below.
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        NetConfiguration.getInstance().putToken(null);
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void theAnswerIsFiledUnderTheQuestion() throws Exception {
        SocialRoutes.Course course = social.addCourse("1", "Balance the gimbal", "http://127.0.0.1/c.mp4");
        // The question is posted synchronously with execute on the test thread, as the asker, so
        // only the answer goes through the view model.
        Question question = CourseApi.courseApi.schoolQuestionAdd(asker.token, course.id, "How?").execute().body();
        NetConfiguration.getInstance().putToken(teacher.token);
        UserInfo signedIn = new UserInfo(teacher.id);               // the answer page asks for a signed-in user
        signedIn.setToken(teacher.token);
        UserSession.getInstance().setUserInfo(signedIn);
        AnswerViewModel viewModel = new AnswerViewModel();
        // postAnswer takes no question id, so the target question reaches it only through this
        // LiveData, set from the server's reply.
        viewModel.questionId.setValue(question.id);

        // onError records false, so a refusal from the server fails the assertTrue below instead
        // of leaving the wait to run out.
        viewModel.postAnswer(RuntimeEnvironment.getApplication(), "Slowly", new BaseNetCallback<Answer>(0) {
            @Override
            public void onSuccess(Answer answer) {
                answered = true;
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                answered = false;
            }
        });

        await(() -> answered != null);
        assertTrue(answered);
        CountDownLatch stored = new CountDownLatch(1);              // the answer is stored on the disk thread
        // The countdown task is queued on the same disk executor, and the test waits up to WAIT_MS
        // for it to run before reading the server's records.
        AppExecutors.getInstance().diskIO().execute(stored::countDown);
        assertTrue(stored.await(WAIT_MS, TimeUnit.MILLISECONDS));
        // The first question on the course holds the reply. Its content must be the posted text
        // and its author the teacher's id.
        SocialRoutes.Reply answer = course.questions.get(0).replies.get(0);
        assertEquals("Slowly", answer.content);
        assertEquals(teacher.id, answer.userId);
    }
}
