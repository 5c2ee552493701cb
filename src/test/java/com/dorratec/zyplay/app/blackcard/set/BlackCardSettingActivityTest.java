package com.dorratec.zyplay.app.blackcard.set;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.zyplay.app.blackcard.set.info.DeviceInfoActivity;
import com.dorratec.zyplay.app.blackcard.set.pelmefen.PelmeFenActivity;
import com.dorratec.zyplay.app.blackcard.set.scenemode.SceneModeActivity;
import com.dorratec.zyplay.app.blackcard.set.strength.MotorStrengthActivity;
import com.dorratec.zyplay.app.cam.dialog.view.CamStrengthView;
import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineActivity;
import com.dorratec.zyplay.common.dialog.CustomSceneDialog;
import com.dorratec.zyplay.common.dialog.MotorCalibrationWhiteBgDialog;
import com.dorratec.zyplay.common.dialog.SixSideCalibrationWhiteBgDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.ui.ManufacturerAdapter;
import app.camera.ui.MotorStrengthAdapter;
import app.camera.ui.SceneModeAdapter;
import device.GimbalStandInClient;
import po.KeyItemNode;
import po.KeyRedefineAdapter;

/** Black card settings: each entry, tapped as a shown view, opens its page or dialog, whose control reaches the gimbal (motor strength is sent and read back). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BlackCardSettingActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    /**
     * Holds every activity opened in a test, settings and pages alike, so tearDown can take all of
     * them down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    /** Taps the settings' entry as a shown view and opens the page that it starts. */
    private <T extends Activity> T openFromSettings(int entry, Class<T> page) {
        // Robolectric does not launch the tapped entry's page, so the recorded intent is checked
        // for the expected class and then used to build that page.
        Activity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        tap(settings.findViewById(entry));
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(page.getName(), opened.getComponent().getClassName());
        return open(page, opened);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and the controller is kept
        // for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void motorStrengthIsSentToTheGimbalAndReadBack() throws Exception {
        gimbal.connect();
        Activity strength = openFromSettings(R.id.motor_strength_view, MotorStrengthActivity.class);
        RecyclerView list = strength.findViewById(R.id.rv_motor_strength);
        MotorStrengthAdapter rows = (MotorStrengthAdapter) list.getAdapter();
        // the finger taps once the page shows the gimbal's strength (LOW): a row rebound under it loses its click
        waitFor(() -> list.getChildCount() == 3 && rows.getSelectedPosition() == 0);
        assertEquals(3, rows.getItemCount());
        // Row 2 is tapped, and the gimbal's force register is then polled until it holds HIGH's
        // value.
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        waitFor(() -> GimbalStandInClient.device().getGimbal().read(InteractCode.GET_MOTOR_FORCE) == Strength.HIGH.value);
        assertEquals(Strength.HIGH.value, GimbalStandInClient.device().getGimbal().read(InteractCode.GET_MOTOR_FORCE));

        // Reopening with the same intent builds a new page and adapter, so a selection of 2 shows
        // the strength read back from the gimbal.
        Activity again = open(MotorStrengthActivity.class, strength.getIntent());
        RecyclerView list2 = again.findViewById(R.id.rv_motor_strength);
        MotorStrengthAdapter adapter = (MotorStrengthAdapter) list2.getAdapter();
        waitFor(() -> adapter.getSelectedPosition() == 2);
        assertEquals(2, adapter.getSelectedPosition());
    }

    /** The strength panel taken off its window and put back shows its content once, and the lookups bind the content shown. */
    @Test
    public void theStrengthPanelPutBackShowsItsContentOnce() throws Exception {
        gimbal.connect();
        Activity strength = openFromSettings(R.id.motor_strength_view, MotorStrengthActivity.class);
        // The panel is the recycler's grandparent. Removing it and adding it to the same frame
        // detaches it from the window and attaches it again.
        CamStrengthView panel = (CamStrengthView) ((View) strength.findViewById(R.id.rv_motor_strength).getParent()).getParent();
        ViewGroup frame = (ViewGroup) panel.getParent();
        frame.removeView(panel);
        frame.addView(panel);
        ShadowLooper.idleMainLooper();
        // One child means reattaching did not add the content twice. The recyclerView field must
        // be the view now found by id, and its adapter still holds three rows.
        assertEquals(1, panel.getChildCount());
        assertEquals(panel.findViewById(R.id.rv_motor_strength), panel.recyclerView);
        assertEquals(3, panel.strengthAdapter.getItemCount());
    }

    @Test
    public void deviceInfoShowsTheGimbalsModelAndVersion() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        Activity info = openFromSettings(R.id.device_info_view, DeviceInfoActivity.class);
        // The expected texts come from the same format strings, filled with the model and firmware
        // version of the stabilizer that connect returned.
        assertEquals(info.getString(R.string.black_card_camera_device_model, stabilizer.getModel().getName()),
                ((TextView) info.findViewById(R.id.model_text)).getText().toString());
        assertEquals(info.getString(R.string.black_card_camera_software_version, String.valueOf(stabilizer.getFirmwareVersion())),
                ((TextView) info.findViewById(R.id.version_text)).getText().toString());
    }

    @Test
    public void sceneModeChosenIsWrittenToTheGimbal() throws Exception {
        gimbal.connect();
        Activity scenes = openFromSettings(R.id.scene_mode_view, SceneModeActivity.class);
        RecyclerView list = scenes.findViewById(R.id.scene_list);
        SceneModeAdapter rows = (SceneModeAdapter) list.getAdapter();
        // Row 1 is confirmed to be the walking scene before its content_layout is tapped.
        assertEquals("ptz_walking", rows.getData().get(1).getName());
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_layout));

        // the walking scene's smoothness (res/raw/ptz_default_2_scene_modes_template.json)
        waitFor(() -> GimbalStandInClient.device().getGimbal().read(InteractCode.YAW_SMOOTHNESS_R) == 70);
        assertEquals(70, GimbalStandInClient.device().getGimbal().read(InteractCode.YAW_SMOOTHNESS_R));
        // A newly built SceneModeManager also reports walking as the checked mode.
        assertEquals("ptz_walking", new app.camera.data.SceneModeManager().getCheckedModeName());
    }

    /** cam_set_widget_title_bar's right button is the scene mode page's add (which shows it): the device info and motor strength pages show no button that does nothing. */
    @Test
    public void titleBarsShowOnlyTheButtonsTheirPagesSetUp() throws Exception {
        gimbal.connect();
        // Each check covers the whole window through the decor view, not just the title bar.
        assertNoDeadButton(openFromSettings(R.id.device_info_view, DeviceInfoActivity.class).getWindow().getDecorView());
        assertNoDeadButton(openFromSettings(R.id.motor_strength_view, MotorStrengthActivity.class).getWindow().getDecorView());
        FragmentActivity scenes = openFromSettings(R.id.scene_mode_view, SceneModeActivity.class);
        // The right button is looked up inside the title view, and tapping it must show
        // CustomSceneDialog.
        tap(scenes.findViewById(R.id.title).findViewById(R.id.ib_title_right));
        assertNotNull(shown(scenes, CustomSceneDialog.class));
    }

    @Test
    public void cameraBrandChosenIsWrittenToTheGimbal() throws Exception {
        gimbal.connect();   // its support file lists the camera brands it drives
        Activity brands = openFromSettings(R.id.pelme_fen_view, PelmeFenActivity.class);
        RecyclerView list = brands.findViewById(R.id.brand_list);
        ManufacturerAdapter rows = (ManufacturerAdapter) list.getAdapter();
        waitFor(() -> list.getChildCount() == 3 && rows.selectedPosition == 0);    // the gimbal's brand shown, as for the strength
        assertEquals(3, rows.getItemCount());
        // Row 1 must hold the expected brand constant. Tapping it must write that brand's value to
        // the gimbal and move the adapter's selection to 1.
        assertEquals(CameraManufacturer.PANASONIC, rows.getData().get(1).second);
        tap(list.findViewHolderForAdapterPosition(1).itemView);

        waitFor(() -> GimbalStandInClient.device().getGimbal().read(InteractCode.GET_CAMERA_MANUFACTURER) == CameraManufacturer.PANASONIC.value);
        assertEquals(CameraManufacturer.PANASONIC.value, GimbalStandInClient.device().getGimbal().read(InteractCode.GET_CAMERA_MANUFACTURER));
        assertEquals(1, rows.selectedPosition);
    }

    @Test
    public void keySettingsListTheGimbalsKeys() throws Exception {
        gimbal.connect();   // its support file lists the Fn key with two gestures
        Activity keys = openFromSettings(R.id.key_redefine_view, KeyRedefineActivity.class);
        RecyclerView list = keys.findViewById(R.id.recycler_view);
        KeyRedefineAdapter rows = (KeyRedefineAdapter) list.getAdapter();
        // the finger taps once both gestures show the gimbal's functions, as for the strength
        waitFor(() -> rows.getData().stream().allMatch(row -> !(row instanceof KeyItemNode) || ((KeyItemNode) row).getCurrentKeyFunc() != null));
        // Three rows are one key and its two gestures. Tapping the key row folds them, which
        // leaves one item in the adapter.
        assertEquals(3, list.getChildCount());
        tap(list.getChildAt(0));                // the key's row folds its gestures away
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void calibrationDialogsOpenFromTheSettings() throws Exception {
        gimbal.connect();
        FragmentActivity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        tap(settings.findViewById(R.id.motor_calibration_view));
        MotorCalibrationWhiteBgDialog motor = shown(settings, MotorCalibrationWhiteBgDialog.class);
        waitFor(() -> motor.pitchText.getText().toString().endsWith("°"));     // the gimbal's pitch trim read
        tap(motor.pitchText);                   // its picker opens over the dialog, which fades
        // Advancing 500 ms lets the picker and fade settle. The picker's title joins the trim and
        // pitch strings, and the dialog sits at alpha 0.5 while the picker is open.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(settings.getString(R.string.ptz_trimming) + settings.getString(R.string.motor_calibration_pitch),
                ((TextView) motor.pickerView.customView.findViewById(R.id.title_text)).getText().toString());
        assertEquals(0.5f, motor.getView().getAlpha(), 0f);
        tap(motor.pickerView.customView.findViewById(R.id.cancel));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Cancelling the picker brings the dialog back to full opacity, and close removes it.
        assertEquals(1f, motor.getView().getAlpha(), 0f);
        tap(motor.getView().findViewById(R.id.close));
        assertFalse(motor.isAdded());

        tap(settings.findViewById(R.id.six_side_calibration_view));
        SixSideCalibrationWhiteBgDialog six = shown(settings, SixSideCalibrationWhiteBgDialog.class);
        waitFor(() -> six.statusText.getVisibility() == View.GONE);        // the gimbal took calibration mode: the first step shows
        assertEquals(View.VISIBLE, six.hintText.getVisibility());
        // The first step has index 0.
        assertEquals(0, six.stepIndex);
        tap(six.getView().findViewById(R.id.close_button));
        assertFalse(six.isAdded());
    }

    @Test
    public void sixSideCalibrationClosedTakesTheGimbalOutOfCalibration() throws Exception {
        gimbal.connect();
        FragmentActivity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        tap(settings.findViewById(R.id.six_side_calibration_view));
        SixSideCalibrationWhiteBgDialog six = shown(settings, SixSideCalibrationWhiteBgDialog.class);
        waitFor(() -> six.statusText.getVisibility() == View.GONE);        // the gimbal took calibration mode: the step shows
        assertEquals(View.VISIBLE, six.hintText.getVisibility());
        // Closing the dialog switches calibration off on the gimbal. The hint hides only after the
        // gimbal's answer arrives, so the test polls for it.
        tap(six.getView().findViewById(R.id.close_button));
        waitFor(() -> six.hintText.getVisibility() == View.GONE);           // the gimbal's answer to calibration switched off
        assertEquals(View.GONE, six.hintText.getVisibility());
    }

    /**
     * Returns the first matching fragment attached directly to the activity's support manager, or
     * null if there is none.
     */
    private static <T> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Checks at most WAIT_MS / 10 times and idles the main looper and sleeps 10 ms after each
     * miss. A timeout returns without failing, so the assertion that follows reports it.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
