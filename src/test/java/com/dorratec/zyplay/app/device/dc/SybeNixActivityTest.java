package com.dorratec.zyplay.app.device.dc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dorratec.zyplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The DC screen: its flash control opens and the chosen flash reaches the camera. */
@RunWith(RobolectricTestRunner.class)
public class SybeNixActivityTest {

    @Test
    public void flashMenuSetsTheCameraFlash() {
        ActivityController<SybeNixActivity> controller = Robolectric.buildActivity(SybeNixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SybeNixActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        SybeNixFragment fragment = (SybeNixFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);

        fragment.flashButton.performClick();
        assertEquals(View.VISIBLE, fragment.flashGroup.getVisibility());
        fragment.flashRadio3.performClick();   // torch
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, fragment.flashGroup.getVisibility());
        assertEquals(3, (int) fragment.cameraView.getPreviewFlash().get());
        controller.pause().stop().destroy();
    }
}
