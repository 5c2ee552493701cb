/*
 * Runs SupportCameraActivity against a StubServer that lists one camera, one lens and one support
 * entry. The activity is opened with the intent the device tab's menu builds, then picks a device,
 * a camera model and a lens from the dialogs' lists. The search answer must show the support type
 * and detail text the server was given. Helpers find shown fragments and list rows by polling,
 * since the lists load from the server asynchronously.
 */
package com.dorratec.zyplay.app.support;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.support.camera.DevCameraFragment;
import com.dorratec.zyplay.app.support.cameramodel.DevCameraModelFragment;
import com.dorratec.zyplay.app.support.dev.DevModelFragment;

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

import java.util.ArrayList;

import intent.IntentFactory;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;

/** The supported-camera search, opened as the device tab's menu opens it: a device, a camera and a lens from the dialogs' lists, then the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupportCameraActivityTest {
    private StubServer server;
    private ActivityController<SupportCameraActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The server is started and AppHosts pointed at it before any activity exists, so the
        // screen's requests go to it from the start.
        server = StubServer.start();
        DeviceRoutes device = DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        device.addCamera(11, "Sony", "A7 III");
        device.addLense(21, "Sony", "FE 24-70");
        // The support entry pairs CRANE3_LAB with the camera and lens added above, using the
        // "brand~model" form; 1 and the detail text are what the answer must show.
        device.addSupport(Model.CRANE3_LAB.getCode(), "Sony~A7 III", "Sony~FE 24-70", 1, "Use the riser plate");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The server is stopped after the activity is destroyed.
        server.stop();
    }

    /**
     * Valid only after controller has been set.
     */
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

    /** The row of a dialog's list that reads the text, once the list shows it. */
    private static TextView row(DialogFragment dialog, String text) throws InterruptedException {
        // Each poll adds to the same list, so the first match found is kept once there is one.
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            dialog.getDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // await returns without failing, so this assert reports a row that never appeared.
        assertTrue("no row " + text, !found.isEmpty());
        return (TextView) found.get(0);
    }

    @Test
    public void aDeviceCameraAndLensChosenFromTheListsShowTheirSupport() throws Exception {
        // the intent MorePopupWindow's "supported cameras" entry builds (SupportCameraActivity.start)
        Intent intent = IntentFactory.create(RuntimeEnvironment.getApplication(), SupportCameraActivity.class,
                SupportCameraActivity.EXTRA_DEV_ID, Model.WEEBILL_LAB.getCode());
        intent.putExtra(SupportCameraActivity.EXTRA_DEV_NAME, Model.WEEBILL_LAB.getName());
        controller = Robolectric.buildActivity(SupportCameraActivity.class, intent).setup();
        SupportCameraActivity screen = controller.get();
        // Both flags must be set before any dialog is opened.
        await(() -> screen.finishedFlag && screen.pendingFinish);   // the camera and lens lists stored

        tap(screen.devModelText);
        DevModelFragment devices = shown(DevModelFragment.class);
        assertNotNull(devices);
        // The list shows the model name in upper case, and after confirming, the device text holds
        // the same upper-case name.
        String crane = Model.CRANE3_LAB.getName().toUpperCase();
        // The device chosen is CRANE3_LAB, the model the support entry names, not the WEEBILL_LAB
        // the intent opened with.
        tap(row(devices, crane));
        tap(devices.binding.confirmButton);
        assertEquals(crane, screen.devModelText.getText().toString());

        // Until they are chosen, the camera and lens texts show the prompt string.
        assertEquals(activityString(R.string.dev_please_choosen_content), screen.cameraModelText.getText().toString());
        assertEquals(activityString(R.string.dev_please_choosen_content), screen.cameraText.getText().toString());
        tap(screen.cameraModelText);
        DevCameraModelFragment cameras = shown(DevCameraModelFragment.class);
        assertNotNull(cameras);
        tap(row(cameras, "A7 III"));
        tap(cameras.binding.confirmButton);
        assertEquals("A7 III", screen.cameraModelText.getText().toString());

        tap(screen.cameraText);
        DevCameraFragment lenses = shown(DevCameraFragment.class);
        assertNotNull(lenses);
        // the list offers "no lens" besides the lenses
        row(lenses, activityString(R.string.dev_noting));
        tap(row(lenses, "FE 24-70"));
        tap(lenses.binding.confirmButton);
        assertEquals("FE 24-70", screen.cameraText.getText().toString());

        tap(screen.binding.searchButton);
        // Waits until the answer fragment is added; shown idles the looper on every poll.
        await(() -> shown(CameraSupportFragment.class) != null);
        CameraSupportFragment answer = shown(CameraSupportFragment.class);
        assertNotNull("no answer shown", answer);
        // The type and detail text are the values given to addSupport in setUp.
        assertEquals(1, answer.supportType);
        assertTrue(answer.detailText.isShown());
        assertEquals("Use the riser plate", answer.detailText.getText().toString());
    }
}
