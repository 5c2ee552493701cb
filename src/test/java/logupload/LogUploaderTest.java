package logupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.net.NetConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

/** A log file is uploaded with its date to the log server's stand-in; the copy is removed after. */
@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.add("POST", "/logan_web_war/logan/upload.json", r -> null);
        NetConfiguration.getInstance().addHostAlias("collect.example", server.url());
    }

    @After
    public void tearDown() {
        NetConfiguration.getInstance().removeHostAlias("collect.example");
        server.stop();
    }

    @Test
    public void aLogFileReachesTheServerWithItsDate() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "logupload-test");
        dir.mkdirs();
        long time = 1700000000000L;
        File file = new File(dir, time + ".copy.log");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("line one\n");
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger code = new AtomicInteger();
        LogFileSender sender = new LogFileSender().setListener((status, body) -> {
            code.set(status);
            done.countDown();
        });
        sender.setSendLogFile(file);
        sender.run();

        // The callback may come on the main looper: let it run while waiting.
        for (int i = 0; i < 100 && !done.await(100, TimeUnit.MILLISECONDS); i++) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, done.getCount());
        assertEquals(200, code.get());
        assertEquals(1, server.received.size());
        assertTrue(server.received.get(0).bodyText().contains("line one"));
        assertEquals(LogFileUtils.DATE_FORMAT.format(new java.util.Date(time)),
                server.received.get(0).header("fileDate"));
        // The sender finishes and removes the copy right after telling the listener.
        for (int i = 0; i < 50 && file.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(sender.isFinished());
        assertTrue(!file.exists());
    }

    @Test
    public void aNameWithoutTimestampSendsNoDate() {
        LogFileSender sender = new LogFileSender();
        assertEquals(0, sender.parseFileDate(new File("today.log")));
        assertTrue(sender.extraParams.isEmpty());
        assertEquals(null, sender.buildFileName(new File("/logs/today.log"), 0));
        assertEquals("/logs/123", sender.buildFileName(new File("/logs/123.log"), 123));
    }
}
