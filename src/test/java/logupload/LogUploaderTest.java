/*
 * Tests sending log files to a local StubServer whose StatsRoutes record each upload with its body
 * text and parameters. Three paths are covered: LogUploader.uploadFile with a Retrofit callback, a
 * LogFileSender aimed at an address where nothing listens, and LogFileUtils.uploadLogs for the
 * day's file once the day has passed. setUp points the log upload address at the server before
 * each test. tearDown restores the static LogFileUtils.todayStart, because one test moves it
 * forward.
 */
package logupload;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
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

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import logfile.LogFileManager;
import org.robolectric.RuntimeEnvironment;

import server.StatsRoutes;
import server.StubServer;

/** A log file is uploaded to the log endpoint of the web server's replacement, which keeps it; the app's log lines
 * are written to the day's file, which is uploaded once the day is over. */
@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {

    /**
     * Gives each test a fresh directory that is deleted afterwards, so the same file name can be
     * reused.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private StatsRoutes stats;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        stats = StatsRoutes.addTo(server);
        // The upload address must point at this server before a test sends anything, or
        // stats.uploads stays empty.
        StatsRoutes.pointLogUploadAt(server);
    }

    @After
    public void tearDown() {
        // todayStart is static and the last test moves it one day ahead, so it is reset for the
        // tests that follow.
        LogFileUtils.todayStart = LogFileUtils.startOfToday();
        server.stop();
    }

    @Test
    public void anUploadedLogFileReachesTheServer() throws Exception {
        File log = folder.newFile("20261214.log");
        Files.write(log.toPath(), "app started".getBytes(StandardCharsets.UTF_8));
        // The latch opens on a response or a failure alike, so the wait ends either way; code
        // stays 0 on failure and the 200 check then fails.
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

        // The callback may be posted to the main looper, which runs only when idled, so the loop
        // idles it every 20 ms until the latch opens or WAIT_MS passes.
        long until = System.currentTimeMillis() + WAIT_MS;
        while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < until) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
        assertEquals(200, code.get());
        assertEquals(1, stats.uploads.size());
        // The recorded body must hold both the file name and its contents.
        String body = stats.uploads.get(0).bodyText();
        assertTrue(body.contains("20261214.log"));
        assertTrue(body.contains("app started"));
    }

    @Test
    public void aSendThatCannotReachTheServerStillFinishes() throws Exception {
        // A server that is started and at once stopped leaves an address where nothing listens, so
        // the send cannot connect.
        StubServer down = StubServer.start();
        down.stop();
        StatsRoutes.pointLogUploadAt(down);
        File log = folder.newFile("20261214.log");
        Files.write(log.toPath(), "app started".getBytes(StandardCharsets.UTF_8));

        LogFileSender sender = new LogFileSender();
        sender.setSendLogFile(log);
        try {
            sender.run();
            // Passes only if the sender reaches its finished state even though the upload failed.
            await(sender::isFinished);
        } finally {
            // Runs even if await throws, so the upload address does not stay on the dead server.
            StatsRoutes.pointLogUploadAt(server);
        }
    }

    @Test
    public void theDaysLogFileIsWrittenAndUploadedTheNextDay() throws Exception {
        // the app's start (MainApplication.initLogging) set the log folder up
        app.muxer.Logger.i("LogUploaderTest", "album opened");
        // The line logged just above must already be in the file for the current day.
        File today = LogFileManager.getTodayFile();
        assertTrue(new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8).contains("album opened"));

        // the next day, with the phone online, the files of the days before are uploaded
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A network with the internet capability is set on the active network, so uploadLogs
        // treats the phone as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // Moving the start of today one day ahead makes the file just written count as a past
        // day's file, which is the kind that gets uploaded.
        LogFileUtils.todayStart = LogFileUtils.startOfToday() + TimeUnit.DAYS.toMillis(1);
        LogFileUtils.uploadLogs(RuntimeEnvironment.getApplication());

        await(() -> !stats.uploads.isEmpty());
        assertEquals(1, stats.uploads.size());
        StatsRoutes.Upload upload = stats.uploads.get(0);
        assertTrue(upload.bodyText().contains("album opened"));
        // The filedate parameter must be formatDate applied to the uploaded file's name.
        assertEquals(LogFileUtils.formatDate(today.getName()), upload.params.get("filedate"));
    }
}
