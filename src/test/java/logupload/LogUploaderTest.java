package logupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.os.Looper;

import server.StatsRoutes;
import server.StubServer;

/** A log file is uploaded to the log endpoint of the web server's replacement, which keeps it. */
@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private StatsRoutes stats;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        stats = StatsRoutes.addTo(server);
        StatsRoutes.pointLogUploadAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anUploadedLogFileReachesTheServer() throws Exception {
        File log = folder.newFile("20261214.log");
        Files.write(log.toPath(), "app started".getBytes(StandardCharsets.UTF_8));
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger code = new AtomicInteger();

        LogUploader.uploadFile(log, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                code.set(response.code());
                done.countDown();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                done.countDown();
            }
        });

        long until = System.currentTimeMillis() + 5000;
        while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < until) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
        assertEquals(200, code.get());
        assertEquals(1, stats.uploads.size());
        String body = stats.uploads.get(0).bodyText();
        assertTrue(body.contains("20261214.log"));
        assertTrue(body.contains("app started"));
    }
}
