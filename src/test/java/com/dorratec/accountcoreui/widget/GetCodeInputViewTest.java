/*
 * Runs GetCodeInputView.verify against a local StubServer that serves the account routes, with the
 * app hosts pointed at it. With the default routes the listener gets onCaptchaPassed with empty
 * strings, which Outcome records as passed::. When the gt/register route is replaced by one that
 * answers success 1, the listener reports an error instead.
 */
package com.dorratec.accountcoreui.widget;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;

/** The captcha step before a code is sent: passed when the account host asks for none. */
@RunWith(RobolectricTestRunner.class)
public class GetCodeInputViewTest {

    /**
     * A new server is started before each test and stopped after it, so a replaced route lasts for
     * one test only.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passesWithEmptyStringsWhenNoCaptchaIsAskedFor() throws Exception {
        Outcome outcome = run();
        assertEquals("passed::", outcome.result);
    }

    @Test
    public void failsWhenTheHostAsksForACaptcha() throws Exception {
        // Overrides the default gt/register answer so that the host asks for a captcha.
        server.add("GET", AppHosts.ACCOUNT + "gt/register", r -> {
            JsonObject json = new JsonObject();
            json.addProperty("success", 1);
            return json;
        });
        Outcome outcome = run();
        // Only the part before the first colon is compared, so any error message passes.
        assertEquals("error", outcome.result.split(":")[0]);
    }

    private Outcome run() throws InterruptedException {
        Outcome outcome = new Outcome();
        new GetCodeInputView(RuntimeEnvironment.getApplication()).verify(outcome);
        await(() -> outcome.result != null);
        return outcome;
    }

    static final class Outcome implements GetCodeInputView.OnGetCodeListener {
        /**
         * Volatile, because the listener may be called on another thread while await polls from
         * the test thread.
         */
        volatile String result;

        @Override
        public void onCaptchaPassed(String challenge, String validate, String seccode) {
            // Appends challenge, then validate, then seccode; the last two are joined with no
            // separator, so three empty strings give passed::.
            result = "passed:" + challenge + ":" + validate + seccode;
        }

        @Override
        public void onError(String message) {
            result = "error:" + message;
        }
    }
}
