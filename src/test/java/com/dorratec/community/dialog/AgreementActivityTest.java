/*
 * Checks the agreement screen reached through AgreePrivateDialog.openUserAgreement. The Intent the
 * dialog records on a plain caller activity is built into a real AgreementActivity, whose title,
 * loaded WebView URL and bottom button are then read. Every controller built through open is kept
 * so tearDown can wind it down.
 */
package com.dorratec.community.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorratec.accountcoreui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import agreement.AgreementUrls;

/** The user agreement opened as the privacy dialog opens it: its title, its page and the confirm button still off. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    /**
     * Controllers in creation order; tearDown walks the list backwards, so the agreement screen is
     * destroyed before the caller that started it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs the main-looper work that destroying the activities posted, so that work does not
        // run during the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theUserAgreementOpensOnItsPageWithTheConfirmButtonOff() {
        Activity caller = open(Activity.class, null);
        AgreePrivateDialog.openUserAgreement(caller, "User agreement", null);
        // Under Robolectric, startActivity only records the Intent on the caller's shadow, so the
        // Intent is taken from there and built into its own activity.
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        AgreementActivity agreement = open(AgreementActivity.class, intent);

        assertEquals("User agreement", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        WebView page = agreement.findViewById(R.id.web);
        // The user agreement is expected at getUrl(false); the help page test expects getUrl(true)
        // for the privacy policy.
        assertEquals(AgreementUrls.getUrl(false), Shadows.shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, agreement.binding.bottomButton.getVisibility());
        assertFalse(agreement.binding.bottomButton.isEnabled());
    }
}
