package com.dorratec.zyplay.app.blackcard.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** Black card settings: motor strength is chosen on its own screen, sent to the gimbal and read back; the calibration dialogs open from it. */
@RunWith(RobolectricTestRunner.class)
public class BlackCardSettingActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void motorStrengthIsSentToTheGimbalAndReadBack() throws Exception {
        gimbal.connect();
        Activity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        settings.findViewById(R.id.motor_strength_view).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MotorStrengthActivity.class.getName(), opened.getComponent().getClassName());

        Activity strength = open(MotorStrengthActivity.class, opened);
        RecyclerView list = strength.findViewById(R.id.rv_motor_strength);
        layout(list);
        assertEquals(3, list.getAdapter().getItemCount());
        // A row's own click goes through BaseQuickAdapter 3's getBindingAdapterPosition, which the
        // build's recyclerview 1.1.0 lacks: the adapter's listener is called as that click does.
        MotorStrengthAdapter rows = (MotorStrengthAdapter) list.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, list.findViewHolderForAdapterPosition(2).itemView, 2);
        waitFor(() -> GimbalStandInClient.device().getGimbal().read(InteractCode.GET_MOTOR_FORCE) == Strength.HIGH.value);
        assertEquals(Strength.HIGH.value, GimbalStandInClient.device().getGimbal().read(InteractCode.GET_MOTOR_FORCE));

        Activity again = open(MotorStrengthActivity.class, opened);
        RecyclerView list2 = again.findViewById(R.id.rv_motor_strength);
        MotorStrengthAdapter adapter = (MotorStrengthAdapter) list2.getAdapter();
        waitFor(() -> adapter.getSelectedPosition() == 2);
        assertEquals(2, adapter.getSelectedPosition());
    }

    @Test
    public void deviceInfoShowsTheGimbalsModelAndVersion() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        Activity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        settings.findViewById(R.id.device_info_view).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), opened.getComponent().getClassName());

        Activity info = open(DeviceInfoActivity.class, opened);
        assertEquals(info.getString(R.string.black_card_camera_device_model, stabilizer.getModel().getName()),
                ((TextView) info.findViewById(R.id.model_text)).getText().toString());
        assertEquals(info.getString(R.string.black_card_camera_software_version, String.valueOf(stabilizer.getFirmwareVersion())),
                ((TextView) info.findViewById(R.id.version_text)).getText().toString());
    }

    @Test
    public void sceneModeChosenIsWrittenToTheGimbal() throws Exception {
        gimbal.connect();
        Activity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        settings.findViewById(R.id.scene_mode_view).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(SceneModeActivity.class.getName(), opened.getComponent().getClassName());

        Activity scenes = open(SceneModeActivity.class, opened);
        RecyclerView list = scenes.findViewById(R.id.scene_list);
        layout(list);
        SceneModeAdapter rows = (SceneModeAdapter) list.getAdapter();
        assertEquals("ptz_walking", rows.getData().get(1).getName());
        list.scrollToPosition(1);
        layout(list);
        // the row's own click, as the list hands it to the adapter's child-click listener
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_layout);
        rows.getOnItemChildClickListener().onItemChildClick(rows, row, 1);

        // the walking scene's smoothness (res/raw/ptz_default_2_scene_modes_template.json)
        waitFor(() -> GimbalStandInClient.device().getGimbal().read(InteractCode.YAW_SMOOTHNESS_R) == 70);
        assertEquals(70, GimbalStandInClient.device().getGimbal().read(InteractCode.YAW_SMOOTHNESS_R));
        assertEquals("ptz_walking", new app.camera.data.SceneModeManager().getCheckedModeName());
    }

    @Test
    public void cameraBrandChosenIsWrittenToTheGimbal() throws Exception {
        gimbal.connect();   // its support file lists the camera brands it drives
        Activity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        settings.findViewById(R.id.pelme_fen_view).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(PelmeFenActivity.class.getName(), opened.getComponent().getClassName());

        Activity brands = open(PelmeFenActivity.class, opened);
        RecyclerView list = brands.findViewById(R.id.brand_list);
        layout(list);
        ManufacturerAdapter rows = (ManufacturerAdapter) list.getAdapter();
        assertEquals(3, rows.getItemCount());
        assertEquals(CameraManufacturer.PANASONIC, rows.getData().get(1).second);
        rows.getOnItemClickListener().onItemClick(rows, list.findViewHolderForAdapterPosition(1).itemView, 1);

        waitFor(() -> GimbalStandInClient.device().getGimbal().read(InteractCode.GET_CAMERA_MANUFACTURER) == CameraManufacturer.PANASONIC.value);
        assertEquals(CameraManufacturer.PANASONIC.value, GimbalStandInClient.device().getGimbal().read(InteractCode.GET_CAMERA_MANUFACTURER));
        assertEquals(1, rows.selectedPosition);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void calibrationDialogsOpenFromTheSettings() throws Exception {
        gimbal.connect();
        FragmentActivity settings = open(BlackCardSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardSettingActivity.class));
        tap(settings.findViewById(R.id.motor_calibration_view));
        MotorCalibrationWhiteBgDialog motor = shown(settings, MotorCalibrationWhiteBgDialog.class);
        waitFor(() -> motor.pitchText.getText().toString().endsWith("°"));     // the gimbal's pitch trim read
        tap(motor.pitchText);                   // its picker opens over the dialog, which fades
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(settings.getString(R.string.ptz_trimming) + settings.getString(R.string.motor_calibration_pitch),
                ((TextView) motor.pickerView.customView.findViewById(R.id.title_text)).getText().toString());
        assertEquals(0.5f, motor.getView().getAlpha(), 0f);
        tap(motor.pickerView.customView.findViewById(R.id.cancel));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1f, motor.getView().getAlpha(), 0f);
        tap(motor.getView().findViewById(R.id.close));
        assertFalse(motor.isAdded());

        tap(settings.findViewById(R.id.six_side_calibration_view));
        SixSideCalibrationWhiteBgDialog six = shown(settings, SixSideCalibrationWhiteBgDialog.class);
        waitFor(() -> six.statusText.getVisibility() == View.GONE);        // the gimbal took calibration mode: the first step shows
        assertEquals(View.VISIBLE, six.hintText.getVisibility());
        assertEquals(0, six.stepIndex);
        tap(six.getView().findViewById(R.id.close_button));
        assertFalse(six.isAdded());
    }

    private static <T> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    private interface Condition {
        boolean met();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
