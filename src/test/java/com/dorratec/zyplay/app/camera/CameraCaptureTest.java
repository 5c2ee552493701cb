/*
 * Drives the real capture screen under Robolectric, against a media library that writes real
 * files, and checks photos, recordings, capture modes, gimbal key commands and stored settings end
 * to end. Time is split three ways: IO work runs at once on the subscribing thread, computation
 * timers wait on a TestScheduler that the tests advance by hand, and main-thread work runs only
 * when the looper is idled. Each step therefore pairs an action with the clock that releases its
 * effect. Opened screens are kept in a list so teardown can destroy the ones still open. Settings
 * written through SettingsPreferences are read by the next screen opened.
 */
package com.dorratec.zyplay.app.camera;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.CaptureDialogFragment;
import com.dorratec.zyplay.app.camera.menus.filter.FilterDialogFragment;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;
import com.dorratec.zyplay.app.media.MediaActivity;
import com.dorratec.zyplay.app.media.MediaFragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.camera.data.SettingsPreferences;
import app.control.CommandCodes;
import app.control.CommandNotifier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The capture screen as the device tab opens it (permissions held): photo into the album, a recording, the gimbal's keys, the settings kept. */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest {
    /**
     * Screens opened by a test, oldest first; tearDown destroys whatever is still here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Replaces the computation scheduler, so countdowns and recording timers move only when a test
     * calls advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // IO-scheduled work runs synchronously on the subscribing thread, so saves and reads
        // finish within the call or looper idle that triggers them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The rapid-tap guard compares against this static time; clearing it stops a tap from an
        // earlier test from swallowing the first one here.
        app.muxer.UiUtils.lastClickTime = 0;
        // Media store inserts and file opens go to CameraAlbumLibrary, which creates a real file
        // per insert, so saved photos and videos have a length and the album can list them.
        Robolectric.setupContentProvider(CameraAlbumLibrary.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // the phone has room for a recording (the screen refuses one under 200 MB)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
    }

    @After
    public void tearDown() {
        // Destroyed newest first, so a screen started from another one is torn down before the
        // screen that launched it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Drains work posted during destruction before the scheduler hooks are reset.
        ShadowLooper.idleMainLooper();
        RxJavaPlugins.reset();
    }

    /**
     * Builds the screen through create, start and resume, then idles the main looper so work
     * posted during startup has run before the test acts.
     */
    private CameraActivity2 openCamera() {
        ActivityController<CameraActivity2> controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        opened.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Idles first so a dialog shown by a just-finished click has been committed; unlike the lookup
     * in the menus test, this fails the test when no fragment of the type is present, and it
     * returns the first match.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(CameraActivity2 camera, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The capture menu's option of that position (or, when nameId is set, of that name), tapped; the menu then closes. */
    private static void chooseMode(CameraActivity2 camera, int position, int nameId) {
        camera.modeButton.performClick();
        CaptureDialogFragment menu = shown(camera, CaptureDialogFragment.class);
        // position is the row to tap when nameId is 0; with a nonzero nameId the last row whose
        // name matches replaces it, and if none matches, the given position, such as -1, is passed
        // on unchanged.
        for (int i = 0; i < menu.adapter.getData().size(); i++) {
            CaptureOption option = menu.adapter.getData().get(i);
            if (nameId != 0 && option.getNameId() == nameId) {
                position = i;
            }
        }
        // Calls the adapter's listener directly, as a row tap would, without needing the row's
        // view to be laid out.
        menu.adapter.getOnItemClickListener().onItemClick(menu.adapter, menu.recyclerView, position);
        // Dismissed and idled explicitly, so the next step sees the screen without the menu.
        menu.dismiss();
        ShadowLooper.idleMainLooper();
    }

    private static int iconOf(android.widget.ImageView view) {
        // The drawable's source resource id, compared with R.drawable ids to tell which icon the
        // button shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** 11.4: a photo mode (2 s delay) and a video mode (slow motion), each with its icon, setting and shutter. */
    @Test
    public void eachCaptureModeSetsItsIconSettingAndShutter() {
        CameraActivity2 camera = openCamera();
        // Row 1 of the photo list is the single shot with a 2 s delay, which the menu stores as
        // the capture delay.
        chooseMode(camera, 1, 0);                                  // photo, single shot: the 2 s delay
        assertEquals(2, SettingsPreferences.Holder.INSTANCE.getCaptureDelay());
        assertEquals(R.drawable.selector_camera_capture_photo_single_2s, iconOf(camera.modeButton));
        camera.binding.captureButton.performClick();               // the shutter counts down first
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, camera.countdownText.getVisibility());
        // Nothing is taken while the countdown runs; 3 s on the test clock passes the 2 s delay,
        // so the photo data is set afterwards.
        assertEquals(null, camera.getCameraView().getPhotoData().get());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(camera.getCameraView().getPhotoData().get() != null);

        // Video mode lists a different set of options, so slow motion is found by its name rather
        // than by a row number.
        camera.binding.captureSwitch.performClick();               // video: slow motion
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        chooseMode(camera, -1, R.string.slow_motion);
        assertEquals(5, (int) camera.getCameraView().getSpecialtyMode().get());
        assertEquals(R.drawable.selector_camera_capture_video_slow, iconOf(camera.modeButton));
    }

    /** 11.2 */
    @Test
    public void theNewPhotoShowsInTheAlbum() throws Exception {
        CameraActivity2 camera = openCamera();
        // The clock is not advanced here, so the default mode must take the photo within this tap
        // and idle.
        camera.binding.captureButton.performClick();
        ShadowLooper.idleMainLooper();

        // Under Robolectric the gallery button only records a start request, so the album screen
        // is built from that intent by hand.
        camera.galleryButton.performClick();
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MediaActivity> album = Robolectric.buildActivity(MediaActivity.class, intent).setup();
        // Added to opened so tearDown destroys the album before the camera screen.
        opened.add(album);
        MediaFragment media = (MediaFragment) album.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Polls for at most WAIT_MS of real time: each pass gives other threads 20 ms and moves
        // the test clock and the main looper 600 ms, so a load waiting on either kind of time can
        // finish.
        for (long end = System.currentTimeMillis() + WAIT_MS; media.adapter.getAllMedia().isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            clock.advanceTimeBy(600, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, media.adapter.getAllMedia().size());
        // A non-empty file named PIC_ shows that the photo's bytes reached the file the insert
        // created.
        File photo = new File(media.adapter.getAllMedia().get(0).path);
        assertTrue(photo.getName(), photo.getName().startsWith("PIC_") && photo.length() > 0);
    }

    /** 11.3 */
    @Test
    public void aRecordingShowsItsTimeAndWritesTheFile() {
        CameraActivity2 camera = openCamera();
        camera.binding.captureSwitch.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);   // the switch animates 100 ms
        camera.binding.captureButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(camera.getCameraView().isRecording());

        // Two seconds on the test clock advance the recording timer, which shows formatDuration of
        // 2.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(TimeUtil.formatDuration(2L), camera.recordingInfoView.videoTimeText.getText().toString());

        app.muxer.UiUtils.lastClickTime = 0;   // the rapid-tap guard is real time
        camera.binding.captureButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(camera.getCameraView().isRecording());
        // recordPath names this recording's file; the VID_ name and non-zero length show the
        // recorder wrote to it.
        File video = new File(camera.recordPath);
        assertTrue(video.getPath(), video.getName().startsWith("VID_") && video.length() > 0);
    }

    /**
     * 11.5: the gimbal's keys as the device link hands them on (CommandNotifier, which DeviceBridge feeds): a zoom key
     * steps the zoom; with manual mode on (as the camera menu stores it) the wheel sets the exposure, and the option
     * key moves the wheel on to the focus.
     */
    @Test
    public void theGimbalsKeysZoomAndSetExposureAndFocus() {
        // Stored before the screen opens, since the screen applies stored settings when it opens.
        SettingsPreferences.Holder.INSTANCE.setProManualMode(2);
        CameraActivity2 camera = openCamera();
        CameraView view = camera.getCameraView();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);   // the manual view takes AE after 200 ms
        assertEquals(View.VISIBLE, camera.manualView.getVisibility());

        key(CommandCodes.CMD_14);                                  // zoom in: a fiftieth of 1x..10x
        // The step is (10 − 1) / 50 = 0.18, so one zoom-in from 1x gives 1.18, mirrored in the
        // zoom view model's secondary value.
        assertEquals(1.18f, view.getPreviewZoom().get(), 1e-4f);
        assertEquals(1.18f, camera.zoomViewModel.getSecondaryValue().getValue(), 1e-4f);

        key(CommandCodes.CMD_27);                                  // the wheel: one exposure step
        // With manual mode on, the wheel key moves the exposure by one step, from 0 to 1.
        assertEquals(1, (int) view.getPreviewAe().get());

        for (int i = 0; i < 4; i++) {                              // shutter, ISO, white balance, focus
            key(CommandCodes.CMD_19);
        }
        key(CommandCodes.CMD_27);
        // After four option keys the wheel drives focus: one step gives 0.1, while the exposure
        // keeps the 1 set earlier.
        assertEquals(0.1f, view.getPreviewAf().get(), 1e-4f);
        assertEquals(1, (int) view.getPreviewAe().get());
    }

    /**
     * Sends a command as the device link would, then idles so the screen's handling on the main
     * thread has run before the assertions.
     */
    private static void key(int command) {
        CommandNotifier.getInstance().notifyCommand(command);
        ShadowLooper.idleMainLooper();
    }

    /** 11.6: the sizes and grid as the camera menu stores them are applied when the screen opens. */
    @Test
    public void theStoredSizesAndGridAreAppliedOnOpen() {
        SettingsPreferences settings = SettingsPreferences.Holder.INSTANCE;
        // The video size is stored by its height and the photo size by width and height; each is
        // read back from the camera view after opening.
        settings.setProResolution(2160);
        settings.setPicSize(1920, 1080);
        settings.setGridType(1);
        CameraView view = openCamera().getCameraView();
        assertEquals(2160, view.getRecordSize().get().size.getHeight());
        assertEquals(new android.util.Size(1920, 1080), view.getPhotoSize().get());
        assertEquals(1, (int) view.getMaskGrid().get());
    }

    /** 11.6: the video mode and the filter chosen in its menu are kept and applied on the next visit. */
    @Test
    public void theModeAndFilterAreKeptForTheNextVisit() {
        CameraActivity2 camera = openCamera();
        camera.binding.captureSwitch.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The filter menu lists its options as radio buttons; the fourth child carries filter
        // index 3.
        camera.filterButton.performClick();
        ((RadioButton) shown(camera, FilterDialogFragment.class).filterGroup.getChildAt(3)).performClick();
        // Removing it from opened keeps tearDown from destroying this screen a second time.
        opened.remove(0).pause().stop().destroy();

        // A fresh screen that sees only what the first one stored.
        CameraActivity2 again = openCamera();
        assertEquals(CameraActivity2.CAPTURE_VIDEO, again.getCaptureType());
        assertEquals(3, (int) again.getCameraView().getBeautyFilter().get());
    }
}
