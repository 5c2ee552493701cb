package com.dorratec.zyplay.app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.support.camera.CameraListFragment;
import com.dorratec.zyplay.app.support.camera.DevCameraFragment;
import com.dorratec.zyplay.app.support.cameramodel.CameraModelListFragment;
import com.dorratec.zyplay.app.support.cameramodel.DevCameraModelFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import intent.IntentFactory;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;

/** The supported-camera search, opened as the device tab's menu opens it: a camera and a lens from the lists, then the answer. */
@RunWith(RobolectricTestRunner.class)
public class SupportCameraActivityTest {
    private StubServer server;
    private ActivityController<SupportCameraActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        DeviceRoutes device = DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        device.addCamera(11, "Sony", "A7 III");
        device.addLense(21, "Sony", "FE 24-70");
        device.addSupport(Model.WEEBILL_LAB.getCode(), "Sony~A7 III", "Sony~FE 24-70", 1, "Use the riser plate");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private String activityString(int id) {
        return controller.get().getString(id);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Taps the view as a user does: it must be shown, with a size, inside the window. */
    private void tap(View view) {
        View window = controller.get().getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("not shown", view.isShown());
        assertTrue("no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("outside the window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        view.performClick();
    }

    @Test
    public void aCameraAndLensChosenFromTheListsShowTheirSupport() throws Exception {
        // the intent MorePopupWindow's "supported cameras" entry builds (SupportCameraActivity.start)
        Intent intent = IntentFactory.create(RuntimeEnvironment.getApplication(), SupportCameraActivity.class,
                SupportCameraActivity.EXTRA_DEV_ID, Model.WEEBILL_LAB.getCode());
        intent.putExtra(SupportCameraActivity.EXTRA_DEV_NAME, Model.WEEBILL_LAB.getName());
        controller = Robolectric.buildActivity(SupportCameraActivity.class, intent).setup();
        SupportCameraActivity screen = controller.get();
        idleUntil(() -> screen.finishedFlag && screen.pendingFinish);   // the camera and lens lists stored

        assertEquals(activityString(R.string.dev_please_choosen_content), screen.cameraModelText.getText().toString());
        assertEquals(activityString(R.string.dev_please_choosen_content), screen.cameraText.getText().toString());
        tap(screen.cameraModelText);
        DevCameraModelFragment cameras = shown(DevCameraModelFragment.class);
        assertNotNull(cameras);
        idleUntil(() -> cameras.modelListFragment.adapter != null && cameras.modelListFragment.adapter.getDataSize() > 0);
        CameraModelListFragment cameraList = cameras.modelListFragment;
        cameraList.adapter.itemClickListener.onItemClick(null, cameraList.adapter.getItem(0));   // the row's tap
        cameras.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("A7 III", screen.cameraModelText.getText().toString());

        tap(screen.cameraText);
        DevCameraFragment lenses = shown(DevCameraFragment.class);
        assertNotNull(lenses);
        // the list's first row is "no lens", then the lenses
        idleUntil(() -> lenses.listFragment.adapter != null && lenses.listFragment.adapter.getDataSize() > 1);
        CameraListFragment lensList = lenses.listFragment;
        assertEquals(activityString(R.string.dev_noting), lensList.adapter.getItem(0).getName());
        lensList.adapter.itemClickListener.onItemClick(null, lensList.adapter.getItem(1));
        lenses.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("FE 24-70", screen.cameraText.getText().toString());

        screen.binding.searchButton.performClick();
        idleUntil(() -> shown(CameraSupportFragment.class) != null);
        CameraSupportFragment answer = shown(CameraSupportFragment.class);
        assertNotNull("no answer shown", answer);
        assertEquals(1, answer.supportType);
        assertEquals("Use the riser plate", answer.detailText.getText().toString());
    }
}
