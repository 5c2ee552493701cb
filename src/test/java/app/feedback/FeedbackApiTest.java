/*
 * Sends feedback through the FeedbackServiceImpl singleton to a StubServer started for each test.
 * AppHosts is pointed at that server so the app's requests land there, and each test checks both
 * what MeRoutes kept and what the RequestCallback reported. The callback writes a short outcome
 * string into a shared field, and awaitOutcome polls that field while draining the main looper so
 * a callback posted to the main thread gets to run. One test replaces the feedback route with an
 * error envelope and expects its code to reach onError with nothing kept.
 */
package app.feedback;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import app.callback.RequestCallback;
import app.repository.FeedbackServiceImpl;
import server.AppHosts;
import server.Envelope;
import server.MeRoutes;
import server.StubServer;

/** A feedback sent through the app's feedback service reaches the stand-in server, and its outcome the caller. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackApiTest {

    private StubServer server;
    private MeRoutes me;
    /**
     * volatile because the callback may run on a thread other than the test's; null means no
     * outcome yet.
     */
    private volatile String outcome;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        me = MeRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackPostedReachesTheServer() throws Exception {
        FeedbackServiceImpl.getInstance().submitFeedback("2", "The gimbal drifts", Arrays.asList("p1.jpg", "p2.jpg"), callback());
        awaitOutcome();

        assertEquals("success", outcome);
        Map<String, String> kept = me.feedbacks().get(0);
        assertEquals("2", kept.get("type"));
        assertEquals("The gimbal drifts", kept.get("content"));
        // The image list reaches the server as one comma-joined value, in the order given.
        assertEquals("p1.jpg,p2.jpg", kept.get("images"));
    }

    @Test
    public void serverRefusalReachesTheCallerWithItsCode() throws Exception {
        // The test relies on this route answering the feedback POST in place of the one MeRoutes
        // added, so the request is refused with code 500 and never recorded.
        server.add("POST", AppHosts.APP + "site/add_feedback", r -> Envelope.error(500, "busy"));

        FeedbackServiceImpl.getInstance().submitFeedback("2", "The gimbal drifts", null, callback());
        awaitOutcome();

        assertEquals("error 500", outcome);
        assertTrue(me.feedbacks().isEmpty());
    }

    private RequestCallback<String> callback() {
        return new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                outcome = "success";
            }

            @Override
            public void onError(Throwable throwable, int code, String msg) {
                // code is the envelope's code, so the refusal test sees "error 500".
                outcome = "error " + code;
            }
        };
    }

    private void awaitOutcome() throws InterruptedException {
        // Polls at most WAIT_MS / 20 times, 20 ms apart, so the wait is bounded by roughly WAIT_MS
        // and stops early once an outcome is set. If none arrives, the loop just ends and the
        // assertions that follow fail on a null outcome.
        for (int i = 0; i < WAIT_MS / 20 && outcome == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
