package com.dorratec.zyplay.app.camera;

import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorratec.android.CameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import appcontext.AppContextHolder;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The phone camera screen, opened as the device tab opens it for a NORMAL gimbal (after its permission request). */
@RunWith(RobolectricTestRunner.class)
public class CameraActivity2Test {

    private ActivityController<CameraActivity2> controller;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app.muxer.UiUtils.lastClickTime = 0;   // a new process: no earlier tap within the rapid-tap guard
        // the device tab starts the screen only from its camera, record and storage request's callback
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void opensWithThePreviewRunning() {
        CameraView camera = controller.get().getCameraView();
        assertTrue(camera.isPreviewing());
        assertEquals(CameraView.PREVIEW_STARTED, (int) camera.getPreviewStatus().get());
        assertEquals(CameraActivity2.CAPTURE_PHOTO, controller.get().getCaptureType());
    }

    @Test
    public void shutterSavesAJpegInTheAppAlbum() {
        // the resolver of the context that the app saves its files through
        ContentResolver resolver = AppContextHolder.getInstance().getContext().getContentResolver();
        ShadowContentResolver shadow = shadowOf(resolver);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // the new picture is the gallery's first row in this fresh app
        shadow.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), file);

        tap(controller.get().binding.captureButton);

        List<ShadowContentResolver.InsertStatement> inserts = shadow.getInsertStatements();
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("DCIM/ZYPlay/Camera", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("PIC"));
        byte[] jpeg = file.toByteArray();
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void switchingToVideoMakesTheShutterRecord() {
        // the phone has room for a recording (the screen refuses one under 200 MB)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        CameraActivity2 activity = controller.get();
        tap(activity.binding.captureSwitch);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);   // the switch animates 100 ms
        assertEquals(CameraActivity2.CAPTURE_VIDEO, activity.getCaptureType());

        tap(activity.binding.captureButton);
        assertTrue(activity.getCameraView().isRecording());
    }
}
