/*
 * Publishes a release through AppUpdateRoutes and opens MainActivity to follow the update offer
 * from start to end. The main screen is expected to show UpdateDialogFragment with the version and
 * notes, and its update button to ask the system to start DownloadAPKService. The test then builds
 * that service from the recorded intent and waits until it has saved the published bytes. setUp
 * registers the routes MainActivity calls, sets both played preferences and makes the network
 * report internet. tearDown takes the activity down and clears UpdateManager's callback before
 * stopping the server.
 */
package com.dorratec.zyplay.app.me.update;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.dorratec.common.util.ChannelUtils;
import com.dorratec.common.util.FileUtil;
import com.dorratec.zyplay.app.main.MainActivity;
import com.dorratec.zyplay.app.me.update.download.DownloadAPKService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.repository2.UpdateManager;
import app.setting.SettingPreference;
import server.AccountRoutes;
import server.AppHosts;
import server.AppUpdateRoutes;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;

/** A newer release on the server: the main screen offers it and "update now" downloads its package. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private StubServer server;
    private AppUpdateRoutes updates;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        // Kept in a field because each test publishes its own release before the main screen is
        // built.
        updates = AppUpdateRoutes.addTo(server);
        AppHosts.pointAt(server);
        // Both preferences are set before the main screen is built in either test.
        SettingPreference.setAgreePrivatePlayed(true);
        SettingPreference.setDeviceGuidePlayed(true);
        // the phone is online
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Lifecycle steps run in order pause, stop, destroy, only when a test got as far as
            // building the activity.
            controller.pause().stop().destroy();
        }
        // UpdateManager holds its callback statically, so it is cleared or it would still point at
        // this test's destroyed activity.
        UpdateManager.clearCallback();
        server.stop();
    }

    /**
     * Runs at most WAIT_MS / 10 rounds. Each round advances the main looper clock by 100 ms and
     * sleeps 10 ms of real time for worker threads. It returns quietly on timeout, leaving callers
     * to assert.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void aNewerReleaseIsOfferedAndDownloaded() throws Exception {
        // The package is a known byte string, so the saved file can be compared with it byte for
        // byte.
        byte[] apk = "the 9.0.0 package".getBytes(StandardCharsets.UTF_8);
        // The release is published for UpdateManager's own channel; it is published with false
        // last, and the dialog below is expected to show its cancel button.
        updates.publish("Android", UpdateManager.getChannel(), "9.0.0", apk,
                Collections.singletonMap("en", Arrays.asList("Faster start")), false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // The offer arrives through the network and the main looper, so the test idles until a
        // fragment with the dialog's tag exists.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null);

        UpdateDialogFragment dialog = (UpdateDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
        assertNotNull("no update offered", dialog);
        // Idles once more so the dialog's views hold their text before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Version: 9.0.0", dialog.versionText.getText().toString());
        // Each note line is expected to be followed by a newline, so the single note "Faster
        // start" reads with one trailing newline.
        assertEquals("Faster start\n", dialog.noticeText.getText().toString());
        assertEquals(View.VISIBLE, dialog.cancelButton.getVisibility());

        dialog.updateButton.performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records a started service without running it, so the intent is taken
        // from the application's queue.
        Intent download = shadowOf(app).getNextStartedService();
        assertNotNull("update now started no download", download);
        assertEquals(DownloadAPKService.class.getName(), download.getComponent().getClassName());

        // the system runs the service it was asked for
        File saved = new File(FileUtil.getSaveDir(), "zyplay-9.0.0.apk");
        // The file is deleted first, so finding it afterwards proves this download wrote it.
        saved.delete();
        // create and then startCommand with flags 0 and start id 1, as the system would run the
        // requested service.
        DownloadAPKService service = Robolectric.buildService(DownloadAPKService.class, download).create().startCommand(0, 1).get();
        idleUntil(() -> service.status == DownloadAPKService.Status.SUCCESS);

        assertEquals(DownloadAPKService.Status.SUCCESS, service.status);
        assertTrue(saved.isFile());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aReleaseForThisBuildsOwnChannelIsOffered() throws Exception {
        // Published for ChannelUtils.getChannel rather than UpdateManager.getChannel, so this
        // checks that a release for the build's own channel is offered too.
        updates.publish("Android", ChannelUtils.getChannel(), "9.0.0", "the 9.0.0 package".getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("en", Arrays.asList("Faster start")), false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null);

        assertNotNull("no update offered", main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG));
    }
}
