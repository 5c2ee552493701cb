/*
 * Uploads a file through OssManager against a StubServer that serves both the credentials route
 * and the store. Each test starts the server, adds the OSS routes and points the app's hosts at it
 * before it initialises OssManager with the routes' key and IV. One test follows a file from disk
 * to the stored copy at the answered address. The other replaces the credentials answer with an
 * error envelope and checks the failure type.
 */
package com.dorratec.sdk.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.core.util.Pair;
import org.robolectric.RuntimeEnvironment;

import com.dorratec.sdk.oss.exception.OssException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import server.AppHosts;
import server.Envelope;
import server.OssRoutes;
import server.StubServer;

/** An upload gets its credentials from the stand-in server, lands in its store and answers the file's address. */
@RunWith(RobolectricTestRunner.class)
public class OssManagerTest {

    private StubServer server;
    private OssRoutes oss;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        oss = OssRoutes.addTo(server);
        AppHosts.pointAt(server);
        // Runs only after AppHosts.pointAt has aimed the app's hosts at this server.
        OssManager.init(RuntimeEnvironment.getApplication(), OssRoutes.APP_KEY, OssRoutes.APP_IV, "pass");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadStoresTheFileAndAnswersItsAddress() throws Exception {
        File picture = File.createTempFile("feedback", ".jpg");
        byte[] content = "picture bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), content);

        // toList gathers every (progress, text) pair the upload emits, and blockingGet waits for
        // the upload to complete; the last pair's second field carries the address.
        List<Pair<Float, String>> progress = OssManager.upload(7, "token", Scene.FEEDBACK, "feedback.jpg", picture.getPath())
                .toList().blockingGet();

        String url = progress.get(progress.size() - 1).second;
        // The address sits under the server's /oss/feedback/7/ path, matching the feedback scene
        // and the 7 passed to upload.
        assertTrue(url, url.startsWith(server.url("/oss/feedback/7/")));
        Path stored = oss.file(url);
        assertNotNull(stored);
        assertArrayEquals(content, Files.readAllBytes(stored));
    }

    @Test
    public void refusedCredentialsFailAsStsError() throws Exception {
        // Registers a GET handler for the credentials path that answers an error envelope with
        // code 5 and message "no".
        server.add("GET", AppHosts.APP + "oss/sts", r -> Envelope.error(5, "no"));
        File picture = File.createTempFile("feedback", ".jpg");

        try {
            OssManager.upload(7, "token", Scene.FEEDBACK, "feedback.jpg", picture.getPath()).blockingLast();
            // fail throws an AssertionError, which the RuntimeException catch below does not take,
            // so an upload that completes still fails the test.
            fail("an upload without credentials must fail");
        } catch (RuntimeException e) {
            // blockingLast wraps the checked OssException
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof OssException);
            assertEquals(1, ((OssException) e.getCause()).exceptionType);
        }
    }
}
