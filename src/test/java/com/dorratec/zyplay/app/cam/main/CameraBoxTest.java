package com.dorratec.zyplay.app.cam.main;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.videotransmission.FpvUseCase;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.camera.widget.VtManager;
import app.stream2.EncodedVideoStream;
import app.viewmodel.util.CamViewModelUtil;
import device.GimbalStandInClient;
import render.SelectorView;
import viewmodel.ViewModelLocator;
import wificam.CameraStandIn;

/**
 * The accessory box on the linked gimbal, with the Wi-Fi camera on air, as the camera screen sees it:
 * its working mode counts the device as connected, and the live view opened from the screen's
 * transmit button takes the camera's stream.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraBoxTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private CameraStandIn camera;
    private ActivityController<CamMainActivity> controller;
    private CameraStateViewModel screen;
    private Thread streaming;

    @Before
    public void setUp() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        gimbal.connect();
        camera = CameraStandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class);
        Bundle options = new Bundle();
        options.putBoolean(CamMainActivity.CONNECT, true);
        intent.putExtra(CamMainActivity.KEY, options);
        controller = Robolectric.buildActivity(CamMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        screen = (CameraStateViewModel) ViewModelLocator.get(controller.get(), CameraStateViewModel.class);
    }

    @After
    public void tearDown() throws InterruptedException {
        try {
            controller.pause().stop().destroy();
        } finally {
            if (streaming != null) {
                streaming.interrupt();
                streaming.join();
            }
            CamViewModelUtil.clearAll();
            camera.close();
            gimbal.disconnect();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);     // a frame: the views lay out
            Thread.sleep(10);
        }
    }

    @Test
    public void boxWorkingModeConnectsTheDevice() throws Exception {
        // The camera screen's dialogs watch the box's link while they are open (DialogDismissObserver).
        Observer<Boolean> dialog = linked -> { };
        screen.bleStatus.resumeListener.observeForever(dialog);
        try {
            assertFalse(screen.device.isConnected());
            GimbalStandInClient.device().getGimbal().plugBox(true);
            waitFor(screen.device::isConnected);
            assertTrue(screen.device.isConnected());
            assertEquals(BoxWorkingMode.HOST, screen.bleStatus.getWorkingMode());
        } finally {
            screen.bleStatus.resumeListener.removeObserver(dialog);
        }
    }

    @Test
    public void liveViewTakesTheCameraStream() throws Exception {
        GimbalStandInClient.device().getGimbal().plugBox(true);     // the box reports the camera's stream
        waitFor(screen.mediaState::isPrimaryProtocol);     // the stream the box reports (its first params may give another)
        CamMainFragment fragment = controller.get().findMainFragment();
        fragment.btnTransmit.performClick();
        FpvUseCase fpv = fragment.transmissionViewModel.fpvUseCase;
        waitFor(() -> fpv.transmitter != null && ((VtManager) fpv.transmitter.player).player != null);
        VtManager manager = (VtManager) fpv.transmitter.player;

        // The host never gives a TextureView its surface; a phone's window does once the view is drawn,
        SelectorView view = manager.getRenderView();
        view.layout(0, 0, 320, 180);            // and a size: the host lays the screen out with no room for it
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
        waitFor(() -> manager.player.mediaPlayer instanceof EncodedVideoStream
                && ((EncodedVideoStream) manager.player.mediaPlayer).encoder.videoReceiver != null);
        EncodedVideoStream stream = (EncodedVideoStream) manager.player.mediaPlayer;
        // The camera streams on, as a real one does (the receiver gives up after 5 s without frames);
        streaming = new Thread(this::stream);
        streaming.start();
        waitFor(() -> !camera.feedback.isEmpty());          // the receiver's socket opens on its own thread

        assertTrue(stream.encoder.isVideoReceived());
        assertFalse(camera.feedback.isEmpty());     // the phone acknowledged a frame
    }

    private void stream() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                camera.streamFrames(1);
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException stopped) {
            // the test is over
        }
    }
}
