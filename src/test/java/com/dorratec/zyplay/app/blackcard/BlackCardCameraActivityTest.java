package com.dorratec.zyplay.app.blackcard;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import device.GimbalStandIn;
import device.GimbalStandInClient;
import keys.ButtonEvents;
import wificam.CameraStandIn;

import app.control.SettingsCache;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;
import com.dorratec.zyplay.OnScreen;
import com.dorratec.zyplay.app.blackcard.dialog.FunctionModeDialog;
import com.dorratec.zyplay.app.blackcard.dialog.MoreDialog;
import com.dorratec.zyplay.app.blackcard.dialog.SaveDefaultPlanDialog;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;
import com.dorratec.zyplay.app.blackcard.dialog.wifi_connect.BlackCardCameraInfoDialogFragment;
import com.dorratec.zyplay.app.blackcard.dialog.wifi_connect.BlackCardCameraWifiConnectDialogFragment;
import com.dorratec.zyplay.app.blackcard.dialog.wifi_connect.BlackCardCameraWifiConnectPresenter;
import com.dorratec.zyplay.app.blackcard.set.BlackCardSettingActivity;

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

/** The black card screen from the device tab: the gimbal shows as linked, the camera's Wi-Fi not yet; settings open. */
@RunWith(RobolectricTestRunner.class)
public class BlackCardCameraActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    /**
     * Set by each test that builds the activity and null before that, which is why tearDown checks
     * it before taking the lifecycle down.
     */
    private ActivityController<BlackCardCameraActivity> controller;

    @After
    public void tearDown() {
        // The activity goes through pause, stop and destroy only if a test built it. The
        // brand-recognised flag is then cleared because pairing sets it through a static call, so
        // it would otherwise carry into the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
        SettingsCache.setBccBrandRecognized(false);
    }

    @Test
    public void opensWithTheGimbalLinkedAndTheCameraWifiNotYet() throws Exception {
        // Linking before setup lets the activity find the gimbal connected as it starts. The
        // bluetooth icon is awaited because its selection can arrive after setup returns.
        gimbal.connect();
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.iv_bluetooth).isSelected());
        assertTrue(activity.findViewById(R.id.iv_bluetooth).isSelected());

        // With no camera network joined, the Wi-Fi button only shows a toast. showedCustomToast
        // matches the text inside the custom layout's toast_tv view.
        activity.findViewById(R.id.iv_wifi).performClick();
        assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.camera_hint_unconnected), com.dorratec.common.R.id.toast_tv));

        activity.findViewById(R.id.iv_settings).performClick();
        // Robolectric records started activities instead of launching them, so the settings page
        // is checked through the component of the recorded intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BlackCardSettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theMoreButtonsFirstEntryOpensTheSensorPanel() throws Exception {
        gimbal.connect();
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraActivity activity = controller.get();

        activity.findViewById(R.id.iv_more).performClick();
        // Idling runs the dialog's pending fragment transaction, so find can see it.
        ShadowLooper.idleMainLooper();
        MoreDialog more = find(activity, MoreDialog.class);
        // measure(0, 0) passes unspecified specs, and the layout to 1000x1000 makes the list
        // create its rows. Without both steps getChildAt(0) has no row to return.
        more.recyclerView.measure(0, 0);
        more.recyclerView.layout(0, 0, 1000, 1000);
        more.recyclerView.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        BlackCardCameraFragment screen = find(activity, BlackCardCameraFragment.class);
        // The sensor panel must be attached and also not hidden; isAdded alone would also pass for
        // a panel that is added but hidden.
        assertTrue(screen.mSensorFragment.isAdded() && !screen.mSensorFragment.isHidden());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFunctionModeRowTappedSetsTheGimbalsWorkingModeAndItsIcon() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        // The gimbal's mode before the test is kept so the finally block can put it back. A null
        // result skips the restore.
        WorkingMode before = WorkingMode.from(standIn.read(InteractCode.WORK_MODE_CODE_R));
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraActivity activity = controller.get();
        try {
            OnScreen.tap(activity.findViewById(R.id.iv_working_mode));
            FunctionModeDialog modes = find(activity, FunctionModeDialog.class);
            OnScreen.tap(modes.recyclerView.getLayoutManager().findViewByPosition(2));     // the lock row
            waitFor(() -> standIn.read(InteractCode.WORK_MODE_CODE_R) == WorkingMode.L.code);

            assertEquals(WorkingMode.L.code, standIn.read(InteractCode.WORK_MODE_CODE_R));
            ImageView icon = activity.findViewById(R.id.iv_working_mode);
            // The icon is identified by the drawable resource it was created from, which the
            // shadow records.
            assertEquals(R.drawable.h_m_lock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        } finally {
            if (before != null && before != WorkingMode.L) {
                // The cast gives the empty callback lambda its target type.
                DeviceManager.getInstance().setWorkingMode(before, (Consumer<Boolean>) ok -> { });
                waitFor(() -> standIn.read(InteractCode.WORK_MODE_CODE_R) == before.code);
            }
        }
    }

    @Test
    public void thePanoramaModeOpensItsPanel() throws Exception {
        gimbal.connect();
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraFragment screen = find(controller.get(), BlackCardCameraFragment.class);

        // The picker's listener is called directly, without opening the picker dialog.
        screen.mSelectCameraDialog.modeListener.onOption2Selected();     // the mode picker's panorama entry
        ShadowLooper.idleMainLooper();
        assertTrue(screen.mPanoramicFragment.isAdded() && !screen.mPanoramicFragment.isHidden());
    }

    @Test
    public void theShutterSendsTheRecordKeyToTheGimbal() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        // The box is plugged in before setup, so the screen starts with the card's camera present.
        standIn.plugBox(true);                  // the camera on the card is ready
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraActivity activity = controller.get();
        // The shutter is clicked only after the device manager reports ready.
        await(() -> DeviceManager.isReady());

        activity.findViewById(R.id.ib_shutter).performClick();
        int recordKey = ButtonEvents.encode(0, 1, 8);    // the record key, clicked once
        await(() -> standIn.buttonEvents().contains(recordKey));
        // Comparing against a one-element list proves that the shutter sent this key event and no
        // other.
        assertEquals(Collections.singletonList(recordKey), standIn.buttonEvents());
    }

    @Test
    public void pairsWithTheCameraByItsBrandShowsItsNetworkAndTheShutterRecordsOnTheCamera() throws Exception {
        try (CameraStandIn camera = CameraStandIn.start()) {
            BlackCardCameraActivity activity = openWithBox();

            // the Wi-Fi button: the gimbal's Wi-Fi device is on the camera's network; 3 s later the brand is recognised
            assertEquals(PelmeFen.SONY, pair(activity).selectedBrand);
            // Pairing is what sets the cached flag that tearDown clears.
            assertTrue(SettingsCache.isBccBrandRecognized());

            // the Wi-Fi button again: the camera's network is shown
            activity.findViewById(R.id.iv_wifi).performClick();
            // The info dialog is added asynchronously, so the test polls for it before reading it.
            waitFor(() -> find(activity, BlackCardCameraInfoDialogFragment.class) != null);
            BlackCardCameraInfoDialogFragment info = find(activity, BlackCardCameraInfoDialogFragment.class);
            assertTrue(info.messageView.getText().toString().endsWith(camera.ssid));
            info.dismiss();

            // the shutter starts the camera's video and stops it: the camera keeps the video
            activity.findViewById(R.id.ib_shutter).performClick();
            // The first shutter click starts recording on the camera over the network, so the
            // camera's recording flag is polled.
            waitFor(() -> camera.recording);
            assertTrue(camera.recording);
            activity.findViewById(R.id.ib_shutter).performClick();
            waitFor(() -> !camera.recording);
            // After the second click stops the recording, exactly one file must remain, and it
            // must be of type video.
            assertEquals(1, camera.files.size());
            assertEquals("video", camera.files.get(0).type);
        }
    }

    /**
     * With the camera on the box and paired, the gimbal's support file gives its move line: the mode
     * button opens the mode picker, and a moving time-lapse over two way points (the gimbal turned
     * between them) runs on the gimbal as its path shot: it turns back through the path.
     */
    @Test
    public void theModeButtonOpensTheModePickerAndTheMovingTimeLapseRunsOnTheGimbal() throws Exception {
        try (CameraStandIn camera = CameraStandIn.start()) {
            BlackCardCameraActivity activity = openWithBox();
            GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
            BlackCardCameraFragment screen = find(activity, BlackCardCameraFragment.class);
            pair(activity);
            // Move support depends on functions the gimbal delivers after pairing, so the mode
            // picker is used only once isMoveSupported is true.
            waitFor(() -> screen.mPresenter.isMoveSupported());

            // the mode button: the picker, and its moving time-lapse entry opens the panel
            activity.findViewById(R.id.iv_camera_mode).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(screen.mSelectCameraDialog.isAdded());
            // The dialog's views live in its own window, so mode_item3 is found through
            // requireDialog and not through the activity.
            screen.mSelectCameraDialog.requireDialog().findViewById(R.id.mode_item3).performClick();
            ShadowLooper.idleMainLooper();
            BlackCardMoveTimeLapseFragment panel = screen.mMoveTimeLapseFragment;
            assertTrue(panel.isAdded() && !panel.isHidden());

            // way points: where the gimbal is, then turned 40 degrees (yaw)
            addWayPoint(panel);
            standIn.holdAt(0, 0, 40);
            waitFor(() -> panel.wayPoints.get(panel.wayPoints.size() - 1).getYawAngel() == 40f);
            addWayPoint(panel);
            assertEquals(3, panel.wayPoints.size());    // the two, and the live one
            assertTrue(panel.nextButton.isEnabled());
            panel.nextButton.performClick();

            // the gimbal runs the path: it turns back toward the first way point
            waitFor(() -> standIn.angles()[2] < 40f);
            assertTrue(standIn.angles()[2] < 40f);
        } finally {
            // Disposing the path shot in finally keeps a running path from going on into later
            // tests.
            DeviceManager.getInstance().disposePathShot();
        }
    }

    /** With "save as plan" on, the moving time-lapse's start asks for a name (the save-plan dialog) and stores the plan. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMovingTimeLapseSavesItsPlanUnderTheNameGiven() throws Exception {
        try (CameraStandIn camera = CameraStandIn.start()) {
            BlackCardCameraActivity activity = openWithBox();
            BlackCardCameraFragment screen = find(activity, BlackCardCameraFragment.class);
            pair(activity);
            waitFor(() -> screen.mPresenter.isMoveSupported());
            activity.findViewById(R.id.iv_camera_mode).performClick();     // as the moving time-lapse test reaches the panel
            ShadowLooper.idleMainLooper();
            screen.mSelectCameraDialog.requireDialog().findViewById(R.id.mode_item3).performClick();
            ShadowLooper.idleMainLooper();
            BlackCardMoveTimeLapseFragment panel = screen.mMoveTimeLapseFragment;
            addWayPoint(panel);
            GimbalStandInClient.device().getGimbal().holdAt(0, 0, 40);
            waitFor(() -> panel.wayPoints.get(panel.wayPoints.size() - 1).getYawAngel() == 40f);
            addWayPoint(panel);

            // With the switch on, Next opens the save-plan dialog as a child of the panel. It is
            // therefore read from the panel's child manager at index 0, because find only searches
            // the activity's top-level fragments.
            panel.saveAsPresetSwitch.performClick();    // the panel's own controls as the moving time-lapse test taps them
            panel.nextButton.performClick();
            ShadowLooper.idleMainLooper();
            SaveDefaultPlanDialog save = (SaveDefaultPlanDialog) panel.getChildFragmentManager().getFragments().get(0);
            OnScreen.assertOnScreen(save.inputEdit);
            save.inputEdit.setText("Hill");
            OnScreen.tap(save.saveButton);

            // The plan read back by its typed name holds only the two added points, not the live
            // one, and the second point is exactly at yaw 40.
            TimeLapsePresetEntity plan = AppDatabase.getDefaultInstance().getTimeLapsePresetDao().getPresetByName("Hill");
            assertEquals(2, plan.getWayPointsList().size());
            assertEquals(40f, plan.getWayPointsList().get(1).getYawAngel(), 0f);
        } finally {
            DeviceManager.getInstance().disposePathShot();
        }
    }

    /** The screen opened with the gimbal linked and the box plugged in, once its Wi-Fi and the device are ready. */
    private BlackCardCameraActivity openWithBox() throws Exception {
        gimbal.connect();
        GimbalStandInClient.device().getGimbal().plugBox(true);
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraActivity activity = controller.get();
        BlackCardCameraFragment screen = find(activity, BlackCardCameraFragment.class);
        // The method returns once both readiness checks pass or the wait runs out. waitFor does
        // not fail on a timeout, so a slow start shows up in the caller's next assertion.
        waitFor(() -> screen.mPresenter.isWifiReady() && DeviceManager.isReady());
        return activity;
    }

    /** The camera paired by its brand, from the Wi-Fi button, as the user does it; the pairing's presenter. */
    private static BlackCardCameraWifiConnectPresenter pair(BlackCardCameraActivity activity) throws InterruptedException {
        activity.findViewById(R.id.iv_wifi).performClick();
        // Time is advanced only after both the dialog and the selected Wi-Fi icon have appeared.
        waitFor(() -> find(activity, BlackCardCameraWifiConnectDialogFragment.class) != null
                && activity.findViewById(R.id.iv_wifi).isSelected());
        // Moves the main looper's clock forward 3 s, so the delayed brand recognition runs without
        // a real wait.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The cast to the concrete presenter exposes selectedBrand, which the test polls and
        // returns.
        BlackCardCameraWifiConnectPresenter pairing = (BlackCardCameraWifiConnectPresenter)
                find(activity, BlackCardCameraWifiConnectDialogFragment.class).presenter;
        waitFor(() -> pairing.selectedBrand != null);
        // The dialog is dismissed and the looper idled so the dialog is gone before the caller
        // taps anything else.
        find(activity, BlackCardCameraWifiConnectDialogFragment.class).dismiss();
        ShadowLooper.idleMainLooper();
        return pairing;
    }

    /** Taps the add icon of the panel's live way point (its last, scrolled to). */
    private static void addWayPoint(BlackCardMoveTimeLapseFragment panel) {
        RecyclerView list = panel.waypointRecycler;
        int last = panel.wayPoints.size() - 1;
        // Scrolling, measuring at exactly 1000x300 and laying out binds the last row. Without the
        // layout, findViewHolderForAdapterPosition would return null. The view tapped is that
        // row's iv_delete.
        list.scrollToPosition(last);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.iv_delete).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first matching fragment attached directly to the activity's support manager, or
     * null if there is none. Fragments nested in child managers are not searched.
     */
    private static <T> T find(BlackCardCameraActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The predicate that waitFor polls.
     */
    private interface Condition {
        boolean met();
    }

    /**
     * Checks the condition at most WAIT_MS / 10 times and idles the main looper and sleeps 10 ms
     * after each miss, so the sleeps add up to at most WAIT_MS. For example, a WAIT_MS of 2000
     * gives up to 200 checks, and integer division means a WAIT_MS under 10 gives none. A timeout
     * returns quietly, which is why most waits are followed by an assertion of the same condition.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
