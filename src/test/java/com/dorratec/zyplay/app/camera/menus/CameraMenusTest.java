package com.dorratec.zyplay.app.camera.menus;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.zyplay.OnScreen;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.capture.CaptureDialogFragment;
import com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment3;
import com.dorratec.zyplay.app.camera.menus.capture.TimeLapseDialogFragment;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapsePresetDialog;
import com.dorratec.zyplay.app.camera.menus.capture.panoramic.PanoramicStitchDialog;
import com.dorratec.zyplay.app.camera.menus.filter.FilterDialogFragment;
import com.dorratec.zyplay.app.camera.menus.live.LiveStateDialog;
import com.dorratec.zyplay.app.camera.menus.setup.MotorCalibrationView;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.audio.record.LiveRecordState;
import app.camera.data.SettingsPreferences;
import device.GimbalStandIn;
import device.GimbalStandInClient;

/** The capture screen's menus, opened from its buttons. */
@RunWith(RobolectricTestRunner.class)
public class CameraMenusTest {
    private ActivityController<CameraActivity2> controller;
    private CameraActivity2 activity;
    private final StandInGimbal gimbal = new StandInGimbal();

    @Before
    public void open() {
        app.muxer.UiUtils.lastClickTime = 0;   // a new process: no earlier tap within the rapid-tap guard
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        ShadowLooper.idleMainLooper();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        gimbal.disconnect();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Video mode, then the capture menu's option of that name. */
    private void chooseVideoOption(int nameId) {
        activity.binding.captureSwitch.performClick();          // video
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);   // the switch animates 100 ms
        activity.binding.modeButton.performClick();             // the capture menu
        CaptureDialogFragment menu = shown(CaptureDialogFragment.class);
        assertNotNull(menu);
        // Stays -1 if no row has that name; the assertion below then fails the test before a tap
        // on a missing row.
        int position = -1;
        for (int i = 0; i < menu.adapter.getData().size(); i++) {
            CaptureOption option = menu.adapter.getData().get(i);
            if (option.getNameId() == nameId) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // the tap on that row, as the list hands it to the menu
        menu.adapter.getOnItemClickListener().onItemClick(menu.adapter, menu.recyclerView, position);
    }

    @Test
    public void rtmpLiveWithAnEmptyAddressIsRefused() throws Exception {
        gimbal.connect();                                       // the setup menu reads the linked gimbal's model
        activity.binding.topLeftButton.performClick();          // landscape: opens the setup menu
        SetupDialogFragment setup = shown(SetupDialogFragment.class);
        assertNotNull(setup);
        // Switches to the live tab by checking its radio directly, then picks RTMP and confirms
        // with the address field left empty.
        setup.modeRadioGroup.check(R.id.setup_title_live_radio);
        setup.livePanel.findViewById(R.id.rtmp_button).performClick();
        setup.deviceNameView.findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.dorratec.common.R.id.toast_tv);
        assertEquals(activity.getString(R.string.live_url_error), toast.getText().toString());
        // rtmpView stays null, so the refusal stopped before the start panel.
        assertNull(setup.rtmpView);                             // the start panel is not shown
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void rtmpLiveStartsAndStopsFromItsStateDialog() throws Exception {
        gimbal.connect();                                       // the setup menu reads the linked gimbal's model
        activity.binding.topLeftButton.performClick();          // landscape: opens the setup menu
        SetupDialogFragment setup = shown(SetupDialogFragment.class);
        tap(setup.binding.setupTitleLiveRadio);
        tap(setup.livePanel.findViewById(R.id.rtmp_button));
        ((TextView) setup.deviceNameView.findViewById(R.id.et_rtmp_url)).setText("rtmp://localhost/live/cams");
        setup.deviceNameView.findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        tap(setup.rtmpView.findViewById(R.id.tv_start));        // start: the push engine stand-in takes the address
        ShadowLooper.idleMainLooper();
        // The live state view appearing shows that the start went through.
        assertEquals(View.VISIBLE, activity.binding.liveStateView.getVisibility());
        // the stand-in reports the stream started: the stream goes on, the microphone still feeds it
        assertEquals(LiveRecordState.STATE_RECORDING, (int) activity.cameraView.getLiveRecord().get());

        tap(activity.binding.liveStateView.binding.imageConnect);   // the live state panel opens its dialog
        LiveStateDialog state = shown(LiveStateDialog.class);
        tap(state.binding.buttonStop);

        // Stopping closes the state dialog, hides the live state view and shows the stop toast,
        // each checked below.
        assertFalse(state.isAdded());

        assertEquals(View.GONE, activity.binding.liveStateView.getVisibility());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.dorratec.common.R.id.toast_tv);
        assertEquals(activity.getString(R.string.live_stop), toast.getText().toString());
    }

    @Test
    public void theStoredPanoIntervalOutlivesTheSetupMenuOpenOnItsPtzTab() {
        // Stored before the menu opens on its PTZ tab; opening and dismissing the menu must leave
        // this value unchanged.
        SettingsPreferences.Holder.INSTANCE.setPanoIntervalTime("2.0s");
        SetupDialogFragment.newInstance("ptz", null).show(activity.getSupportFragmentManager(), "setup");   // as the PTZ menu opens it
        SetupDialogFragment setup = shown(SetupDialogFragment.class);
        assertNotNull(setup);
        setup.dismiss();
        // shown idles first, so null confirms the dismissal has been committed.
        assertNull(shown(SetupDialogFragment.class));

        assertEquals("2.0s", SettingsPreferences.Holder.INSTANCE.getPanoIntervalTime());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void motorCalibrationFromTheSetupMenuTunesTheGimbal() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        activity.binding.topLeftButton.performClick();          // landscape: opens the setup menu
        SetupDialogFragment setup = shown(SetupDialogFragment.class);
        assertNotNull(setup);
        tap(setup.binding.setupTitleCalibrationRadio);          // a second tab, beside the camera panel
        // Checks that the calibration panel is actually visible once its tab is chosen.
        assertOnScreen(setup.calibrationPanel);
        tap(setup.calibrationPanel.findViewById(R.id.camera_setup_calibration_motor_button));
        MotorCalibrationView motor = setup.modePopup;
        assertNotNull(motor);
        // pitchText stays empty until the gimbal's fine-tune has been read, so the wait ends once
        // it has text.
        await(() -> motor.pitchText.getText().length() > 0);   // the gimbal's fine-tune, read on show
        assertEquals("0.0°", motor.pitchText.getText().toString());

        // the pitch picker: the user turns the wheels to 2.5 (each turn previews on the gimbal), then confirms
        motor.pitchText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).selectItem(8);   // "2"
        // The register holds hundredths of a degree: the whole part 2 alone previews as 200, and
        // adding .5 makes 2.5 × 100 = 250.
        await(() -> standIn.read(InteractCode.PITCH_FINE_TUNE_R) == 200);
        ((WheelView) picker.findViewById(R.id.options2)).selectItem(5);   // ".5"
        await(() -> standIn.read(InteractCode.PITCH_FINE_TUNE_R) == 250);
        assertEquals(250, standIn.read(InteractCode.PITCH_FINE_TUNE_R));
        // Submit copies the picked value into the panel text as 2.5°.
        picker.findViewById(R.id.submit).performClick();
        assertEquals("2.5°", motor.pitchText.getText().toString());

        // Saving hides the pitch text and records 2.5 as the saved pitch.
        motor.findViewById(R.id.save).performClick();
        await(() -> motor.pitchText.getVisibility() == View.GONE);
        assertEquals(View.GONE, motor.pitchText.getVisibility());   // saved: the panel returns to its start
        assertEquals(2.5f, motor.savedPitch, 1e-6);

        // the stand-in outlives the test: its fine-tune goes back to 0
        DeviceManager.getInstance().setPitchRoll(0f, 0f, null);
        await(() -> standIn.read(InteractCode.PITCH_FINE_TUNE_R) == 0);
    }

    @Test
    public void wayPointsSetInTheMovingTimeLapseMenuAreListedAndAStillGimbalsPathIsRefused() throws Exception {
        gimbal.connect();
        // The moving time-lapse option opens the way point menu, SportDialogFragment3.
        chooseVideoOption(R.string.time_lapse_moving);
        SportDialogFragment3 wayPoints = shown(SportDialogFragment3.class);
        assertNotNull(wayPoints);

        for (int i = 1; i <= 2; i++) {
            // Each add is a new tap within the rapid-tap guard's window, so the guard is cleared
            // before it.
            app.muxer.UiUtils.lastClickTime = 0;
            wayPoints.pointPanel.performClick();                // a way point at the gimbal's pose, with a preview frame
            int count = i;
            // Waits until the list holds count points and the newest point's yaw differs from
            // 65535.
            await(() -> {
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);   // the list scrolls to the new point
                List<WayPoints> points = wayPoints.adapter.getData();
                return points.size() == count && points.get(count - 1).getYawAngel() != 65535f;
            });
        }
        List<WayPoints> points = wayPoints.adapter.getData();
        assertEquals(2, points.size());
        for (WayPoints point : points) {                        // the angles read from the gimbal, which stands still
            assertEquals(0f, point.getYawAngel(), 0f);
            assertEquals(0f, point.getPitchAngle(), 0f);
            assertNotNull(point.getBitmap());
        }

        wayPoints.binding.secondaryButton.performClick();       // start: two points less than 5 degrees apart
        ShadowLooper.idleMainLooper();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.dorratec.common.R.id.toast_tv);
        assertEquals(activity.getString(R.string.hint_move_location_too_close), toast.getText().toString());
        // The refusal keeps the way point menu open and does not move on to the time-lapse
        // settings.
        assertNull(shown(TimeLapseDialogFragment.class));
        assertNotNull(shown(SportDialogFragment3.class));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTimeLapsePresetIsDeletedByTheDeleteOfItsDialog() throws Exception {
        gimbal.connect();
        TimeLapsePresetEntity saved = new TimeLapsePresetEntity();
        saved.setName("pan");
        saved.setWayPointsList(Arrays.asList(new WayPoints().setYawAngel(-40f), new WayPoints().setYawAngel(40f)));
        // Saved straight to the database before the menu opens, so the preset dialog lists it as
        // its only row.
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(saved);
        chooseVideoOption(R.string.time_lapse_moving);
        tap(shown(SportDialogFragment3.class).binding.presetButton);
        TimeLapsePresetDialog presets = shown(TimeLapsePresetDialog.class);
        // The delete icon of the row opens a confirmation dialog instead of deleting at once.
        tap(presets.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
        TimeLapsePresetDialog.DeleteDialog ask = shown(TimeLapsePresetDialog.DeleteDialog.class);
        OnScreen.assertNoDeadButton(ask.getView());     // its message, Cancel and Delete only

        // Confirming closes the dialog, empties the list and removes the row from the database, so
        // no preset is left for other tests.
        tap(ask.deleteButton);
        assertNull(shown(TimeLapsePresetDialog.DeleteDialog.class));
        assertTrue(presets.adapter.getData().isEmpty());
        assertTrue(AppDatabase.getDefaultInstance().getTimeLapsePresetDao().getNullTypePresetsAll().isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deletingAPresetAboveTheCheckedOneKeepsTheCheckOnIt() throws Exception {
        gimbal.connect();
        for (String name : new String[]{"pan", "tilt"}) {
            TimeLapsePresetEntity saved = new TimeLapsePresetEntity();
            saved.setName(name);
            // the way points are the key: each preset its own
            saved.setWayPointsList(Arrays.asList(new WayPoints().setYawAngel(-40f), new WayPoints().setYawAngel(name.length() * 10f)));
            AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(saved);
        }
        chooseVideoOption(R.string.time_lapse_moving);
        tap(shown(SportDialogFragment3.class).binding.presetButton);
        TimeLapsePresetDialog presets = shown(TimeLapsePresetDialog.class);
        // The name in row 1 before any change; once row 0 is deleted it moves to row 0 and must
        // still be the checked one.
        String chosen = presets.adapter.getData().get(1).getName();
        // the tap on the second row, as the list hands it to the dialog
        presets.adapter.getOnItemClickListener().onItemClick(presets.adapter, presets.recyclerView, 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);    // the two rows redrawn
        tap(presets.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
        tap(shown(TimeLapsePresetDialog.DeleteDialog.class).deleteButton);

        assertEquals(1, presets.adapter.getData().size());
        // The checked position must follow the shift from 1 to 0.
        assertEquals(chosen, presets.adapter.getData().get(presets.adapter.getCheckedPosition()).getName());
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().deletePreset(presets.adapter.getData().get(0));   // the database outlives the test
    }

    @Test
    public void wayPointsRecordedInTheMovingTimeLapseMenuArePlayedByTheGimbal() throws Exception {
        // Enough free storage for the run's recording to be accepted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        chooseVideoOption(R.string.time_lapse_moving);
        SportDialogFragment3 wayPoints = shown(SportDialogFragment3.class);
        float[][] poses = {{0f, 0f, -20f}, {10f, 0f, 20f}};     // pitch, roll, yaw
        for (int i = 0; i < poses.length; i++) {
            standIn.holdAt(poses[i][0], poses[i][1], poses[i][2]);   // the user turns the gimbal by hand
            app.muxer.UiUtils.lastClickTime = 0;
            wayPoints.pointPanel.performClick();
            int count = i + 1;
            await(() -> {
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
                List<WayPoints> points = wayPoints.adapter.getData();
                return points.size() == count && points.get(count - 1).getYawAngel() != 65535f;
            });
        }
        // The second point took the second pose's yaw, within 0.01.
        assertEquals(20f, wayPoints.adapter.getData().get(1).getYawAngel(), 0.01f);

        wayPoints.binding.secondaryButton.performClick();       // start: the time-lapse settings
        TimeLapseDialogFragment timeLapse = shown(TimeLapseDialogFragment.class);
        timeLapse.confirmButton.performClick();                 // the default 0.5 s interval, 30 s

        // the gimbal turns to the first point, then to the second, and the run ends
        int next = 0;
        // Polls up to WAIT_MS: next advances once the gimbal's pitch and yaw come within 0.05 of
        // the next pose, and the loop goes on until both poses were reached and the controller
        // reports the task finished.
        for (long end = System.currentTimeMillis() + WAIT_MS; (next < poses.length || activity.timeLapseController.isTaskRunning()) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            float[] now = standIn.angles();
            // Angles come in pitch, roll, yaw order, as in poses; roll is not compared.
            if (next < poses.length && Math.abs(now[0] - poses[next][0]) < 0.05f && Math.abs(now[2] - poses[next][2]) < 0.05f) {
                next++;
            }
            Thread.sleep(10);
        }
        assertEquals(poses.length, next);
        assertFalse(activity.timeLapseController.isTaskRunning());
        assertEquals(2, standIn.read(InteractCode.LOCATION_POINT_STATE_REGISTER));
    }

    @Test
    public void panoramaFromTheCaptureMenuTurnsTheGimbalThroughItsPositionsUpToTheStitch() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        // Reporting ready makes DeviceManager.isReady true; the wait below returns once it does.
        standIn.plugBox(true);                                  // the gimbal reports itself ready
        await(DeviceManager::isReady);
        activity.binding.modeButton.performClick();             // the capture menu, photo mode
        CaptureDialogFragment menu = shown(CaptureDialogFragment.class);
        // Checking the radio selects the horizontal panorama without a row tap, and dismissing
        // closes the menu before the shutter.
        menu.modeGroup.check(R.id.capture_panoramic_button);    // panorama: the horizontal preset
        menu.dismiss();
        ShadowLooper.idleMainLooper();
        app.muxer.UiUtils.lastClickTime = 0;
        // the stitcher's first OpenCV Mat can't link on this host (no native library for this JVM): caught here
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // The previous default handler is kept and restored in finally, so later tests see
        // uncaught errors as before.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            activity.captureButton.performClick();

            // the gimbal turns to each of the seven positions, yaw -90 to 90, a frame taken at each, then the stitch
            float[] yaws = {-90f, -60f, -30f, 0f, 30f, 60f, 90f};
            int next = 0;
            // Polls up to WAIT_MS until every yaw was reached in order and the stitch's link error
            // has been caught.
            for (long end = System.currentTimeMillis() + WAIT_MS; (next < yaws.length || !stitchFailedToLink(uncaught)) && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                if (next < yaws.length && Math.abs(standIn.angles()[2] - yaws[next]) < 0.05f) {
                    next++;
                }
                Thread.sleep(10);
            }
            assertEquals(yaws.length, next);
            // The stitch dialog is open once the loop ends.
            assertNotNull(shown(PanoramicStitchDialog.class));
            assertTrue(String.valueOf(uncaught), stitchFailedToLink(uncaught));
            assertEquals(String.valueOf(uncaught), 1, uncaught.size());     // and nothing else failed on the way
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * Walks each error down to its root cause and looks for an UnsatisfiedLinkError naming
     * org.opencv.core.Mat; String.valueOf keeps a null message from throwing.
     */
    private static boolean stitchFailedToLink(List<Throwable> uncaught) {
        for (Throwable e : uncaught) {
            while (e.getCause() != null) {
                e = e.getCause();
            }
            if (e instanceof UnsatisfiedLinkError && String.valueOf(e.getMessage()).contains("org.opencv.core.Mat")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void timeLapseSetUpFromTheVideoMenuStartsTheRun() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        chooseVideoOption(R.string.time_lapse);

        TimeLapseDialogFragment timeLapse = shown(TimeLapseDialogFragment.class);
        assertNotNull(timeLapse);
        List<Integer> modes = new CopyOnWriteArrayList<>();
        // Records every specialty mode the camera view is set to, so a mode that is set and later
        // replaced is still seen.
        activity.getCameraView().getSpecialtyMode().addListener((mode, flags) -> modes.add(mode));
        timeLapse.confirmButton.performClick();                 // the default 0.5 s interval
        ShadowLooper.idleMainLooper();

        // the run starts as a time-lapse (6); when the host's recorder ends it, the mode falls back to 2
        assertTrue("modes set: " + modes, modes.contains(6));
        assertEquals(2.0, activity.getCameraView().getRecordCapture().get(), 1e-6);
    }

    @Test
    public void filterChosenInTheMenuReachesTheCamera() {
        activity.binding.filterButton.performClick();
        FilterDialogFragment filter = shown(FilterDialogFragment.class);
        assertNotNull(filter);
        ((RadioButton) filter.filterGroup.getChildAt(3)).performClick();

        // The choice reaches both the camera view and the stored setting that later visits read.
        assertEquals(3, (int) activity.getCameraView().getBeautyFilter().get());
        assertEquals(3, SettingsPreferences.Holder.INSTANCE.getProFilterMode());
    }
}
