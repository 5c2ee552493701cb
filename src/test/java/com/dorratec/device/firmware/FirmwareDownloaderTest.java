package com.dorratec.device.firmware;

import static org.junit.Assert.assertArrayEquals;

import com.dorratec.common.util.FileUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** The firmware files the update screens download before they flash a gimbal. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareDownloaderTest {

    @Test
    public void aServerThatSendsTheWholeFileReplacesThePartOnDisk() throws Exception {
        byte[] firmware = "gimbal firmware image v2".getBytes(StandardCharsets.UTF_8);
        StubServer server = StubServer.start();
        // a server that does not honour the Range header answers 200 with the whole file
        server.add("GET", "/firmware/gimbal.bin", request -> new StubServer.Reply(200, "application/octet-stream", firmware));
        try {
            FirmwareDownloader downloader = new FirmwareDownloader();
            String url = server.url("/firmware/gimbal.bin");
            File file = new File(downloader.cacheDir, FileUtils2.getFileName(url));
            // what an earlier, interrupted download left behind
            Files.write(file.toPath(), "gimbal firm".getBytes(StandardCharsets.UTF_8));

            downloader.download2(url);

            assertArrayEquals(firmware, Files.readAllBytes(file.toPath()));
        } finally {
            server.stop();
        }
    }
}
