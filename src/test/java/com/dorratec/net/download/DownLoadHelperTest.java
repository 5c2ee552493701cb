/*
 * Tests DownLoadHelper against a stub server that serves a five-byte text file at /files/a.txt.
 * Outcomes arrive through a callback, so the Result latch lets each test wait up to WAIT_MS before
 * it reads the saved path or the error. Each download goes into a fresh temporary folder, and the
 * stub is started before and stopped after each test.
 */
package com.dorratec.net.download;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/** DownLoadHelper saves a file whole under its name, and reports a missing one as failed. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.add("GET", "/files/a.txt", r -> new StubServer.Reply(200, "text/plain",
                "hello".getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Collects one outcome. Success and failure each store their value and then release the latch,
     * and progress is ignored. The atomic references make values set on the callback's thread
     * visible to the waiting test.
     */
    private static final class Result implements DownLoadHelper.OnDownloadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<String> path = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        @Override
        public void downloadProgress(int progress) {
        }

        @Override
        public void downloadSuccess(String savedPath) {
            path.set(savedPath);
            done.countDown();
        }

        @Override
        public void downloadFailed(Throwable throwable) {
            error.set(throwable);
            done.countDown();
        }
    }

    @Test
    public void downloadsTheFileIntoTheDirectory() throws Exception {
        File dir = folder.newFolder();
        Result result = new Result();
        DownLoadHelper.getInstance().startDownLoad(server.url("/files/a.txt"), dir.getPath(), "a.txt", result);

        // await returns false if no callback arrives within WAIT_MS, which fails the test instead
        // of hanging it.
        assertTrue(result.done.await(WAIT_MS, TimeUnit.MILLISECONDS));
        assertEquals(new File(dir, "a.txt").getAbsolutePath(), result.path.get());
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void missingFileFailsAndLeavesNothing() throws Exception {
        File dir = folder.newFolder();
        Result result = new Result();
        // none.txt has no route. The helper is expected to report failure and leave no file under
        // that name.
        DownLoadHelper.getInstance().startDownLoad(server.url("/files/none.txt"), dir.getPath(), "none.txt", result);

        assertTrue(result.done.await(WAIT_MS, TimeUnit.MILLISECONDS));
        assertNotNull(result.error.get());
        assertFalse(new File(dir, "none.txt").exists());
    }

    @Test
    public void progressOfSeveralFilesIsOverall() {
        // With two files, the second at 0% gives 50 and at 50% gives 75. Both match (1 × 100 +
        // progress) / 2.
        assertEquals(50, DownLoadHelper.getProgress(0, 1, 2));
        assertEquals(75, DownLoadHelper.getProgress(50, 1, 2));
    }
}
