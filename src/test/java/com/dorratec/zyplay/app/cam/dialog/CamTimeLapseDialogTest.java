package com.dorratec.zyplay.app.cam.dialog;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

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

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.viewmodel.util.CamViewModelUtil;
import device.GimbalStandInClient;
import viewmodel.ViewModelLocator;
import wificam.CameraStandIn;

/**
 * The camera screen's time-lapse dialogs (as its function-video dialog opens them), with the phone on the camera's
 * network behind the linked gimbal: the time-lapse's OK hands it to the screen's video view model; the moving
 * time-lapse takes the gimbal's points and its OK opens their settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CamTimeLapseDialogTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private CameraStandIn camera;
    private ActivityController<CamMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        gimbal.connect();
        camera = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        CamViewModelUtil.clearAll();
        camera.close();
        DeviceManager.getInstance().wifiPassword = null;
        gimbal.disconnect();
    }

    /**
     * Opens the camera screen, joins the camera's network and shows the dialog there as the function-video dialog
     * does (that dialog itself is one that nothing opens, see the README).
     */
    private <T extends BaseCamDialogFragment> T open(T dialog) throws Exception {
        DeviceManager.getInstance().wifiPassword = camera.password;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class);
        Bundle options = new Bundle();
        options.putBoolean(CamMainActivity.CONNECT, true);
        options.putBoolean(CamMainActivity.CAN_CHANGE_CONNECT, true);
        intent.putExtra(CamMainActivity.KEY, options);
        controller = Robolectric.buildActivity(CamMainActivity.class, intent).setup();
        WifiConnectedUseCase connection = CamViewModelUtil.getViewModel(controller.get(), WifiConnectionViewModel.class).connectUseCase;
        waitFor(connection::isWifiReady);
        connection.retryConnect();
        waitFor(connection::isWifiConnected);
        dialog.showDialog(controller.get().getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private CameraVideoViewModel video() {
        return ViewModelLocator.get(controller.get(), CameraVideoViewModel.class);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);     // a frame: the views lay out
            Thread.sleep(10);
        }
    }

    @Test
    public void timeLapseStartsFromItsDialog() throws Exception {
        CamTimeLapseDialog dialog = open(new CamTimeLapseDialog());
        tap(dialog.closeScreenSwitch);
        tap(dialog.getView().findViewById(R.id.ok_button));     // 5 s at one photo a second, as it opens
        waitFor(() -> video().getParams() != null);

        assertEquals(1000L, video().getParams().getInterval());
        assertEquals(5000L, video().getParams().getTotalTime());
        assertTrue(video().screenClosed);
    }

    @Test
    public void moveTimeLapseTakesTheGimbalsPointsToItsSettings() throws Exception {
        GimbalStandInClient.device().getGimbal().plugBox(true);     // the box links the camera to the gimbal
        CamMoveTimeLapseDialog dialog = open(new CamMoveTimeLapseDialog());
        assertTrue("the dialog closed itself", dialog.getDialog().isShowing());
        tap(dialog.getView().findViewById(R.id.cam_add));       // the first point, where the gimbal rests
        GimbalStandInClient.device().getGimbal().holdAt(0, 0, 40);      // turned by hand
        waitFor(() -> dialog.yawAngle == 40);                   // as the dialog polls its attitude
        dialog.waypointRecycler.scrollToPosition(dialog.waypointAdapter.getItemCount() - 1);    // down to the add
        waitFor(() -> dialog.footerView.isShown() && dialog.footerView.getHeight() > 0);
        tap(dialog.footerView.findViewById(R.id.cam_add));
        tap(dialog.getView().findViewById(R.id.ok_button));

        assertEquals(2, dialog.waypointAdapter.getData().size());
        assertEquals(40, dialog.waypointAdapter.getData().get(1).getYawAngel(), 0);
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(CamMtlSetDialog.class.getSimpleName()));
    }
}
