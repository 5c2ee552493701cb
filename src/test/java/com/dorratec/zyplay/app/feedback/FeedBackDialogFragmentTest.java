/*
 * Drives the Settings screen under Robolectric through the phone-model feedback dialog and checks
 * both of the dialog's outcomes. With the camera permission granted, a click on the camera option
 * shows the dialog, which is found by its simple class name. An empty submit must leave it open
 * with an error on the model input; a filled submit must store a PhoneInfo and close it. The save
 * finishes off the main thread, so the test polls FeedbackStore and idles the main looper between
 * tries.
 */
package com.dorratec.zyplay.app.feedback;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;
import com.dorratec.zyplay.app.me.set.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.feedback.FeedbackStore;
import app.database.CommunityDatabaseReset;

/** The phone-support feedback dialog, opened from Settings' camera option: an empty model is refused, an entry is kept. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackDialogFragmentTest {

    /**
     * Runs before each test, so the save at the end of this test has a working disk thread.
     */
    @Before
    public void freshDiskThread() {
        // an earlier test's disk task may have left the community database's write connection
        // taken, which stops the app's one disk thread (see CommunityDatabaseReset)
        CommunityDatabaseReset.reopen();
    }


    @Test
    public void cameraOptionOpensTheDialogWhichKeepsTheEnteredModel() throws Exception {
        // Granted before the activity is built; the test then expects the camera click to show the
        // dialog with no permission prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.binding.optionCamera.performClick();
        // Lets the fragment transaction started by the click commit, so the tag lookup below can
        // find the dialog.
        ShadowLooper.idleMainLooper();
        FeedBackDialogFragment dialog = (FeedBackDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(FeedBackDialogFragment.class.getSimpleName());
        assertNotNull(dialog);

        dialog.submitButton.performClick();
        assertTrue(dialog.isAdded());
        // getError returns a CharSequence, so it is turned into a String for the comparison; with
        // no error set this would compare against "null".
        assertEquals(settings.getString(R.string.please_input_phone_model), String.valueOf(dialog.modelInput.getError()));

        dialog.modelInput.setText("Phone One");
        dialog.submitButton.performClick();
        // Polls until a record is kept or WAIT_MS passes: each pass sleeps 20 ms and then idles
        // the main looper, so callbacks posted by the save can run.
        long end = System.currentTimeMillis() + WAIT_MS;
        PhoneInfo kept;
        while ((kept = FeedbackStore.loadPhoneInfo()) == null) {
            assertTrue("no record kept", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Phone One", kept.getMarketingName());
        // Checked after the poll, because the dialog only goes away once the save has reported
        // back on the main thread.
        assertFalse(dialog.isAdded());
    }
}
