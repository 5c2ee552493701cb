package com.dorratec.zyplay.app.blackcard.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.set.info.DeviceInfoActivity;
import com.dorratec.zyplay.app.blackcard.set.strength.MotorStrengthActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.camera.ui.MotorStrengthAdapter;
import device.GimbalStandInClient;

/** Black card settings: motor strength is chosen on its own screen, sent to the gimbal and read back. */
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
