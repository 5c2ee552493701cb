package com.dorratec.zyplay.app.camera.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.filter.FilterDialogFragment;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.camera.data.SettingsPreferences;

/** The capture screen's menus, opened from its buttons. */
@RunWith(RobolectricTestRunner.class)
public class CameraMenusTest {
    private ActivityController<CameraActivity2> controller;
    private CameraActivity2 activity;
    private final StandInGimbal gimbal = new StandInGimbal();

    @Before
    public void open() {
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

    @Test
    public void rtmpLiveWithAnEmptyAddressIsRefused() throws Exception {
        gimbal.connect();                                       // the setup menu reads the linked gimbal's model
        activity.binding.topLeftButton.performClick();          // landscape: opens the setup menu
        SetupDialogFragment setup = shown(SetupDialogFragment.class);
        assertNotNull(setup);
        setup.modeRadioGroup.check(R.id.setup_title_live_radio);
        setup.livePanel.findViewById(R.id.rtmp_button).performClick();
        setup.deviceNameView.findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.dorratec.common.R.id.toast_tv);
        assertEquals(activity.getString(R.string.live_url_error), toast.getText().toString());
        assertNull(setup.rtmpView);                             // the start panel is not shown
    }

    @Test
    public void filterChosenInTheMenuReachesTheCamera() {
        activity.binding.filterButton.performClick();
        FilterDialogFragment filter = shown(FilterDialogFragment.class);
        assertNotNull(filter);
        ((RadioButton) filter.filterGroup.getChildAt(3)).performClick();

        assertEquals(3, (int) activity.getCameraView().getBeautyFilter().get());
        assertEquals(3, SettingsPreferences.Holder.INSTANCE.getProFilterMode());
    }
}
