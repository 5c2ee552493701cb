/*
 * Shows AccessoryDialog in a plain AppCompatActivity through AccessoryDialog.show, passing a
 * listener that adds each callback argument to heard. On the first call the prompt appears;
 * clicking the toggle and then the on button gives one callback carrying the dialog itself and
 * turns the scene's switch on in SceneFlags. On the second call for the same scene no prompt is
 * added and the callback arrives at once with null. SceneFlags.sceneCache is static, so forget()
 * clears it after each test to keep a stored answer from reaching the next one.
 */
package com.dorratec.zyplay.app.device.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import accessory.SceneFlags;

/** The accessory prompt as the DC screen shows it: switching on goes on, and a prompt marked "don't ask" is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class AccessoryDialogTest {
    private ActivityController<AppCompatActivity> controller;

    @After
    public void forget() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SceneFlags.sceneCache.clear();
    }

    @Test
    public void switchingOnGoesOnAndDontAskSkipsTheNextPrompt() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        FragmentManager fm = host.getSupportFragmentManager();
        List<DialogFragment> heard = new ArrayList<>();

        AccessoryDialog.show(fm, AccessoryDialog.DEFAULT_TYPE, true, heard::add);
        ShadowLooper.idleMainLooper();
        AccessoryDialog dialog = (AccessoryDialog) fm.findFragmentByTag(AccessoryDialog.class.getSimpleName());
        assertNotNull("no accessory prompt", dialog);
        // The toggle is clicked before the on button, so the answer is stored together with the
        // switch state.
        dialog.binding.toggle.performClick();
        dialog.onButton.performClick();
        assertEquals(1, heard.size());
        assertSame(dialog, heard.get(0));
        // The switch state is read back from SceneFlags for the scene, not from the dialog.
        assertTrue(SceneFlags.forScene(AccessoryDialog.DEFAULT_TYPE).isSwitchOn());

        // asked already, with the switch on: no prompt, the caller goes on at once
        dialog.dismissAllowingStateLoss();
        ShadowLooper.idleMainLooper();
        AccessoryDialog.show(fm, AccessoryDialog.DEFAULT_TYPE, true, heard::add);
        ShadowLooper.idleMainLooper();
        assertEquals(2, heard.size());
        // The second callback carries null because no dialog was shown to pass along.
        assertNull(heard.get(1));
        assertNull(fm.findFragmentByTag(AccessoryDialog.class.getSimpleName()));
    }
}
