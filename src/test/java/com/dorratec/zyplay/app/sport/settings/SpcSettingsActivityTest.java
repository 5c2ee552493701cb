/*
 * Opens SpcMainActivity, taps its settings button and launches the intent it started as
 * SpcSettingsActivity. It then taps the default-mode row and checks that the choices page, its
 * title and its list are shown.
 */
package com.dorratec.zyplay.app.sport.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.main.SpcMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The sport screen's settings button opens the camera settings; a row opens the page of its choices. */
@RunWith(RobolectricTestRunner.class)
public class SpcSettingsActivityTest {
    private ActivityController<SpcMainActivity> mainController;
    private ActivityController<SpcSettingsActivity> settingsController;

    /**
     * The settings screen is torn down before the main screen, the reverse of the order in which
     * they were built.
     */
    @After
    public void tearDown() {
        if (settingsController != null) {
            settingsController.pause().stop().destroy();
        }
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
    }

    @Test
    public void settingsRowOpensItsChoices() {
        mainController = Robolectric.buildActivity(SpcMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpcMainActivity.class)).setup();
        SpcMainActivity main = mainController.get();
        main.findViewById(R.id.settings).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // settings activity from that same intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SpcSettingsActivity.class.getName(), opened.getComponent().getClassName());

        settingsController = Robolectric.buildActivity(SpcSettingsActivity.class, opened).setup();
        SpcSettingsActivity settings = settingsController.get();
        settings.findViewById(R.id.def_mode).performClick();
        // Idling commits the fragment transaction the row click posted.
        ShadowLooper.idleMainLooper();

        // The page is found by a tag equal to the fragment class's simple name.
        SpcSettingsItemFragment page = (SpcSettingsItemFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SpcSettingsItemFragment.class.getSimpleName());
        assertNotNull(page);
        assertEquals(settings.getString(R.string.spc_default_mode), settings.toolbar.getTitle().toString());
        // The default-mode page lists three choices, and the second of them reads "Photo".
        assertEquals(3, page.adapter.getItemCount());
        assertEquals("Photo", page.adapter.getItem(1).toString());
    }
}
