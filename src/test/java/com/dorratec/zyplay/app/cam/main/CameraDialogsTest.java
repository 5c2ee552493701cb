/*
 * Covers the camera screen's dialogs after the phone joins the camera's network. setUp resets
 * AndroidViewModelFactory's cached instance through reflection, connects the gimbal and starts the
 * camera object. Each test first calls openAndJoin, which stores the camera's password in
 * DeviceManager, launches the screen with its connect options, waits until the Wi-Fi use case is
 * ready, retries the connection and waits until it is joined. Each test then shows a dialog on the
 * activity's fragment manager, taps or clicks inside it, finds any dialog that opens next with
 * shown, and asserts on the camera's fields, the screen's view models, the settings or the
 * database. waitFor is the only wait: it polls without failing, so a timeout shows up as a failed
 * assert. tearDown takes down the screen, the view models, the camera, the stored password and the
 * gimbal link, in that order.
 */
package com.dorratec.zyplay.app.cam.main;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ClickUtils;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.zyplay.OnScreen;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;
import com.dorratec.zyplay.app.cam.dialog.CamAlternateChannelTipDialog;
import com.dorratec.zyplay.app.cam.dialog.CamAuxiliaryLineDialog;
import com.dorratec.zyplay.app.cam.dialog.CamCameraSetDialog;
import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdDialog;
import com.dorratec.zyplay.app.cam.dialog.CamChannelDialog;
import com.dorratec.zyplay.app.cam.dialog.CamConnectPtzDialog;
import com.dorratec.zyplay.app.cam.dialog.CamCtrlModeDialog;
import com.dorratec.zyplay.app.cam.dialog.CamFocusPhotographyDialog;
import com.dorratec.zyplay.app.cam.dialog.CamFunctionVideoDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPanoramaDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzCalibrationDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzInfoDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzSceneModeDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog;
import com.dorratec.zyplay.app.cam.data.CtrlMode;
import com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog;
import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;
import com.dorratec.zyplay.app.cam.dialog.CamTimeLapseDialog;
import com.dorratec.zyplay.app.cam.dialog.CamWifiDialog;
import com.dorratec.zyplay.app.cam.dialog.lut.CamLutAddDialog;
import com.dorratec.zyplay.app.cam.dialog.lut.CamLutAddressDialog;
import com.dorratec.zyplay.app.cam.dialog.lut.CamLutDialog;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity;
import com.dorratec.zyplay.common.dialog.PresetDialog;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.camera.data.SettingsPreferences;
import app.viewmodel.util.CamViewModelUtil;
import device.GimbalStandInClient;
import viewmodel.ViewModelLocator;
import wificam.CameraStandIn;

/**
 * The camera screen's Wi-Fi dialogs, with the phone on the camera's network: the channel set from
 * the channel dialog, a new hotspot password from the password dialog, control asked for from the
 * request dialog while another phone holds it, and the video quality from its dialog; each reaches
 * the camera (behind the linked gimbal) and the screen reads the camera's answer. With the box plugged in, a tap on a
 * choice of each of its option dialogs (PTZ link, grid lines, video function and the focus presets) reaches its work,
 * and the panorama dialog adds a point at the gimbal's angle. The live view's switch turns its scope.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraDialogsTest {
    /**
     * Connected in setUp, before the camera starts; tests reach the same gimbal through
     * GimbalStandInClient to plug in the box or set its angles.
     */
    private final StandInGimbal gimbal = new StandInGimbal();
    /**
     * A new one is started for each test; tests set its fields before openAndJoin to decide how it
     * answers, and read its fields afterwards to see what the screen sent it.
     */
    private CameraStandIn camera;
    private ActivityController<CamMainActivity> controller;
    /**
     * Set only by openAndJoin, so it stays null in any test that has not called it yet.
     */
    private CameraStateViewModel screen;

    @Before
    public void setUp() throws Exception {
        // AndroidViewModelFactory keeps a static sInstance created for the first Application it
        // was given; setting it to null makes this test's Robolectric application get a new
        // factory.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        gimbal.connect();
        camera = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        // Null when a test failed before openAndJoin built the screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        CamViewModelUtil.clearAll();
        camera.close();
        // wifiPassword is a field on a singleton that openAndJoin sets, and some tests change it;
        // clearing it keeps one test's value away from the next.
        DeviceManager.getInstance().wifiPassword = null;
        gimbal.disconnect();
    }

    /** Opens the camera screen and joins the camera's network with the password the gimbal link gave. */
    private FragmentManager openAndJoin() throws Exception {
        // Stored before the screen is built, so the connection finds the camera's password as soon
        // as it starts.
        DeviceManager.getInstance().wifiPassword = camera.password;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class);
        Bundle options = new Bundle();
        options.putBoolean(CamMainActivity.CONNECT, true);
        options.putBoolean(CamMainActivity.CAN_CHANGE_CONNECT, true);
        intent.putExtra(CamMainActivity.KEY, options);
        controller = Robolectric.buildActivity(CamMainActivity.class, intent).setup();
        WifiConnectedUseCase connection = CamViewModelUtil.getViewModel(controller.get(), WifiConnectionViewModel.class).connectUseCase;
        // retryConnect is called only after isWifiReady holds, and the join that follows is then
        // waited for on its own.
        waitFor(connection::isWifiReady);
        connection.retryConnect();
        waitFor(connection::isWifiConnected);
        screen = (CameraStateViewModel) ViewModelLocator.get(controller.get(), CameraStateViewModel.class);
        return controller.get().getSupportFragmentManager();
    }

    /**
     * Polls at most WAIT_MS / 10 times. Each round runs the main looper's pending work and then
     * sleeps 10 ms so that other threads can move on; if WAIT_MS were 5000, that would be up to
     * 500 rounds. It returns as soon as done holds, and returns silently on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the first fragment of the given type that this manager holds directly, or null;
     * child fragments are not searched.
     */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals text exactly;
     * contentEquals also matches styled text such as a Spanned. Returns null when nothing matches.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition protects the cast, so a view that is not a
        // ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void controlModeZoomSensitivityAndCalibrationFromTheirDialogs() throws Exception {
        FragmentManager manager = openAndJoin();
        CamCtrlModeDialog mode = new CamCtrlModeDialog();
        mode.showDialog(manager);
        // The choice has to reach both the sensor view model and the item's own checked state.
        tap(mode.closeItem);
        assertEquals(CtrlMode.CTRL_MODE_CLOSE, mode.sensorViewModel.getCtrlMode());
        assertTrue(mode.closeItem.isChecked());

        CamPtzSetDialog set = new CamPtzSetDialog();
        set.showDialog(manager);
        tap(set.getView().findViewById(R.id.cam_option_3));      // the zoom sensitivity's choices
        // the rows on show are the zoom list's only once it is laid out: until then a tap on an old row is dropped
        waitFor(() -> set.recyclerView.getChildCount() > 2 && !set.recyclerView.hasPendingAdapterUpdates());
        // Index 2 is the third row of the laid-out zoom list.
        tap(set.recyclerView.getChildAt(2));                     // high
        assertEquals("nc-80", SettingsPreferences.Holder.INSTANCE.getZoomSensitivityCam());

        CamPtzCalibrationDialog calibration = new CamPtzCalibrationDialog();
        calibration.showDialog(manager);
        tap(calibration.calibrationView.findViewById(R.id.camera_setup_calibration_motor_button));
        assertEquals(null, shown(manager, CamPtzCalibrationDialog.class));     // it hands over to the motor calibration
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cameraBoxOptionsReachTheirWork() throws Exception {
        GimbalStandInClient.device().getGimbal().plugBox(true);     // the box links the camera to the gimbal
        FragmentManager manager = openAndJoin();
        CamMainFragment fragment = controller.get().findMainFragment();
        // CamMainClickHandler is an inner class, so it is created on the fragment; its click
        // methods are called here with a null view.
        CamMainFragment.CamMainClickHandler screenClicks = fragment.new CamMainClickHandler();
        fragment.showDialog(new CamConnectPtzDialog());     // the README: nothing in the app creates it
        tap(shown(manager, CamConnectPtzDialog.class).getView().findViewById(R.id.ptz_con_wifi));
        assertNotNull(shown(manager, CamWifiDialog.class));     // the box's Wi-Fi link

        // Opens the grid-line dialog the way the screen's aux-line click does.
        screenClicks.onAuxLineClick(null);
        tap(shown(manager, CamAuxiliaryLineDialog.class).getView().findViewById(R.id.cam_auxiliary_grid));
        // Tapping the grid choice changes the transmission controller's auxiliary line mode to a
        // 3x3 grid.
        assertEquals(AuxiliaryLineMode.GRID_GRID_3x3, fragment.transmissionViewModel.transmissionController.getAuxiliaryLineMode());

        screenClicks.onFunctionVideoClick(null);
        tap(shown(manager, CamFunctionVideoDialog.class).getView().findViewById(R.id.cam_vc_mode_focus));
        // The focus dialog is found only after the tap opens it; if it were null, the next line
        // would throw.
        CamFocusPhotographyDialog focus = shown(manager, CamFocusPhotographyDialog.class);
        tap(focus.getView().findViewById(R.id.action_button));
        assertNotNull(shown(manager, PresetDialog.class));      // the saved focus presets
    }

    /** The transmit button opens the live view: its picture has room, and its switch turns the scope to the next type, whose tab is checked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLiveViewsSwitchTurnsTheScopeToTheNextType() throws Exception {
        openAndJoin();
        VideoTransmissionLayout live = controller.get().findViewById(R.id.transmission_layout);
        // The live view is shown by posted work, so the test waits for it to become visible before
        // checking its size.
        tap(controller.get().findViewById(R.id.btn_transmit));
        waitFor(() -> live.getVisibility() == View.VISIBLE);
        // A zero height would mean the picture got no room in the 360x640dp layout that the
        // qualifiers set.
        assertTrue(live.surfaceContainer.getHeight() > 0);
        ImageReaderType[] types = live.viewModel.getImageReaderTypes();
        // The next index wraps around with modulo: with three types and the current one at index
        // 2, next is (2 + 1) % 3 = 0.
        int next = (live.viewModel.indexOfType(live.viewModel.getImageReaderType()) + 1) % types.length;

        tap(live.binding.switchButton);

        assertEquals(types[next], live.viewModel.getImageReaderType());
        // The tab at index next has to be the one checked, so the tab group's children are
        // expected in the same order as the types array.
        assertTrue(((RadioButton) live.tabGroup.getChildAt(next)).isChecked());
    }

    /** The panorama dialog, opened from the video functions with the box plugged in: its add point button takes the gimbal's angle. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPanoramaPointIsAddedAtTheGimbalsAngle() throws Exception {
        GimbalStandInClient.device().getGimbal().plugBox(true);
        // Set before the screen opens; the asserts below expect 90 as the point's X angle and 15
        // as its Y angle.
        GimbalStandInClient.device().getGimbal().holdAt(15, 0, 90);
        FragmentManager manager = openAndJoin();
        controller.get().findMainFragment().new CamMainClickHandler().onFunctionVideoClick(null);
        tap(shown(manager, CamFunctionVideoDialog.class).getView().findViewById(R.id.cam_vc_mode_panoramic));
        CamPanoramaDialog panorama = shown(manager, CamPanoramaDialog.class);
        tap(panorama.getView().findViewById(R.id.add_point_button));
        // The point is added asynchronously after the tap, so the test waits until there is at
        // least one.
        waitFor(() -> panorama.panoramaView.getPointNum() > 0);

        assertEquals(1, panorama.panoramaView.getPointNum());
        assertEquals(90, panorama.panoramaView.getAngleX(0));
        assertEquals(15, panorama.panoramaView.getAngleY(0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFocusPresetConfirmedInTheSavedPresetsGivesTheFocusDialogItsPoints() throws Exception {
        GimbalStandInClient.device().getGimbal().plugBox(true);
        FragmentManager manager = openAndJoin();
        FocusPresetEntity saved = new FocusPresetEntity();
        saved.setName("left to right");
        // The device type is the linked gimbal's model name, which ties the preset to this device.
        saved.setDeviceType(DeviceManager.DeviceHolder.getInstance().getDeviceInfo().model.getName());
        saved.setWayPointsList(Arrays.asList(new WayPoints().setYawAngel(-30f), new WayPoints().setYawAngel(30f)));
        // Written to the default database before any dialog opens, so the preset list can read it
        // when it loads.
        AppDatabase.getDefaultInstance().getFocusPresetDao().insertPreset(saved);
        controller.get().findMainFragment().new CamMainClickHandler().onFunctionVideoClick(null);
        tap(shown(manager, CamFunctionVideoDialog.class).getView().findViewById(R.id.cam_vc_mode_focus));
        CamFocusPhotographyDialog focus = shown(manager, CamFocusPhotographyDialog.class);
        tap(focus.getView().findViewById(R.id.action_button));
        PresetDialog presets = shown(manager, PresetDialog.class);
        OnScreen.assertNoDeadButton(presets.getView());     // one Cancel and one Confirm, both its own
        // the tap guard keeps the last tap's time across tests, whose clocks each start again
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // Set to zero so that the confirm tap is not dropped as if it came too soon after a tap
        // timed in an earlier test.
        lastClick.setLong(null, 0L);

        tap(presets.getView().findViewById(R.id.confirm_button));
        // Confirming copies the preset's two points, at yaw -30 and 30, into the focus dialog;
        // index 1 is the second point, at 30.
        assertEquals(2, focus.pointAdapter.getData().size());
        assertEquals(30f, focus.pointAdapter.getData().get(1).getYawAngel(), 0f);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFocusPresetDeletedFromItsRowInTheSavedPresetsLeavesTheList() throws Exception {
        GimbalStandInClient.device().getGimbal().plugBox(true);
        FragmentManager manager = openAndJoin();
        FocusPresetEntity saved = new FocusPresetEntity();
        saved.setName("left to right");
        saved.setDeviceType(DeviceManager.DeviceHolder.getInstance().getDeviceInfo().model.getName());
        saved.setWayPointsList(Arrays.asList(new WayPoints().setYawAngel(-30f), new WayPoints().setYawAngel(30f)));
        AppDatabase.getDefaultInstance().getFocusPresetDao().insertPreset(saved);
        controller.get().findMainFragment().new CamMainClickHandler().onFunctionVideoClick(null);
        tap(shown(manager, CamFunctionVideoDialog.class).getView().findViewById(R.id.cam_vc_mode_focus));
        tap(shown(manager, CamFocusPhotographyDialog.class).getView().findViewById(R.id.action_button));
        PresetDialog presets = shown(manager, PresetDialog.class);
        // Only the one preset inserted above is listed.
        assertEquals(1, presets.adapter.getData().size());

        // Clicked directly instead of through tap, on row 0 as the layout manager laid it out;
        // findViewByPosition would return null if that row had not been laid out.
        presets.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_plan_delete).performClick();   // the row's delete button
        ShadowLooper.idleMainLooper();
        // Deleting asks for confirmation first with a WhiteDeleteDialog, and only that dialog's
        // delete button removes the preset.
        WhiteDeleteDialog ask = shown(manager, WhiteDeleteDialog.class);
        assertNotNull(ask);
        ask.getView().findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(presets.adapter.getData().isEmpty());
    }

    @Test
    public void channelSetFromTheChannelDialog() throws Exception {
        FragmentManager manager = openAndJoin();
        CamChannelDialog dialog = new CamChannelDialog();
        dialog.showDialog(manager);
        // The four channel values come from the camera asynchronously; the current channel counts
        // as known only once it is above 0.
        waitFor(() -> dialog.channelViewModel.getChannelList() != null && dialog.channelViewModel.getChannelArray() != null
                && dialog.channelViewModel.getChannelMode() != null && dialog.channelViewModel.getCurrentChannel() > 0);
        assertEquals(CameraStandIn.CHANNELS.length, dialog.channelViewModel.getChannelList().size());
        assertEquals(camera.channel, dialog.channelViewModel.getCurrentChannel());

        dialog.currentChannelText.performClick();
        // The channel picker is a PopupWindow, and it is found as the latest popup of the
        // application.
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = picker.getContentView();
        // The popup's content is measured at 400 px wide and up to 2000 px tall, then laid out at
        // that size, before the test searches it for the row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, 2000);
        withText(list, "11").performClick();
        ShadowLooper.idleMainLooper();
        // Picking a channel first brings up a tip dialog, and its OK button is what sends the
        // choice on.
        shown(manager, CamAlternateChannelTipDialog.class).getView().findViewById(R.id.cam_ok).performClick();
        waitFor(() -> dialog.channelViewModel.getCurrentChannel() == 11);

        assertEquals(11, camera.channel);
        // Choosing a fixed channel also turns off the camera's automatic channel.
        assertFalse(camera.autoChannel);
        assertEquals("11", dialog.currentChannelText.getText().toString());
    }

    @Test
    public void hotspotPasswordChangedFromItsDialog() throws Exception {
        FragmentManager manager = openAndJoin();
        CamChangeWifiPsdDialog dialog = new CamChangeWifiPsdDialog();
        dialog.showDialog(manager);
        // Runs the dialog's posted setup before its buttons are checked.
        ShadowLooper.idleMainLooper();
        for (int unused : new int[]{R.id.cam_ok, R.id.title_img_leftBtn, R.id.title_rightBtn, R.id.title_rightBtnOval}) {
            assertFalse(dialog.getView().findViewById(unused).isShown());     // the shared OK and title buttons it never sets up
        }
        ((EditText) dialog.getView().findViewById(R.id.password_input)).setText("new-key-2026");
        tap(dialog.getView().findViewById(R.id.confirm_button));
        // The new password is waited for because it reaches DeviceManager asynchronously.
        waitFor(() -> "new-key-2026".equals(DeviceManager.getInstance().wifiPassword));

        // The camera received the same password that the screen stored.
        assertEquals("new-key-2026", camera.password);
        assertEquals("new-key-2026", DeviceManager.getInstance().wifiPassword);
    }

    /** Each dialog in turn, opened as its opener does: every button it shows is one its code listens to. */
    private static void showsNoDeadButton(FragmentManager manager, BaseCamDialogFragment... dialogs) {
        // Each dialog is shown, checked and dismissed before the next one is shown.
        for (BaseCamDialogFragment dialog : dialogs) {
            dialog.showDialog(manager);
            ShadowLooper.idleMainLooper();
            OnScreen.assertNoDeadButton(dialog.getView());
            dialog.dismiss();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void ptzDialogsOnTheCommonLayoutShowNoDeadButton() throws Exception {
        // These dialogs share one common layout, so the check covers the buttons that this layout
        // shows for each of them.
        showsNoDeadButton(openAndJoin(), new CamPtzCalibrationDialog(), new CamPtzSceneModeDialog(), new CamPtzInfoDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void boxDialogsWithTheirOwnLayoutsShowNoDeadButton() throws Exception {
        // Each of these dialogs uses its own layout, so each is checked separately.
        showsNoDeadButton(openAndJoin(), new CamFocusPhotographyDialog(), new CamLutDialog(), new CamLutAddDialog(),
                new CamLutAddressDialog(), new CamAuxiliaryLineDialog(), new CamCtrlModeDialog(), new CamTimeLapseDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLutAddressIsCheckedByItsOkAndItsBackLeadsToTheChoiceOfSource() throws Exception {
        FragmentManager manager = openAndJoin();
        controller.get().findMainFragment().showDialog(new CamLutAddDialog());
        // Choosing to add from an address opens the address dialog in place of the choice of
        // source.
        tap(shown(manager, CamLutAddDialog.class).getView().findViewById(R.id.btn_from_address));
        CamLutAddressDialog address = shown(manager, CamLutAddressDialog.class);
        address.urlEdit.setText("http://example.com/film.cube");
        tap(address.okButton);
        assertEquals(CamLutAddressDialog.STATE_ILLEGAL_ADDRESS, address.state);     // only https is taken
        OnScreen.assertOnScreen(address.messageText);                               // and it says so
        // The first back press returns from the error state to input; the second back press leaves
        // the address dialog.
        tap(address.backButton);
        assertEquals(CamLutAddressDialog.STATE_INPUT, address.state);

        tap(address.backButton);
        assertNotNull(shown(manager, CamLutAddDialog.class));       // the choice of source again
    }

    @Test
    public void controlRequestedFromItsDialog() throws Exception {
        // Another phone holds control and will not give it up, so joining ends without control.
        camera.controller = "another phone";
        camera.yieldsControl = false;
        FragmentManager manager = openAndJoin();
        // Waits for an explicit FALSE, so a null value from before the camera answers does not
        // count.
        waitFor(() -> Boolean.FALSE.equals(screen.control.getControlData().getValue()));
        assertFalse(screen.control.hasControl());

        // Now the camera gives up control; the dialog is only shown and nothing in it is tapped
        // before control is checked.
        camera.yieldsControl = true;
        new CamRequestCtrlDialog().showDialog(manager);
        waitFor(screen.control::hasControl);

        assertTrue(screen.control.hasControl());
        // The camera records the phone that asked for control by this phone's serial, written as a
        // string.
        assertEquals(String.valueOf(CameraUtils.getDeviceSerial()), camera.controller);
    }

    @Test
    public void videoQualitySetFromItsDialog() throws Exception {
        FragmentManager manager = openAndJoin();
        // The quality string reaches the camera unchanged, and the screen takes its fourth
        // comma-separated field, 4K, as the current quality.
        CamSetVideoQualityDialog dialog = CamSetVideoQualityDialog.newInstance("2,3840,2160,4K");
        dialog.showDialog(manager);
        String success = controller.get().getString(R.string.cam_set_vt_quality_success);
        // The success text is read from resources, so the wait compares against the same localized
        // text that the dialog shows.
        waitFor(() -> success.contentEquals(dialog.statusText.getText()));

        assertEquals("2,3840,2160,4K", camera.quality);
        assertEquals("4K", screen.mediaState.getCurrentQuality().getFourth());
        assertEquals(success, dialog.statusText.getText().toString());
    }

    /** The camera settings' manufacturer tab offers the makers the linked gimbal supports. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCameraSettingsOfferTheGimbalsManufacturers() throws Exception {
        FragmentManager manager = openAndJoin();
        CamCameraSetDialog set = new CamCameraSetDialog();
        set.showDialog(manager);
        ShadowLooper.idleMainLooper();

        // The count comes from DeviceManager, so the test does not depend on how many makers the
        // gimbal lists, only that there is at least one.
        int makers = DeviceManager.getInstance().getManufacturers().size();
        assertTrue(makers > 0);
        // The option at indexManufacturer is the manufacturer tab, and it should have one entry
        // for each maker.
        assertEquals(makers, set.options.get(set.indexManufacturer).getEntries().size());
    }
}
