package com.dorratec.zyplay.app.pro.ui;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;

import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.zyplay.app.pro.ui.manual.ProManualDialog;
import com.dorratec.zyplay.app.pro.ui.menu.ProMainMenuDialog;
import com.dorratec.zyplay.OnScreen;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.accessory.AccessoryDialog;
import com.dorratec.zyplay.app.pro.ui.settings.ProOkDialog;
import com.dorratec.zyplay.app.pro.ui.settings.ProSettingItemOptionsDialog;
import com.dorratec.zyplay.app.pro.ui.settings.timelapse.ProHitchcockDialog;
import com.dorratec.zyplay.app.pro.ui.settings.timelapse.ProMovingTimeLapse;
import com.dorratec.zyplay.app.pro.ui.settings.timelapse.ProTimeLapseDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.data.SceneModeManager;
import app.camera.data.SettingsPreferences;
import app.control.CommandNotifier;
import device.GimbalStandIn;
import device.GimbalStandInClient;
import app.parameter.CameraParamObservable;

/** The Pro screen with a gimbal linked: its keys open the menu and apply its settings, scenes and capture modes. */
@RunWith(RobolectricTestRunner.class)
public class ProMainActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<ProMainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    /** The gimbal's keys as the device link hands them on (CommandNotifier). */
    private static void key(int command) {
        CommandNotifier.getInstance().notifyCommand(command);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // the menu selects 10 ms after a move
    }

    /** Opens the Pro screen with the gimbal linked, as the device tab does for a PRO gimbal. */
    private ProMainActivity open() throws Exception {
        gimbal.connect();
        // a phone always holds the sticky battery broadcast that the screen's battery timer reads
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        controller = Robolectric.buildActivity(ProMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProMainActivity.class)).setup();
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Menu key, then down to the top-level menu at index, then into its choices. */
    private static void enterMenu(int index) {
        key(7);
        for (int i = 0; i < index; i++) {
            key(4);
        }
        key(0);
    }

    @Test
    public void whiteBalanceChosenInTheMenuReachesTheCamera() throws Exception {
        ProMainActivity activity = open();

        key(7);                     // menu key: the pro menu opens
        assertNotNull(activity.menuDialog);
        key(4);                     // down to the white balance (menu 4)
        key(4);
        key(4);
        key(4);
        key(0);                     // enter it
        key(4);                     // next choice: daylight
        key(0);                     // confirm

        assertEquals(1, SettingsPreferences.Holder.INSTANCE.getProWbMode());
        assertEquals(1, (int) activity.getCameraView().getPreviewWbMode().get());
    }

    @Test
    public void sceneChosenInTheMenuIsWrittenToTheGimbal() throws Exception {
        open();
        enterMenu(7);               // scenes: follow (checked at first), walking
        key(4);                     // walking: previewed, its axis values go to the gimbal
        key(0);                     // confirm

        assertEquals("ptz_walking", new SceneModeManager().getCheckedModeName());
        // the walking scene's smoothness (res/raw/ptz_default_2_scene_modes_template.json)
        await(() -> GimbalStandInClient.device().getGimbal().read(InteractCode.YAW_SMOOTHNESS_R) == 70);
        assertEquals(70, GimbalStandInClient.device().getGimbal().read(InteractCode.YAW_SMOOTHNESS_R));
    }

    @Test
    public void manualIsoChosenInTheManualDialogReachesTheCamera() throws Exception {
        SettingsPreferences.Holder.INSTANCE.setProManualMode(1);
        ProMainActivity activity = open();
        enterMenu(6);               // manual: off, on
        key(4);
        key(0);                     // on
        assertEquals(2, SettingsPreferences.Holder.INSTANCE.getProManualMode());
        ProMainMenuDialog menu = activity.menuDialog;
        key(7);                     // with manual on, the menu key opens the manual dialog
        ProManualDialog manual = (ProManualDialog) menu.getChildFragmentManager()
                .findFragmentByTag(ProManualDialog.class.getSimpleName());
        assertNotNull(manual);

        manual.isoButton.performClick();    // ISO: the picker opens at the camera's ISO (100)
        key(4);                             // next ISO
        ShadowLooper.idleMainLooper();

        assertEquals("200", manual.valuePicker.getSeletedValue());
        assertEquals(200, (int) activity.getCameraView().getPreviewIso().get());
        assertEquals(0, (int) activity.getCameraView().getPreviewFlash().get());   // a fixed ISO turns the flash off
    }

    @Test
    public void manualDialogFollowsTheCamerasIsoAfterTheAppComesBack() throws Exception {
        SettingsPreferences.Holder.INSTANCE.setProManualMode(1);
        ProMainActivity activity = open();
        enterMenu(6);               // manual: on
        key(4);
        key(0);
        ProMainMenuDialog menu = activity.menuDialog;
        key(7);
        ProManualDialog manual = (ProManualDialog) menu.getChildFragmentManager()
                .findFragmentByTag(ProManualDialog.class.getSimpleName());
        controller.pause().stop();  // the app goes to the background with the dialog open
        controller.start().resume();
        ShadowLooper.idleMainLooper();

        activity.getCameraView().getPreviewIso().setIntValue(400);
        ShadowLooper.idleMainLooper();

        assertEquals("ISO\n400", manual.isoButton.getText().toString());
    }

    @Test
    public void hitchcockPointsPlayTheZoomFromOneToTheOther() throws Exception {
        // recording needs 200 MB free where videos are saved
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        ProMainActivity activity = open();
        ProHitchcockDialog dialog = hitchcock(activity);
        assertNotNull(dialog);

        float from = activity.getCameraView().getPreviewZoom().get();
        key(12);                    // a point at the zoom now
        dialog.zoomItem.requestFocus();
        key(3);                     // zoom in twice
        key(3);
        float to = activity.getCameraView().getPreviewZoom().get();
        assertTrue(to > from);
        key(12);                    // a second point there, 10 s later (the preselected duration)
        assertEquals(2, dialog.adapter.getData().size());

        List<Float> zooms = new ArrayList<>();
        CameraParamObservable.Listener<Float> listener = (value, status) -> zooms.add(value);
        activity.getCameraView().getPreviewZoom().addListener(listener);
        dialog.binding.confirmButton.performClick();
        assertTrue(activity.timeLapseRecorder.isTaskRunning());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        activity.getCameraView().getPreviewZoom().removeListener(listener);

        // the zoom runs from the first point through values between to the second
        assertEquals(from, zooms.get(0), 0.001f);
        assertTrue(zooms.stream().anyMatch(z -> z > from + 0.01f && z < to - 0.01f));
        assertTrue(zooms.stream().anyMatch(z -> Math.abs(z - to) < 0.001f));
        assertFalse(activity.timeLapseRecorder.isTaskRunning());
    }

    /** Capture modes (default, 180, 3x3, slow motion, time-lapse, moving, Hitchcock): Hitchcock's dialog opens. */
    private static ProHitchcockDialog hitchcock(ProMainActivity activity) {
        enterMenu(0);
        for (int i = 0; i < 6; i++) {
            key(4);
        }
        key(0);
        return (ProHitchcockDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ProHitchcockDialog.class.getSimpleName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aHitchcockPointTappedIsDeletedOnceItsOkIsTapped() throws Exception {
        ProHitchcockDialog dialog = hitchcock(open());
        key(12);                    // a point at the zoom now
        tap(dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        ProOkDialog ask = (ProOkDialog) dialog.getChildFragmentManager().findFragmentByTag(ProOkDialog.class.getSimpleName());
        assertEquals(dialog.getString(R.string.delete_title), ask.titleView.getText().toString());
        OnScreen.assertNoDeadButton(ask.getView());     // only its own Cancel and OK

        tap(ask.okButton);
        assertFalse(ask.isAdded());
        assertEquals(0, dialog.adapter.getData().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aDurationChosenFromItsListTimesTheNextHitchcockPoint() throws Exception {
        ProHitchcockDialog dialog = hitchcock(open());
        tap(dialog.durationItem);   // its options, 1 s to 60 s, at the 10 s chosen now
        ProSettingItemOptionsDialog options = (ProSettingItemOptionsDialog) dialog.getChildFragmentManager()
                .findFragmentByTag(ProSettingItemOptionsDialog.class.getSimpleName());
        tap(options.list.findViewHolderForAdapterPosition(7).itemView);
        assertFalse(options.isAdded());
        assertEquals("8s", dialog.durationItem.getValueText());

        key(12);                    // a point at the zoom now
        assertEquals(8, dialog.adapter.getData().get(0).getTime());
    }

    @Test
    public void focusKeysStepTheCameraFocus() throws Exception {
        ProMainActivity activity = open();
        float before = activity.getCameraView().getPreviewAf().get();
        key(10);                    // the gimbal's switch key: AF instead of zoom
        key(15);                    // one step up
        assertTrue(activity.getCameraView().getPreviewAf().get() > before);
    }

    @Test
    public void movingTimeLapseRefusesPointsTakenAtOnePose() throws Exception {
        ProMainActivity activity = open();
        enterMenu(0);
        for (int i = 0; i < 5; i++) {
            key(4);
        }
        key(0);                     // moving time-lapse: its dialog opens
        ProMovingTimeLapse dialog = (ProMovingTimeLapse) activity.getSupportFragmentManager()
                .findFragmentByTag(ProMovingTimeLapse.class.getSimpleName());
        assertNotNull(dialog);

        for (int i = 0; i < 2; i++) {
            dialog.addPointView.performClick();     // a point at the gimbal's pose, which stays put
            Thread.sleep(600);      // past the double-tap guard (on the wall clock)
            ShadowLooper.idleMainLooper();
        }
        await(() -> dialog.pointAdapter.getData().size() >= 2);
        assertEquals(2, dialog.pointAdapter.getData().size());

        dialog.generateButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.hint_move_location_too_close),
                com.dorratec.common.R.id.toast_tv));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ProTimeLapseDialog.class.getSimpleName()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void movingTimeLapseRunsTheGimbalThroughItsPoints() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        ProMainActivity activity = open();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        enterMenu(0);
        for (int i = 0; i < 5; i++) {
            key(4);
        }
        key(0);                     // moving time-lapse
        ProMovingTimeLapse dialog = (ProMovingTimeLapse) activity.getSupportFragmentManager()
                .findFragmentByTag(ProMovingTimeLapse.class.getSimpleName());
        float[][] poses = {{-10f, 0f, -30f}, {0f, 0f, 0f}, {10f, 0f, 30f}};    // pitch, roll, yaw
        for (int i = 0; i < poses.length; i++) {
            standIn.holdAt(poses[i][0], poses[i][1], poses[i][2]);   // turned by hand to the point
            dialog.addPointView.performClick();
            int count = i + 1;
            // the point is listed at once, its angles when the gimbal answers
            await(() -> dialog.pointAdapter.getData().size() >= count
                    && dialog.pointAdapter.getData().get(count - 1).getYawAngel() != 65535f);
            Thread.sleep(600);      // past the double-tap guard (on the wall clock)
        }
        assertEquals(3, dialog.pointAdapter.getData().size());
        dialog.generateButton.performClick();
        ShadowLooper.idleMainLooper();
        ProTimeLapseDialog settings = (ProTimeLapseDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ProTimeLapseDialog.class.getSimpleName());
        View window = settings.getDialog().getWindow().getDecorView();      // its start, tapped on show in its window
        int[] at = new int[2];
        settings.binding.start.getLocationInWindow(at);
        assertTrue(settings.binding.start.isShown() && settings.binding.start.getGlobalVisibleRect(new Rect())
                && settings.binding.start.getWidth() > 0 && settings.binding.start.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + settings.binding.start.getWidth() <= window.getWidth() && at[1] + settings.binding.start.getHeight() <= window.getHeight());
        settings.binding.start.performClick();      // 0.5 s interval, 30 s

        // the gimbal turns to each point in turn; at the end the run stops its recording
        int next = 0;
        for (long end = System.currentTimeMillis() + WAIT_MS; (next < poses.length || activity.timeLapseRecorder.isTaskRunning()) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            float[] now = standIn.angles();
            if (next < poses.length && Math.abs(now[0] - poses[next][0]) < 0.05f && Math.abs(now[2] - poses[next][2]) < 0.05f) {
                next++;
            }
            Thread.sleep(10);
        }
        assertEquals(poses.length, next);
        assertFalse(activity.timeLapseRecorder.isTaskRunning());
        assertEquals(android.view.View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void accessoryPromptIsRaisedWhenTheBoxIsPulledOut() throws Exception {
        ProMainActivity activity = open();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        ProPresenter presenter = (ProPresenter) ProMainActivity.getPresenter(activity);
        standIn.plugBox(true);                  // the box is plugged in: the gimbal reports itself ready
        await(() -> presenter.accessoryConnected);      // and the page has been told so
        standIn.plugBox(false);                 // and pulled out
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(AccessoryDialog.class.getSimpleName()) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(AccessoryDialog.class.getSimpleName()));
        assertFalse(presenter.accessoryConnected);
    }

    @Test
    public void accessoryShowsLinkedWhileTheBoxIsPluggedIn() throws Exception {
        ProMainActivity activity = open();
        GimbalStandInClient.device().getGimbal().plugBox(true);   // the gimbal reports itself ready: the screen asks whether it is at work
        await(() -> ((ProPresenter) ProMainActivity.getPresenter(activity)).accessoryConnected);
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, activity.recordIcon.getVisibility());
        assertEquals(R.drawable.ic_accessory_connected,
                org.robolectric.Shadows.shadowOf(activity.recordIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSettingsTabTouchedShowsItsPage() throws Exception {
        ProMainActivity activity = open();
        enterMenu(9);               // settings: the camera, scene, calibration, live and gimbal info pages
        com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog settings = (com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog)
                activity.menuDialog.getChildFragmentManager().findFragmentByTag("RenviDexDialog");
        View scene = settings.binding.secondTab;
        com.dorratec.zyplay.OnScreen.assertOnScreen(scene);
        // a tab switches its page when it takes the focus, which a touch gives it (not a click)
        long now = android.os.SystemClock.uptimeMillis();
        scene.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        scene.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, settings.tabFlipper.getDisplayedChild());
        assertEquals(R.id.scene, settings.tabGroup.getCheckedRadioButtonId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSceneDeletedOnTheSceneSettingsPageLeavesItsList() throws Exception {
        SceneModeManager store = new SceneModeManager();
        store.insertMode("Stairs", store.getCheckedModes());    // a scene the user saved earlier
        store.close();
        ProMainActivity activity = open();
        enterMenu(9);               // settings
        com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog settings = (com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog)
                activity.menuDialog.getChildFragmentManager().findFragmentByTag("RenviDexDialog");
        View scene = settings.binding.secondTab;
        long now = android.os.SystemClock.uptimeMillis();
        scene.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        scene.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        app.pro.scene.SceneDetailSwitcher scenes = (app.pro.scene.SceneDetailSwitcher) settings.tabFlipper.getChildAt(1);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) scenes.getChildAt(0);
        ShadowLooper.idleMainLooper();
        tap(list.findViewHolderForAdapterPosition(2).itemView);    // follow, walking, then Stairs
        tap(scenes.cancelButton);   // its delete
        assertFalse(new SceneModeManager().modeExists("Stairs"));
        assertFalse(scenes.sceneListAdapter.getData().contains("Stairs"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGridPickedFromTheSettingsListOrSteppedIsStoredAndShown() throws Exception {
        ProMainActivity activity = open();
        enterMenu(9);               // settings: the camera page
        com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog settings = (com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog)
                activity.menuDialog.getChildFragmentManager().findFragmentByTag("RenviDexDialog");
        renvidex.RenviDexScrollView camera = (renvidex.RenviDexScrollView) settings.tabFlipper.getChildAt(0);
        tap(camera.gridItem);       // its options: none, grid, grid and diagonals, center point
        ProSettingItemOptionsDialog options = camera.optionsDialog;
        tap(options.list.findViewHolderForAdapterPosition(2).itemView);
        assertFalse(options.isAdded());
        assertEquals(2, SettingsPreferences.Holder.INSTANCE.getGridType());
        assertEquals(activity.getString(R.string.grid_grid_diagonal), camera.gridItem.getValueText());
        assertEquals(2, (int) activity.getCameraView().getMaskGrid().get());

        // a remote's left on the focused item steps back one: grid
        camera.gridItem.requestFocus();
        camera.gridItem.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(1, SettingsPreferences.Holder.INSTANCE.getGridType());
        assertEquals(1, (int) activity.getCameraView().getMaskGrid().get());
    }
}
