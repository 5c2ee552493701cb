package com.dorratec.zyplay.app.camera.menus.camera;

import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorratec.android.CameraView;
import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.app.camera.CameraActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.camera.data.SettingsPreferences;

/**
 * The capture screen's camera menu, as the device tab opens the screen with a linked gimbal: each of its five main
 * options opens its submenu, and a choice there reaches the camera and the stored settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraSettingsMenuTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<CameraActivity2> controller;
    private CameraActivity2 camera;

    @Before
    public void open() throws Exception {
        // The click time is a static field shared by every test, so it is set back to zero before
        // each run.
        app.muxer.UiUtils.lastClickTime = 0;
        // Granted before the activity is built, so the activity already holds these permissions
        // when it starts up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // Connected before the activity starts, so the screen opens with a linked gimbal.
        gimbal.connect();
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        // Runs the work posted to the main thread, so the activity finishes starting before any
        // test touches it.
        ShadowLooper.idleMainLooper();
        camera = controller.get();
    }

    @After
    public void close() {
        // Ends the activity's lifecycle and drains the looper before the gimbal is dropped, so no
        // pending screen work runs without a device.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        gimbal.disconnect();
    }

    /**
     * Drains the looper first because the dialog fragment is only added once posted work runs;
     * throws AssertionError when no camera menu dialog is among the fragments.
     */
    private CameraDialogFragment menu() {
        ShadowLooper.idleMainLooper();
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (f instanceof CameraDialogFragment) {
                return (CameraDialogFragment) f;
            }
        }
        throw new AssertionError("the camera menu is not shown");
    }

    @Test
    public void eachSubmenuOpensAndItsChoiceTakesEffect() {
        camera.cameraMenuButton.performClick();
        CameraDialogFragment menu = menu();
        CameraView view = camera.getCameraView();
        SettingsPreferences settings = SettingsPreferences.Holder.INSTANCE;

        tap(menu.firstOption);                                  // flash: its choices; "on"
        assertEquals(View.VISIBLE, menu.overlayView.getVisibility());
        tap(menu.levelOption);
        assertEquals(1, (int) view.getPreviewFlash().get());
        assertEquals(1, settings.getProFlashMode());

        tap(menu.secondOption);                                 // grid: lines
        assertEquals(View.VISIBLE, menu.exposurePanel.getVisibility());
        tap(menu.meteringOption);
        assertEquals(1, (int) view.getMaskGrid().get());
        assertEquals(1, settings.getGridType());

        tap(menu.thirdOption);                                  // manual: on
        assertEquals(View.VISIBLE, menu.videoPanel.getVisibility());
        tap(menu.sharpnessOption);
        assertEquals(2, (int) view.getSpecialtyManual().get());
        assertEquals(2, settings.getProManualMode());

        tap(menu.fourthOption);                                 // resolution: the 4K video row
        assertEquals(View.VISIBLE, menu.listPanel.getVisibility());
        // The rows are scanned for the first one whose height is 2160; if no row has it, get runs
        // past the end of the list and throws.
        List<ResolutionAdapter.ResolutionBean> rows = menu.videoSizeAdapter.getData();
        int row = 0;
        while (rows.get(row).getHeight() != 2160) {
            row++;
        }
        // Calls the adapter's click listener directly with the row index, in place of a tap on
        // that row.
        menu.videoSizeAdapter.getOnItemClickListener().onItemClick(menu.videoSizeAdapter, menu.videoSizeList, row);
        assertEquals(2160, view.getRecordSize().get().size.getHeight());
        assertEquals(2160, settings.getProResolution());

        tap(menu.fifthOption);                                  // white balance: daylight
        assertEquals(View.VISIBLE, menu.photoPanel.getVisibility());
        tap(menu.exposureOption);
        assertEquals(1, (int) view.getPreviewWbMode().get());
        assertEquals(1, settings.getProWbMode());
    }
}
