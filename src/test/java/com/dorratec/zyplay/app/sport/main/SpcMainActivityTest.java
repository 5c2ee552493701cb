/*
 * Robolectric tests that open SpcMainActivity with a StandInGimbal connected and drive its views,
 * dialogs and view model. They check the gimbal's working mode and its icon, the gimbal and
 * moving-video dialogs, the way points and presets, the camera commands sent through the gimbal
 * and the recording text. The gimbal field and the activity controller are the state each test
 * shares with tearDown, which destroys the screen and then disconnects the gimbal. Tests that
 * change state outliving them (the gimbal's working mode, ParamManager settings, stored presets)
 * put it back in finally blocks. The gimbal and camera answer asynchronously, so the tests poll
 * with waitFor, which advances the main looper and also sleeps in real time.
 */
package com.dorratec.zyplay.app.sport.main;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.playcommon.dialog.WhiteEditDialog;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.OnScreen;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;
import com.dorratec.zyplay.app.sport.dialog.PtzModeDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcModeSwitchDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcMovingVideoDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcPtzDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcWifiDialog;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;
import com.dorratec.zyplay.app.sport.param.ShutterParam;
import com.dorratec.zyplay.app.sport.widget.SpcShutterBtn;
import app.ui.widgets.PtzSceneListView;
import com.dorratec.zyplay.common.dialog.CustomSceneDialog;
import com.dorratec.zyplay.common.dialog.V7TimeLapsePresetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.capture.mode.ClimbMode;
import app.capture.mode.DefaultSportMode;
import app.capture.mode.RunMode;
import app.capture.mode.SpcMode;
import app.capture.mode.SwimMode;
import app.capture.mode.YogaMode;
import device.GimbalStandIn;
import device.GimbalStandInClient;
import param.ParamPopup;
import params.ParamManager;
import wificam.CameraStandIn;

/** The sport screen opened from the device tab with a gimbal: its state, the gimbal's working mode, the mode switch, the camera's Wi-Fi and the moving video's way points. */
@RunWith(RobolectricTestRunner.class)
public class SpcMainActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own gimbal; open() or
     * the test itself connects it, and tearDown disconnects it in every case.
     */
    private final StandInGimbal gimbal = new StandInGimbal();
    /**
     * Set by launch(); it stays null when a test fails before launching, which is why tearDown
     * checks it.
     */
    private ActivityController<SpcMainActivity> controller;

    /**
     * The screen is paused, stopped and destroyed before the gimbal is disconnected, so its stop
     * and destroy callbacks run while the link still exists.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    /**
     * Connects first, so the screen finds the gimbal already linked when it is created; a test
     * that must change the gimbal before the screen opens connects it and calls launch() itself.
     */
    private SpcMainActivity open() throws Exception {
        gimbal.connect();
        return launch();
    }

    /**
     * setup() drives the activity through create, start and resume; the method then polls until
     * the ble icon was created from ic_pro_ble_on, meaning the screen has seen the link. If that
     * never happens, waitFor returns without failing and the caller's asserts report it.
     */
    private SpcMainActivity launch() throws Exception {
        controller = Robolectric.buildActivity(SpcMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpcMainActivity.class)).setup();
        SpcMainActivity activity = controller.get();
        ImageView ble = activity.findViewById(R.id.ble);
        waitFor(() -> ble.getDrawable() != null && shadowOf(ble.getDrawable()).getCreatedFromResId() == R.drawable.ic_pro_ble_on);
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void connectedGimbalShowsItsLinkAndItsModeAndWifiDialogsOpen() throws Exception {
        SpcMainActivity activity = open();

        assertEquals(R.drawable.ic_pro_ble_on, shadowOf(((ImageView) activity.findViewById(R.id.ble)).getDrawable()).getCreatedFromResId());

        // performClick only posts the dialog's fragment transaction; idling the main looper
        // commits it before the fragment manager is searched.
        activity.findViewById(R.id.mode).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, SpcModeSwitchDialog.class));

        // one gimbal connection a class: the Wi-Fi icon is tried on the same screen
        activity.findViewById(R.id.wifi).performClick();
        ShadowLooper.idleMainLooper();
        SpcWifiDialog wifi = shownDialog(activity, SpcWifiDialog.class);
        assertNotNull(wifi);
        tap(wifi.getView().findViewById(R.id.close));      // only its close button closes it
        assertFalse(shown(activity, SpcWifiDialog.class));
    }

    /**
     * Reads the gimbal's working mode first so it can be put back afterwards, then sets lock mode
     * before launch(), so the icon has to come from the value read at start-up.
     */
    @Test
    public void modeIconShowsTheWorkingModeReadFromTheGimbal() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        // WorkingMode.from may give null for a code it cannot map; the finally block then leaves
        // the mode as it is.
        WorkingMode before = WorkingMode.from(standIn.read(InteractCode.WORK_MODE_CODE_R));
        // the gimbal is put in lock mode before the screen opens (the follow icon is the fallback)
        DeviceManager.getInstance().setWorkingMode(WorkingMode.L, (Consumer<Boolean>) ok -> { });
        waitFor(() -> standIn.read(InteractCode.WORK_MODE_CODE_R) == WorkingMode.L.code);
        try {
            SpcMainActivity activity = launch();
            ImageView icon = activity.modeIcon;
            waitFor(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_spc_ptz_mode_lock);

            assertEquals(R.drawable.ic_spc_ptz_mode_lock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        } finally {
            // Restores the mode only when it was known and differs from lock; when it already was
            // lock, nothing was changed.
            if (before != null && before != WorkingMode.L) {
                DeviceManager.getInstance().setWorkingMode(before, (Consumer<Boolean>) ok -> { });
                waitFor(() -> standIn.read(InteractCode.WORK_MODE_CODE_R) == before.code);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void ptzModeListsTheGimbalsModesOnlyAndThePickedOneSetsTheGimbalsWorkingModeAndItsIcon() throws Exception {
        SpcMainActivity activity = open();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        // The mode before the dialog is tapped, restored in finally so later tests start from it.
        WorkingMode before = WorkingMode.from(standIn.read(InteractCode.WORK_MODE_CODE_R));
        try {
            tap(activity.findViewById(R.id.ptz_mode));
            PtzModeDialog dialog = shownDialog(activity, PtzModeDialog.class);
            assertNotNull(dialog);
            assertFalse(dialog.modeLayout.findViewById(R.id.vortex).isShown());     // not among the stand-in's modes

            TextView lock = dialog.modeLayout.findViewById(R.id.lock);
            assertEquals(activity.getString(R.string.ptz_lock), lock.getText().toString());
            tap(lock);
            // Both the register and the icon are awaited, because the write to the gimbal and the
            // icon update arrive separately.
            waitFor(() -> standIn.read(InteractCode.WORK_MODE_CODE_R) == WorkingMode.L.code
                    && activity.modeIcon.getDrawable() != null
                    && shadowOf(activity.modeIcon.getDrawable()).getCreatedFromResId() == R.drawable.ic_spc_ptz_mode_lock);

            assertEquals(WorkingMode.L.code, standIn.read(InteractCode.WORK_MODE_CODE_R));
            assertEquals(R.drawable.ic_spc_ptz_mode_lock, shadowOf(activity.modeIcon.getDrawable()).getCreatedFromResId());
        } finally {
            if (before != null && before != WorkingMode.L) {
                DeviceManager.getInstance().setWorkingMode(before, (Consumer<Boolean>) ok -> { });
                waitFor(() -> standIn.read(InteractCode.WORK_MODE_CODE_R) == before.code);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void gimbalDialogsScenesAndCalibrationTab() throws Exception {
        SpcMainActivity activity = open();
        activity.findViewById(R.id.ptz_device).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);      // its other pages come 250 ms later
        SpcPtzDialog ptz = shownDialog(activity, SpcPtzDialog.class);
        PtzSceneListView scenes = (PtzSceneListView) ptz.viewFlipper.getChildAt(0);
        String checked = scenes.sceneStore.getCheckedModeName();
        // Chooses a row other than the checked scene, so the tap must change the check: when row
        // 0's name is the checked one, row 1 is used, otherwise row 0.
        int other = checked.equals(scenes.sceneAdapter.getItem(0).getName()) ? 1 : 0;     // a stored scene not picked yet
        String picked = scenes.sceneAdapter.getItem(other).getName();
        // The tap goes to the row's content_layout, the view that handles the choice, not to the
        // row itself.
        tap(scenes.getLayoutManager().findViewByPosition(other).findViewById(R.id.content_layout));
        assertEquals(picked, scenes.sceneStore.getCheckedModeName());
        int custom = scenes.sceneAdapter.getItemCount() - 1;                          // the last row makes a scene of one's own
        tap(scenes.getLayoutManager().findViewByPosition(custom).findViewById(R.id.content_layout));
        CustomSceneDialog own = shownDialog(activity, CustomSceneDialog.class);
        TextView followPitch = (TextView) own.rowViews.get("follow").get(0);        // its rows hold the chosen scene's values
        assertOnScreen(followPitch);
        // The first view in the "follow" row must read the pitch of the checked scene's "follow"
        // entry, as text.
        assertEquals(String.valueOf(scenes.sceneStore.getCheckedModes().get("follow").getPitch()), followPitch.getText().toString());
        // Back closes the dialog without naming anything; the last row is then tapped again to
        // reach submit.
        tap(own.getView().findViewById(R.id.back));
        assertFalse(shown(activity, CustomSceneDialog.class));
        tap(scenes.getLayoutManager().findViewByPosition(custom).findViewById(R.id.content_layout));
        tap(shownDialog(activity, CustomSceneDialog.class).getView().findViewById(R.id.submit));   // those values, to be named
        WhiteEditDialog naming = shownDialog(activity, WhiteEditDialog.class);
        assertOnScreen(naming.editMessage);
        naming.editMessage.setText("Stairs");
        tap(naming.getView().findViewById(R.id.ok));
        assertEquals("Stairs", scenes.sceneStore.getCheckedModeName());                // chosen, and listed before the last row
        // The new scene takes the index the custom row had, so the custom row moves down one.
        assertEquals("Stairs", scenes.sceneAdapter.getItem(custom).getName());

        tap(ptz.getView().findViewById(R.id.calibration_button));
        // Child 0 of the flipper is the scene list read above; child 1 is the calibration page.
        assertEquals(1, ptz.viewFlipper.getDisplayedChild());
        assertTrue(ptz.ptzCalibrationSetupView.findViewById(R.id.camera_setup_calibration_motor_button).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void calibrationTabTappedAsTheGimbalDialogOpensShowsItsPageOnceReady() throws Exception {
        SpcMainActivity activity = open();
        activity.findViewById(R.id.ptz_device).performClick();
        ShadowLooper.idleMainLooper();                                  // its other pages are not there yet
        SpcPtzDialog ptz = shownDialog(activity, SpcPtzDialog.class);
        tap(ptz.getView().findViewById(R.id.calibration_button));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNotNull(ptz.ptzCalibrationSetupView);
    }

    @Test
    public void movingVideoTakesWayPointsFromTheGimbalAndRefusesAStillPath() throws Exception {
        SpcMainActivity activity = open();
        activity.findViewById(R.id.move_photo).performClick();
        ShadowLooper.idleMainLooper();
        SpcMovingVideoDialog dialog = shownDialog(activity, SpcMovingVideoDialog.class);
        assertNotNull(dialog);

        // Adds two way points one after the other; each round waits until the new point is listed
        // with its angles before clicking again.
        for (int i = 1; i <= 2; i++) {
            // Reset before each click, so each click starts from a lastClickTime of 0 rather than
            // the time the previous click left.
            app.muxer.UiUtils.lastClickTime = 0;
            dialog.waypointAdapter.getHeaderLayout().getChildAt(0).performClick();   // the add button
            // A copy of i, because a lambda may only capture effectively final locals.
            int count = i;
            // The point counts as read once its yaw no longer holds 65535f.
            waitFor(() -> dialog.waypointAdapter.getData().size() == count
                    && dialog.waypointAdapter.getData().get(count - 1).getYawAngel() != 65535f);
        }
        List<WayPoints> points = dialog.waypointAdapter.getData();
        assertEquals(2, points.size());
        for (WayPoints point : points) {            // the angles read from the gimbal, which stands still
            assertEquals(0f, point.getYawAngel(), 0f);
            assertEquals(0f, point.getPitchAngle(), 0f);
        }

        dialog.getView().findViewById(R.id.start).performClick();   // two points less than 5 degrees apart
        ShadowLooper.idleMainLooper();
        // The toast uses a custom view; its text sits in toast_tv from the common module's R.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.dorratec.common.R.id.toast_tv);
        assertEquals(activity.getString(R.string.hint_move_location_too_close), toast.getText().toString());
        // The rocker stays visible and the dialog stays open, so the refused start leaves the
        // screen as it was.
        assertEquals(View.VISIBLE, activity.rocker.getVisibility());
        assertNotNull(shownDialog(activity, SpcMovingVideoDialog.class));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPresetConfirmedInThePresetsDialogGivesTheMovingVideoItsPointsAndDuration() throws Exception {
        SpcMainActivity activity = open();
        TimeLapsePresetEntity saved = new TimeLapsePresetEntity();
        saved.setName("pan");
        // With this duration the minute picker ends at 30 and the second picker at 15, as the
        // asserts below check.
        saved.setDuration("003015");
        saved.setWayPointsList(Arrays.asList(new WayPoints().setYawAngel(-40f), new WayPoints().setYawAngel(40f)));
        // The preset is stored in the default database before the presets dialog is opened, so the
        // dialog's list includes it.
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(saved);
        activity.findViewById(R.id.move_photo).performClick();
        SpcMovingVideoDialog dialog = shownDialog(activity, SpcMovingVideoDialog.class);
        dialog.getView().findViewById(R.id.preset).performClick();
        ShadowLooper.idleMainLooper();
        V7TimeLapsePresetDialog presets = shownDialog(activity, V7TimeLapsePresetDialog.class);
        OnScreen.assertNoDeadButton(presets.getView());     // one Cancel and one Confirm, both its own

        tap(presets.getView().findViewById(R.id.btn_confirm));
        // Confirming copies the preset into the moving-video dialog: two points, the second with a
        // yaw of 40, and the duration in the pickers.
        assertEquals(2, dialog.waypointAdapter.getData().size());
        assertEquals(40f, dialog.waypointAdapter.getData().get(1).getYawAngel(), 0f);
        assertEquals(30, dialog.minutePicker.getValue());
        assertEquals(15, dialog.secondPicker.getValue());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPresetDeletedAboveTheCheckedOneLeavesThatOneChecked() throws Exception {
        SpcMainActivity activity = open();
        List<TimeLapsePresetEntity> saved = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {       // a preset is keyed by its way points
            TimeLapsePresetEntity preset = new TimeLapsePresetEntity();
            preset.setName("pan " + i);
            preset.setDuration("003015");
            // Preset i gets yaws of -10i and 10i, for example -20 and 20 for i = 2, so the three
            // presets have different way points.
            preset.setWayPointsList(Arrays.asList(new WayPoints().setYawAngel(-10f * i), new WayPoints().setYawAngel(10f * i)));
            AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(preset);
            saved.add(preset);
        }
        try {
            activity.findViewById(R.id.move_photo).performClick();
            SpcMovingVideoDialog dialog = shownDialog(activity, SpcMovingVideoDialog.class);
            dialog.getView().findViewById(R.id.preset).performClick();
            ShadowLooper.idleMainLooper();
            V7TimeLapsePresetDialog presets = shownDialog(activity, V7TimeLapsePresetDialog.class);
            // The index of the last row; with only these three presets stored it is 2, and its
            // name is kept to compare after the delete.
            int last = presets.adapter.getItemCount() - 1;
            String checked = presets.adapter.getItem(last).getName();
            presets.recyclerView.getLayoutManager().findViewByPosition(last).performClick();          // the last row checked
            // Deleting row 0, above the checked row, moves every later row up by one, so the
            // checked position has to move with it.
            presets.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.delete).performClick();   // the first row's delete
            ShadowLooper.idleMainLooper();
            // The delete is confirmed in the WhiteDeleteDialog; the looper is idled after each
            // step so each dialog and the list update have run.
            shownDialog(activity, WhiteDeleteDialog.class).getView().findViewById(R.id.delete).performClick();
            ShadowLooper.idleMainLooper();

            // One row fewer: the count was last + 1 and is now last.
            assertEquals(last, presets.adapter.getItemCount());
            // Whatever position the adapter reports as checked must still hold the preset that was
            // checked before the delete.
            assertEquals(checked, presets.adapter.getItem(presets.adapter.getCheckedPosition()).getName());
        } finally {     // the presets database outlives the test
            for (TimeLapsePresetEntity preset : saved) {
                AppDatabase.getDefaultInstance().getTimeLapsePresetDao().deletePreset(preset);
            }
        }
    }

    @Test
    public void theCamerasSettingShutterAndRecordGoThroughTheGimbal() throws Exception {
        // try-with-resources closes the camera when the test ends, whether it passes or fails.
        try (CameraStandIn camera = CameraStandIn.start()) {
            SpcMainActivity activity = open();
            // the gimbal's Wi-Fi is on the camera: the screen reads the camera's mode (video) and lists its settings
            waitFor(() -> activity.commandViewModel.getModeLiveData().getValue() != null && activity.modeLayout.getChildCount() > 0);
            assertEquals(0, activity.commandViewModel.getModeLiveData().getValue().getModeId());

            // a setting picked from its list is kept by the camera: the list opened again shows it
            CheckedTextView setting = (CheckedTextView) activity.modeLayout.getChildAt(0);
            setting.performClick();
            ParamPopup popup = activity.modeLayout.popup;
            // Picks the last value in the list, read from the popup's adapter.
            String picked = popup.adapter.getData().get(popup.adapter.getData().size() - 1);
            popup.param.applyParam(activity, picked);   // the list row's own call (a popup's rows are not laid out under the host)
            // Each poll dismisses the popup, clears selectedParam so a value left from the last
            // opening cannot pass, reopens the list and gives it 100 ms of looper time.
            waitFor(() -> {     // the list opened again, once the camera has taken the write, shows it
                popup.dismiss();
                popup.adapter.setSelectedParam(null);
                setting.performClick();
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return picked.equals(popup.adapter.selectedParam);
            });
            assertEquals(picked, popup.adapter.selectedParam);
            popup.dismiss();
            // the mode set again (the mode dialog's own call): the settings text reads the camera's settings, the one picked first
            activity.commandViewModel.applyMode(new DefaultSportMode());
            // The settings text begins with the picked value followed by "/".
            waitFor(() -> activity.modeParamText.getText().toString().startsWith(picked + "/"));
            assertTrue(activity.modeParamText.getText().toString().startsWith(picked + "/"));

            // the shutter starts the camera's video and, pressed again, stops it
            activity.shutterBtn.performClick();
            // Waits for both the camera's recording flag and the button's pressed state, since
            // they change at different times.
            waitFor(() -> camera.recording && activity.shutterBtn.getState() == SpcShutterBtn.STATE_PRESSED);
            assertEquals(SpcShutterBtn.STATE_PRESSED, activity.shutterBtn.getState());
            activity.shutterBtn.performClick();
            waitFor(() -> !camera.recording && activity.shutterBtn.getState() == SpcShutterBtn.STATE_IDLE);
            assertEquals(SpcShutterBtn.STATE_IDLE, activity.shutterBtn.getState());

            // in photo mode (the mode dialog's own call) the shutter takes a photo
            activity.commandViewModel.applyMode(new SwimMode());
            waitFor(() -> activity.commandViewModel.getModeLiveData().getValue() instanceof SwimMode);
            activity.shutterBtn.performClick();
            // The camera then holds two files: the video from the presses above and this photo.
            waitFor(() -> camera.files.size() == 2 && activity.shutterBtn.getState() == SpcShutterBtn.STATE_IDLE);
            assertEquals("video", camera.files.get(0).type);
            assertEquals("photo", camera.files.get(1).type);
            // Applying SwimMode also put the camera itself in photo mode.
            assertEquals("photo", camera.mode);
        }
    }

    @Test
    public void aTimedCaptureStoppedBeforeItsCountdownStartsShowsNoCountdown() throws Exception {
        SpcMainActivity activity = open();
        ParamManager settings = ParamManager.AppSettings.getInstance();
        ParamSubItem shutter = settings.getShutter();
        SpcMode mode = settings.spcMode;
        try {
            activity.commandViewModel.getModeLiveData().setValue(new ClimbMode());     // the camera in night (timed) mode
            new ShutterParam(new ClimbMode()).onValueSet(activity, ParamSubItem.SHUTTER_5_NIGHT);   // a 5 s exposure picked
            activity.hideControls();        // the shutter starts recording: the countdown is due in 3 s
            activity.showControls();        // and stops it at once
            // Four seconds of looper time, past the point 3 s after the shutter started when the
            // countdown was due.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

            // No view was added to recordingText, so no countdown was shown.
            assertEquals(0, activity.recordingText.getChildCount());
        } finally {
            // ParamManager.AppSettings is a shared instance, so the shutter and mode are put back
            // for later tests.
            settings.setShutter(shutter);
            settings.setSpcMode(mode);
        }
    }

    @Test
    public void recordingInRunModeShowsItsTimer() throws Exception {
        SpcMainActivity activity = open();
        SpcMode mode = ParamManager.AppSettings.getInstance().spcMode;
        try {
            activity.commandViewModel.getModeLiveData().setValue(new RunMode());
            activity.hideControls();        // the shutter starts recording

            // In run mode the recording text shows a Chronometer as its first child.
            assertTrue(activity.recordingText.getChildAt(0) instanceof Chronometer);
            // Stops the recording again before the settings are restored.
            activity.showControls();
        } finally {
            ParamManager.AppSettings.getInstance().setSpcMode(mode);
        }
    }

    @Test
    public void intervalCaptureWithTheIntervalAtMaxStartsRecording() throws Exception {
        SpcMainActivity activity = open();
        ParamManager settings = ParamManager.AppSettings.getInstance();
        ParamSubItem interval = settings.getInterval();
        SpcMode mode = settings.spcMode;
        try {
            // The interval is set to its largest value before the mode is chosen.
            settings.setInterval(ParamSubItem.INTERVAL_MAX);
            activity.commandViewModel.getModeLiveData().setValue(new YogaMode());
            activity.hideControls();        // the shutter starts recording

            assertTrue(activity.recordingText.recording);
            activity.showControls();
        } finally {
            settings.setInterval(interval);
            settings.setSpcMode(mode);
        }
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null
     * when there is none. It does not run the looper itself, and it only checks that the fragment
     * is added, not that it is visible.
     */
    private static <T> T shownDialog(SpcMainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The same search as shownDialog, answering only whether such a fragment exists.
     */
    private static boolean shown(SpcMainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A single-method interface, so tests can pass lambdas to waitFor.
     */
    private interface Condition {
        boolean met();
    }

    /**
     * The condition is checked before each round, so when it already holds there is no wait.
     * Otherwise each round advances the looper by 10 ms and sleeps 10 ms of real time for the
     * gimbal and camera threads, for at most WAIT_MS / 10 rounds; with WAIT_MS at 2000 that would
     * be 200 rounds. It returns without failing, so the callers' asserts report a condition that
     * never held.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);     // the screen's delayed work comes due
            Thread.sleep(10);
        }
    }
}
