package com.dorratec.zyplay.app.camera.menus.ptz;

import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;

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

import app.camera.data.SceneModeManager;

/**
 * A scene of one's own, from the capture screen's PTZ menu: its settings, then its name, and it is the chosen scene; it
 * stays when the first default scene is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateSceneTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<CameraActivity2> controller;
    private CameraActivity2 camera;

    @Before
    public void open() throws Exception {
        // The click time is static and shared across tests, so it is reset before each activity is
        // built.
        app.muxer.UiUtils.lastClickTime = 0;
        gimbal.connect();
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        ShadowLooper.idleMainLooper();
        camera = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        gimbal.disconnect();
    }

    /**
     * Drains the looper, then returns the first fragment of the given type, or null when none is
     * shown; the null lets a test check that a dialog has closed.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void sceneNamedFromThePtzMenuIsStoredAndChosen() {
        tap(camera.ptzButton);
        PtzDialogFragment menu = shown(PtzDialogFragment.class);
        tap(menu.pairOption);                                   // the scenes
        tap(menu.addSceneOption);                               // a new one: the PTZ settings
        SetupDialogFragment setup = shown(SetupDialogFragment.class);
        SceneModeManager store = new SceneModeManager();                // its table shows the chosen scene's values
        // The panel's follow/pitch cell must show, as text, the pitch of the checked follow mode,
        // so the new scene starts from the chosen scene's values.
        assertEquals(String.valueOf(store.getCheckedModes().get("follow").getPitch()), setup.ptzValueViews.get("follow").get("pitch").getText().toString());
        // Submitting the PTZ panel opens the naming dialog; the scene is stored only once it is
        // named.
        tap(setup.ptzPanel.findViewById(R.id.submit));
        CreateSceneDialog naming = shown(CreateSceneDialog.class);
        naming.et_dialog_input.setText("Stairs");
        tap(naming.btn_dialog_ok);

        // Confirming the name closes the dialog, and the store then reports the new name as the
        // checked scene.
        assertNull(shown(CreateSceneDialog.class));
        assertEquals("Stairs", store.getCheckedModeName());
        store.close();
    }

    @Test
    public void aSavedSceneOutlivesTheDeletionOfTheFirstDefault() {
        SceneModeManager store = new SceneModeManager();
        // insertMode returns true once the scene is stored; the new scene copies the modes that
        // are checked now.
        assertTrue(store.insertMode("Stairs", store.getCheckedModes()));
        store.deleteMode(store.modeNames[0]);
        store.close();
        SceneModeManager reopened = new SceneModeManager();             // the next start
        assertTrue(reopened.modeExists("Stairs"));
        // The first default name in the reopened store must exist even after the earlier delete.
        assertTrue(reopened.modeExists(reopened.modeNames[0]));
        reopened.close();
    }
}
